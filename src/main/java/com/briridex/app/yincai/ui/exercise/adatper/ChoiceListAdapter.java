/*
 * Shows a question's options, one row each. Every row has a label from ChoiceBean.getNumberString
 * and the option HTML in a WebView wrapped in a page with a fixed viewport. Selection lives in
 * ChoiceBean.isChecked and is changed by whoever sets the click listener, such as
 * StemChildListAdapter; this adapter only draws it.
 */
package com.briridex.app.yincai.ui.exercise.adatper;

import android.graphics.Color;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.exercise.ChoiceBean;

import java.util.List;

public class ChoiceListAdapter extends BaseQuickAdapter<ChoiceBean, BaseViewHolder> {

    public ChoiceListAdapter(List<ChoiceBean> data) {
        super(R.layout.exercise_choice_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChoiceBean data) {
        // The label is built from the item's index, found by getItemPosition, so it follows list
        // order rather than any field of the bean.
        baseViewHolder.setText(R.id.numberText, data.getNumberString(getItemPosition(data)));
        WebView webView = baseViewHolder.getView(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
        // The viewport fixes the scale at 1.0 and disables user zoom. The body sets its own
        // background colour, which paints over the transparent WebView background.
        String content = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head> \n" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no, initial-scale=1.0, " +
                "maximum-scale=1.0, minimum-scale=1.0, viewport-fit=cover\" charset=\"utf-8\">\n" +
                "\n" +
                "</head>\n" +
                " \n" +
                "<body style=\"background-color: rgba(247, 249, 252, 1);\">\n" + data.contentString + "\n</body>\n" +
                " \n" +
                "</html>";
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        TextView numberText = baseViewHolder.getView(R.id.numberText);
        // Both branches set the background so that recycled rows do not keep the previous
        // selection.
        if (data.isChecked) {
            numberText.setBackgroundResource(R.drawable.bg_grey_circle_checked);
        } else {
            numberText.setBackgroundResource(R.drawable.bg_grey_circle);
        }
    }
}
