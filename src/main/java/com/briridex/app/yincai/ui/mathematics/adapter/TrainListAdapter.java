package com.briridex.app.yincai.ui.mathematics.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Train;

import java.util.List;

/**
 * One training list of the special-training pane (type 1 solving method, 2 thinking method, 3
 * question category): the name and the correct rate as a bar.
 */
public class TrainListAdapter extends BaseQuickAdapter<Train, BaseViewHolder> {

    /**
     * type tells which of the three lists this is; the rows look the same for all three.
     */
    public TrainListAdapter(int type, List<Train> list) {
        super(R.layout.mathematics_train_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Train result) {
        holder.setText(R.id.nameText, result.name);

        ProgressBar progressBar = holder.getView(R.id.progressBar);
        try {
            progressBar.setProgress((int) Float.parseFloat(result.correctRate));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
