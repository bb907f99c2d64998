/*
 * Renders one row per sub-question in an answer summary: its index, the correct answer and,
 * optionally, the user's answer coloured by status. The correct answer is drawn in a WebView when
 * its markup mentions svg or img, and otherwise as bold green text parsed from HTML.
 */
package com.briridex.app.yincai.ui.exercise.adatper;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Question;

import java.util.List;

public class AnswerListAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {
    /**
     * Set once in the constructor; it controls whether myAnswerLayout is shown on every row.
     */
    private boolean isShowMyAnswer = true;

    public AnswerListAdapter(List<Question> data, boolean isShowMyAnswer) {
        super(R.layout.exercise_detail_choice_child_answers_item1, data);
        this.isShowMyAnswer = isShowMyAnswer;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Question data) {
        String number = "(" + data.quesIndex + ")";
        baseViewHolder.setText(R.id.numberText, number);

        String rightAnswer = data.rightAnswer();

        FrameLayout rightText = baseViewHolder.getView(R.id.rightText);
        // 复用的条目先清掉上次添加的答案视图
        rightText.removeAllViews();
        // A plain substring test, so "svg" or "img" anywhere in the text, even outside a tag,
        // sends the answer to the WebView branch.
        if (rightAnswer.contains("svg") || rightAnswer.contains("img")) {
            WebView webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
            webView.setScrollBarSize(0);
            webView.loadDataWithBaseURL(null, rightAnswer, "text/html", "UTF-8", null);
            rightText.addView(webView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(Html.fromHtml(rightAnswer));

            textView.setTextSize(14);//sp
            textView.setTextColor(getContext().getResources().getColor(R.color.text_ff38c24b));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rightText.addView(textView, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        String myAnswer = data.answer;
        TextView myText = baseViewHolder.getView(R.id.myText);
        // A null or empty answer shows 未作答; the colour below is still chosen from status on its
        // own.
        if (TextUtils.isEmpty(myAnswer)) {
            myText.setText("未作答");

        } else {
            myText.setText(myAnswer);

        }
        // Status 1 uses the same green as the correct answer, 2 and 3 use orange, and any other
        // value, including 0 and 4, uses grey.
        if (data.status == 1) {
            myText.setTextColor(getContext().getColor(R.color.text_ff38c24b));
        } else if (data.status == 2 || data.status == 3) {
            myText.setTextColor(getContext().getColor(R.color.text_ffeb5e00));
        } else {
            myText.setTextColor(getContext().getColor(R.color.text_ff666666));
        }


        LinearLayout myAnswerLayout = baseViewHolder.getView(R.id.myAnswerLayout);
        // Both branches set visibility because a reused row may still hold the other state.
        if (isShowMyAnswer) {
            myAnswerLayout.setVisibility(View.VISIBLE);
        } else {
            myAnswerLayout.setVisibility(View.GONE);
        }
    }
}
