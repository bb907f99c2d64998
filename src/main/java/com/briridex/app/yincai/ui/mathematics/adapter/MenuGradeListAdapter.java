/*
 * Binds each volume's name into a row and colours it by its isSelect flag, so the list highlights
 * whichever volume the caller has flagged.
 */
package com.briridex.app.yincai.ui.mathematics.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Grade;

import java.util.ArrayList;

/**
 * The volumes (grades) to pick from; the selected one is shown in the highlight colour.
 */
public class MenuGradeListAdapter extends BaseQuickAdapter<Grade, BaseViewHolder> {

    public MenuGradeListAdapter(ArrayList<Grade> list) {
        super(R.layout.mathematics_study_menu_grade_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Grade result) {
        TextView textView = holder.getView(R.id.textView);
        textView.setText(result.name);
        // setSelected lets selector drawables in the row follow the same flag as the text colour.
        textView.setSelected(result.isSelect);
        if (result.isSelect) {
            textView.setTextColor(getContext().getColor(R.color.text_ff07a7c8));
        } else {
            textView.setTextColor(getContext().getColor(R.color.text_ff333333));
        }
    }
}
