/*
 * Binds each wrong-question record into a card. The card holds the stem HTML in a WebView, then
 * either a nested list of child questions or a single-choice option list, followed by labels for
 * source, reason, time, correct rate and correction state. For a record with child questions, each
 * child's option strings become ChoiceBean lists before StemChildListAdapter receives them. For a
 * record without children, tapping an option updates the checked flags in options2 and writes the
 * chosen label and an answer type back into the record's quesInfoDto.
 */
package com.briridex.app.yincai.ui.error.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Error;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.exercise.ChoiceBean;
import com.briridex.app.yincai.ui.exercise.adatper.ChoiceListAdapter;
import com.briridex.app.yincai.ui.exercise.adatper.StemChildListAdapter;
import com.briridex.app.yincai.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class ErrorStemListAdapter extends BaseQuickAdapter<Error.Item, BaseViewHolder> {

    public ErrorStemListAdapter(List<Error.Item> data) {
        super(R.layout.error_stem_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Error.Item data) {
        WebView stemWeb = baseViewHolder.getView(R.id.stemWeb);
        WebSettings webSettings = stemWeb.getSettings();
        // A wide viewport with overview mode fits the page to the view width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //缩放控件
        webSettings.setBuiltInZoomControls(true);
        stemWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The stem HTML is placed unchanged in the body. quesInfoDto and its context must be
        // non-null.
        stemWeb.loadDataWithBaseURL(null, "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head> \n" +
                        "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, viewport-fit=cover\" charset=\"utf-8\">\n" +
                        "\n" +
                        "</head>\n" +
                        " \n" +
                        "<body style=\"background-color: rgba(247, 249, 252, 1);\">\n" +
                        data.quesInfoDto.context.stem +
                        "\n" +
                        "</body>\n" +
                        " \n" +
                        "</html>",
                "text/html", "UTF-8", null);

        RecyclerView choiceList = baseViewHolder.getView(R.id.choiceList);
        RecyclerView stemChildrenList = baseViewHolder.getView(R.id.stemChildrenList);
        // A non-empty children list selects the nested path; a null or empty list falls through to
        // the single-choice path.
        if (data.quesInfoDto.children != null && data.quesInfoDto.children.size() > 0) {
            for (Question question : data.quesInfoDto.children) {
                // options2 is rebuilt from the option strings on every bind, so any isChecked
                // flags set earlier on a child's ChoiceBeans are lost when the row binds again. A
                // null or empty options list leaves options2 empty.
                question.context.options2 = new ArrayList<>();
                if (question.context.options != null && question.context.options.size() > 0) {
                    for (int i = 0; i < question.context.options.size(); i++) {
                        String s = question.context.options.get(i);
                        ChoiceBean choiceBean = new ChoiceBean();
                        choiceBean.contentString = s;
                        question.context.options2.add(choiceBean);
                    }
                }
            }

            StemChildListAdapter stemChildListAdapter = new StemChildListAdapter(data.quesInfoDto.children);
            // Default item params are full width and wrap height, so each child question row
            // stretches across the nested list instead of using the manager's usual wrap-both
            // default.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            stemChildrenList.setLayoutManager(linearLayoutManager);
            stemChildrenList.setAdapter(stemChildListAdapter);
            // Both lists live in one recycled card, so each branch sets both visibilities to hide
            // the list left over from a different kind of record.
            stemChildrenList.setVisibility(View.VISIBLE);
            choiceList.setVisibility(View.GONE);
        } else {
            // This path reads options2 as it already is, since nothing in this method fills it for
            // a record without children.
            ChoiceListAdapter choiceListAdapter = new ChoiceListAdapter(data.quesInfoDto.context.options2);
            choiceListAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                ChoiceBean item = data.quesInfoDto.context.options2.get(i);
                // Tapping an unchecked option unchecks the first checked one found, then checks
                // the tapped one, keeping at most one checked. For example, with option 0 checked,
                // tapping option 2 clears 0, checks 2 and stores getNumberString(2) as the answer.
                if (!item.isChecked) {
                    // The loop stops at the first checked option, which is enough only while at
                    // most one option is checked.
                    for (int j = 0; j < data.quesInfoDto.context.options2.size(); j++) {
                        ChoiceBean choose = data.quesInfoDto.context.options2.get(j);
                        if (choose.isChecked) {
                            choose.isChecked = false;
                            choiceListAdapter.notifyItemChanged(j);
                            break;
                        }
                    }

                    item.isChecked = true;
                    choiceListAdapter.notifyItemChanged(i);

                    data.quesInfoDto.answer = item.getNumberString(i);
                    data.quesInfoDto.answerType = "1";
                } else {
                    item.isChecked = false;
                    choiceListAdapter.notifyItemChanged(i);
                }
            });
            choiceList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            choiceList.setAdapter(choiceListAdapter);
            stemChildrenList.setVisibility(View.GONE);
            choiceList.setVisibility(View.VISIBLE);
        }


        TextView sourceText = baseViewHolder.getView(R.id.sourceText);
        if (!TextUtils.isEmpty(data.sourceName)) {
            sourceText.setText(data.sourceName);
            sourceText.setVisibility(View.VISIBLE);
        } else
            sourceText.setVisibility(View.GONE);

        TextView reasonText = baseViewHolder.getView(R.id.reasonText);
        if (!TextUtils.isEmpty(data.wrongReason)) {
            String s;
            // Codes 1 to 5 map to fixed labels. Code 0 and any unknown code both get the
            // unclassified label, since default sits directly above case "0" and falls into it.
            switch (data.wrongReason) {
                case "1":
                    s = "粗心大意";
                    break;
                case "2":
                    s = "概念模糊";
                    break;
                case "3":
                    s = "审题错误";
                    break;
                case "4":
                    s = "思路错误";
                    break;
                case "5":
                    s = "其他";
                    break;
                default:
                case "0":
                    s = "未分类";
                    break;
            }
            reasonText.setText(s);
            reasonText.setVisibility(View.VISIBLE);
        } else
            reasonText.setVisibility(View.GONE);

        TextView timeText = baseViewHolder.getView(R.id.timeText);
        if (!TextUtils.isEmpty(data.createTime)) {
            // createTime must be a numeric string, because Long.parseLong throws
            // NumberFormatException on anything else. The parsed number is formatted by TimeUtil.
            timeText.setText(TimeUtil.milliseconds2String(Long.parseLong(data.createTime)));
            timeText.setVisibility(View.VISIBLE);
        } else
            timeText.setVisibility(View.GONE);

        TextView correctText = baseViewHolder.getView(R.id.correctText);
        String correctString;
        // correctRate is shown as given with a percent sign, so "85" becomes 85%. An empty or null
        // value shows a placeholder instead.
        if (!TextUtils.isEmpty(data.correctRate))
            correctString = "正确率：" + data.correctRate + "%";
        else
            correctString = "正确率：无";
        correctText.setText(correctString);

        TextView stateText = baseViewHolder.getView(R.id.stateText);
        // Calling equals on the literal lets a null state take the else branch, so any value other
        // than "1" shows the go-correct style.
        if ("1".equals(data.state)) {
            stateText.setText("已订正");
            stateText.setTextColor(getContext().getResources().getColor(R.color.text_ff38c24b));
            stateText.setBackgroundResource(R.drawable.bg_green_radius_15);
        } else {
            stateText.setText("去订正");
            stateText.setTextColor(getContext().getResources().getColor(R.color.text_ff07a7c8));
            stateText.setBackgroundResource(R.drawable.bg_error_blue_radius);
        }
    }
}
