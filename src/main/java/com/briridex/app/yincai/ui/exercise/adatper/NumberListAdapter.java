/*
 * Renders the cells of the question-number grid: quesIndex as text, an icon chosen from status,
 * and a circle background that marks the checked cell.
 */
package com.briridex.app.yincai.ui.exercise.adatper;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Question;

import java.util.List;

public class NumberListAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    public NumberListAdapter(List<Question> data) {
        super(R.layout.exercise_topic_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Question item) {
        baseViewHolder.setText(R.id.numberText, String.valueOf(item.quesIndex));

        ImageView imageView = baseViewHolder.getView(R.id.statusImage);
        // Status 1 to 4 map to correct, wrong, partly correct and unanswered icons. Status 0 and
        // unknown values pass resource 0, which clears the image so a recycled cell drops its old
        // icon.
        if (item.status == 0) {
            imageView.setImageResource(0);
        } else if (item.status == 1) {
            imageView.setImageResource(R.mipmap.ic_ex_yes);
        } else if (item.status == 2) {
            imageView.setImageResource(R.mipmap.ic_ex_wrong);
        } else if (item.status == 3) {
            imageView.setImageResource(R.mipmap.ic_ex_partially_correct);
        } else if (item.status == 4) {
            imageView.setImageResource(R.mipmap.ic_ex_no_answer);
        } else {
            imageView.setImageResource(0);
        }

        FrameLayout rootLayout = baseViewHolder.getView(R.id.rootLayout);
        // The background is set in both branches so a reused cell does not keep the previous
        // checked state.
        if (item.isChecked) {
            rootLayout.setBackgroundResource(R.drawable.bg_grey_circle_checked);
        } else {
            rootLayout.setBackgroundResource(R.drawable.bg_grey_circle);
        }
    }
}
