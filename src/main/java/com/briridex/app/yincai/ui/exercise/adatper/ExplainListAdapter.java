/*
 * Shows each sub-question's analysis, prefixed with its index, in one WebView per row.
 */
package com.briridex.app.yincai.ui.exercise.adatper;

import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Question;

import java.util.List;

public class ExplainListAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    public ExplainListAdapter(List<Question> data) {
        super(R.layout.exercise_detail_choice_child_analysit_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Question data) {
        WebView webView = baseViewHolder.getView(R.id.analysisWeb);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // Falls back to 无 when explain is null or empty, or when its first entry has no analysis;
        // only the first entry is ever used.
        String analysis = "无";
        if (data.explain != null
                && data.explain.size() > 0
                && !TextUtils.isEmpty(data.explain.get(0).analysis)) {
            analysis = data.explain.get(0).analysis;
        }
        // For example, quesIndex 3 with analysis "<p>x</p>" gives "(3).<p>x</p>", loaded as HTML.
        String webData = "(" + data.quesIndex + ")." + analysis;
        webView.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
    }
}
