/*
 * Binds one subject card per Subjects.Subject, showing its name and error count. The selected
 * subject gets a background image chosen by its name, and the others get a plain color.
 */
package com.briridex.app.yincai.ui.error.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Subjects;

import java.util.List;

public class ErrorSubjectListAdapter extends BaseQuickAdapter<Subjects.Subject, BaseViewHolder> {

    public ErrorSubjectListAdapter(List<Subjects.Subject> data) {
        super(R.layout.error_book_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Subjects.Subject data) {
        LinearLayout rootLayout = baseViewHolder.getView(R.id.rootLayout);

        baseViewHolder.setText(R.id.subject, data.name);

        String sum;
        // A negative errorSum shows a dash in place of the count, while zero shows as 0.
        if (data.errorSum >= 0)
            sum = "共" + data.errorSum + "条错题";
        else
            sum = "共-条错题";
        baseViewHolder.setText(R.id.sum, sum);
        if (data.isSelect) {
            // Starts at the math background, so a selected subject whose name matches no case
            // keeps it. name must be non-null here, because a switch on a null String throws
            // NullPointerException.
            int resId = R.mipmap.bg_error_math;
            switch (data.name) {
                case "数学":
                    resId = R.mipmap.bg_error_math;
                    break;
                case "语文":
                    resId = R.mipmap.bg_error_china;
                    break;
                case "英语":
                    resId = R.mipmap.bg_error_english;
                    break;
                case "物理":
                    resId = R.mipmap.bg_error_phy;
                    break;
                case "化学":
                    resId = R.mipmap.bg_error_che;
                    break;
            }
            rootLayout.setBackgroundResource(resId);
        } else {
            rootLayout.setBackgroundResource(R.color.text_fff);
        }
    }
}
