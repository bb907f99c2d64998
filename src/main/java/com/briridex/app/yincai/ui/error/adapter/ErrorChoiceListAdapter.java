/*
 * Shows one option per row for a question that has already been answered. Each row has the
 * option's HTML in a WebView and a number label marked against the correct answer and the user's
 * answer. answer and myAnswer are fixed per adapter and compared with each row's label string.
 */
package com.briridex.app.yincai.ui.error.adapter;

import android.graphics.Color;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.exercise.ChoiceBean;

import java.util.List;

public class ErrorChoiceListAdapter extends BaseQuickAdapter<ChoiceBean, BaseViewHolder> {
    /**
     * Compared by string equality with each row's label. Both answer and myAnswer must be
     * non-null, since equals is called on them.
     */
    public String answer;
    public String myAnswer;

    public ErrorChoiceListAdapter(List<ChoiceBean> data, String answer, String myAnswer) {
        super(R.layout.exercise_choice_list_item, data);
        this.answer = answer;
        this.myAnswer = myAnswer;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChoiceBean data) {
        TextView numberText = baseViewHolder.getView(R.id.numberText);
        // The label is built from the row's position, so the checks below match only if answer and
        // myAnswer use the same form as getNumberString.
        String number = data.getNumberString(getItemPosition(data));
        numberText.setText(number);

        WebView webView = baseViewHolder.getView(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Fully transparent, so the row background shows through.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The option HTML is inserted unchanged into a fixed page whose viewport turns off user
        // zoom, with JavaScript enabled above.
        webView.loadDataWithBaseURL(null, "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head> \n" +
                        "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, viewport-fit=cover\" charset=\"utf-8\">\n" +
                        "\n" +
                        "</head>\n" +
                        " \n" +
                        "<body style=\"background-color: rgba(247, 249, 252, 1);\">\n" +
                        data.contentString +
                        "\n" +
                        "</body>\n" +
                        " \n" +
                        "</html>",
                "text/html", "UTF-8", null);

        // A recycled row first gets the layout's plain look back.
        numberText.setBackgroundResource(0);
        numberText.setTextColor(getContext().getColor(R.color.text_ff333333));
        // The red mark for the user's answer is set before the green mark for the correct one, so
        // a row matching both ends up green. For example, a right answer shows only green, while a
        // wrong one shows red on the chosen row and green on the correct row.
        if (myAnswer.equals(number)) {
            numberText.setBackgroundResource(R.drawable.bg_red_circle_checked);
            numberText.setTextColor(Color.WHITE);
        }
        if (answer.equals(number)) {
            numberText.setBackgroundResource(R.drawable.bg_green_circle_checked);
            numberText.setTextColor(Color.WHITE);
        }
    }
}
