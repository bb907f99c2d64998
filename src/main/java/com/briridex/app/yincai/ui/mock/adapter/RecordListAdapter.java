/*
 * Binds each PaperList.Item to a mock_record_list_item cell in the record grid. Each cell shows
 * the paper name, the answered count out of the total, the answer time, and the correct rate as
 * both text and a progress ring.
 */
package com.briridex.app.yincai.ui.mock.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.mock.PaperList;
import com.briridex.app.yincai.ui.view.RecordCircleProgress;
import com.briridex.app.yincai.utils.TimeUtil;

import java.util.List;

public class RecordListAdapter extends BaseQuickAdapter<PaperList.Item, BaseViewHolder> {
    public RecordListAdapter(List<PaperList.Item> data) {
        super(R.layout.mock_record_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaperList.Item data) {
        TextView nameText = baseViewHolder.getView(R.id.nameText);
        nameText.setText(data.paperName);

        TextView answerNumText = baseViewHolder.getView(R.id.answerNumText);
        answerNumText.setText(String.valueOf(data.answerNum));

        TextView totalCountText = baseViewHolder.getView(R.id.totalCountText);
        // With answerNum 8 and totalCount 10, the row reads "8" beside "/10题".
        totalCountText.setText("/" + data.totalCount + "题");

        try {
            TextView dateText = baseViewHolder.getView(R.id.dateText);
            // answerTime is passed to TimeUtil.milliseconds2String as a millisecond value.
            dateText.setText(TimeUtil.milliseconds2String(data.answerTime));

            // correctRate must be a whole-number string such as "75"; "75.5" throws, and the rate
            // text and progress ring are then cleared for that row.
            int correct = Integer.parseInt(data.correctRate);

            TextView correctRateText = baseViewHolder.getView(R.id.correctRateText);
            correctRateText.setText(correct + "%");

            RecordCircleProgress circleProgress = baseViewHolder.getView(R.id.circleProgress);
            // The ring takes the parsed rate directly, so "75" sets progress 75.
            circleProgress.setProgress(correct);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            baseViewHolder.setText(R.id.correctRateText, "");
            ((RecordCircleProgress) baseViewHolder.getView(R.id.circleProgress)).setProgress(0);
        }
    }
}
