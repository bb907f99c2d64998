/*
 * Lists a grade's sections, each row showing the section name plus an icon and text colour that
 * follow its isSelect flag.
 */
package com.briridex.app.yincai.ui.english.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Grade;

import java.util.List;

public class StudySectionListAdapter extends BaseQuickAdapter<Grade.Section, BaseViewHolder> {

    public StudySectionListAdapter(List<Grade.Section> list) {
        super(R.layout.mathematics_study_menu_section_child_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Grade.Section result) {
        TextView textView = holder.getView(R.id.textView);
        textView.setText(result.name);

        ImageView imageView = holder.getView(R.id.imageView);
        // Both branches set the icon and the colour because rows are recycled. If only selected
        // rows were styled, a reused view would keep a stale highlight.
        if (result.isSelect) {
            imageView.setImageResource(R.mipmap.ic_menu_grade_on);
            textView.setTextColor(getContext().getColor(R.color.text_ff07a7c8));
        } else {
            imageView.setImageResource(R.mipmap.ic_menu_grade_off);
            textView.setTextColor(getContext().getColor(R.color.text_ff333333));
        }
    }
}
