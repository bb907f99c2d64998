/*
 * Binds each PaperList.Item to a mock_paper_list_item row, showing its name, a marker for the
 * paper answered last, and one of three status blocks. Which block shows depends on answered and
 * submitState.
 */
package com.briridex.app.yincai.ui.mock.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.mock.PaperList;

import java.util.List;

public class PaperListAdapter extends BaseQuickAdapter<PaperList.Item, BaseViewHolder> {
    public PaperListAdapter(List<PaperList.Item> data) {
        super(R.layout.mock_paper_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PaperList.Item data) {
        TextView nameText = baseViewHolder.getView(R.id.nameText);
        nameText.setText(data.paperName);

        TextView lastText = baseViewHolder.getView(R.id.lastText);
        // Only lastAnswered == 1 shows the marker; GONE is set otherwise because a recycled row
        // may still show it from an earlier item.
        if (data.lastAnswered == 1) {
            lastText.setVisibility(View.VISIBLE);
        } else {
            lastText.setVisibility(View.GONE);
        }

        LinearLayout answeredLayout = baseViewHolder.getView(R.id.answeredLayout);
        LinearLayout unLayout = baseViewHolder.getView(R.id.unLayout);
        LinearLayout notLayout = baseViewHolder.getView(R.id.notLayout);

        // answered == 1 with submitState == 1 shows answeredLayout; answered == 1 with any other
        // submitState shows unLayout; anything else shows notLayout. Each branch sets all three
        // visibilities, so exactly one block stays visible.
        if (data.answered == 1) {
            //答过
            if (data.submitState == 1) {
                //提交了
                answeredLayout.setVisibility(View.VISIBLE);
                unLayout.setVisibility(View.GONE);
                notLayout.setVisibility(View.GONE);
                TextView totalCountText = baseViewHolder.getView(R.id.totalCountText);
                totalCountText.setText(String.valueOf(data.answerNum));

                TextView correctText = baseViewHolder.getView(R.id.correctText);
                // correctRate is shown as text with a percent sign appended, so "75" becomes
                // "75%".
                correctText.setText(data.correctRate + "%");
            } else {
                //未提交
                answeredLayout.setVisibility(View.GONE);
                unLayout.setVisibility(View.VISIBLE);
                notLayout.setVisibility(View.GONE);
            }
        } else {
            //没答过
            answeredLayout.setVisibility(View.GONE);
            unLayout.setVisibility(View.GONE);
            notLayout.setVisibility(View.VISIBLE);
        }
    }
}
