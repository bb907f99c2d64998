/*
 * Renders each question's HTML stem in a WebView row; a question with no context shows an empty
 * page.
 */
package com.briridex.app.yincai.ui.mathematics.adapter;

import android.graphics.Color;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Question;

import java.util.List;

/**
 * The questions that match the training filters, one stem (HTML) per row.
 */
public class TrainQuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    public TrainQuestionAdapter(List<Question> list) {
        super(R.layout.mathematics_train_item2, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Question question) {
        WebView webView = holder.getView(R.id.webView);
        // A transparent WebView lets the row's own background show behind the stem.
        webView.setBackgroundColor(Color.TRANSPARENT);
        String stem = question.context == null ? "" : question.context.stem;
        // The stem is wrapped in a minimal page with a UTF-8 meta tag so its text decodes as
        // UTF-8; no base URL is given.
        webView.loadDataWithBaseURL(null, "<html><head><meta charset=\"utf-8\"></head><body>" + stem + "</body></html>", "text/html", "UTF-8", null);
    }
}
