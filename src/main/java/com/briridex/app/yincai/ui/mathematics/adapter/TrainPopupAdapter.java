package com.briridex.app.yincai.ui.mathematics.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Train;

import java.util.List;

/**
 * The rows of the filter popup on the training screen: one training name each.
 */
public class TrainPopupAdapter extends BaseQuickAdapter<Train, BaseViewHolder> {

    public TrainPopupAdapter(List<Train> list) {
        super(R.layout.mathematics_train_popup_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Train result) {
        holder.setText(R.id.nameText, result.name);
    }
}
