/*
 * Adapter that lists Train records in rows inflated from my_report_list_item; the list is handed
 * straight to BaseQuickAdapter.
 */
package com.briridex.app.yincai.ui.english.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Train;

import java.util.List;

public class ConciseListAdapter extends BaseQuickAdapter<Train, BaseViewHolder> {

    public ConciseListAdapter(List<Train> list) {
        super(R.layout.my_report_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, Train knowledge) {

    }
}
