/*
 * Binds one subject report card. Each metric pair casts the learner's and the average value to
 * whole percents and shows them in progress bars and labels. Question-type rates go into a
 * horizontal nested list through ReportQuestionListAdapter, and durations and counts are shown as
 * received. The subject name picks one of two six-slot visibility masks that decide which metric
 * blocks appear. The learned flag then swaps the whole data layout for an empty-state text. Lombok
 * setters can replace both masks, which are read again on every bind.
 */
package com.briridex.app.yincai.ui.my.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.SubjectReport;
import com.briridex.app.yincai.utils.Logg;

import java.util.Arrays;
import java.util.List;

import lombok.Setter;

public class SubjectReportListAdapter extends BaseQuickAdapter<SubjectReport, BaseViewHolder> {

    /**
     * Index i of each mask controls block reportData(i+1). With these defaults, math-like subjects
     * show blocks 1 to 3 and all other subjects show blocks 3 to 5; block 6 is hidden for both.
     */
    @Setter
    private boolean[] isShow_math =  new boolean[]{true,true,true,false,false,false};
    @Setter
    private boolean[] isShow_english =  new boolean[]{false,false,true,true,true,false};

    public SubjectReportListAdapter(List<SubjectReport> data) {
        super(R.layout.my_report_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubjectReport data) {
        baseViewHolder.setText(R.id.subjectText, data.subjectName);

        // The casts here and below truncate, so a rate of 66.7 displays as 66% and sets the bar to
        // 66.
        int meRate1 = (int) data.kpGraspRate;
        ProgressBar meProgress1 = baseViewHolder.getView(R.id.meProgress1);
        meProgress1.setProgress(meRate1);
        TextView meText1 = baseViewHolder.getView(R.id.meText1);
        meText1.setText(meRate1 + "%");

        int averageRate1 = (int) data.kpGraspRateAvg;
        ProgressBar averageProgress1 = baseViewHolder.getView(R.id.averageProgress1);
        averageProgress1.setProgress(averageRate1);
        TextView averageText1 = baseViewHolder.getView(R.id.averageText1);
        averageText1.setText(averageRate1 + "%");

        int meRate2 = (int) data.foibleResolveRate;
        ProgressBar meProgress2 = baseViewHolder.getView(R.id.meProgress2);
        meProgress2.setProgress(meRate2);
        TextView meText2 = baseViewHolder.getView(R.id.meText2);
        meText2.setText(meRate2 + "%");
        int averageRate2 = (int) data.foibleResolveRateAvg;
        ProgressBar averageProgress2 = baseViewHolder.getView(R.id.averageProgress2);
        averageProgress2.setProgress(averageRate2);
        TextView averageText2 = baseViewHolder.getView(R.id.averageText2);
        averageText2.setText(averageRate2 + "%");

        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous subject's question types.
        ReportQuestionListAdapter adapter = new ReportQuestionListAdapter(data.quesTypeRateDtos);
        RecyclerView questionList = baseViewHolder.getView(R.id.questionList);
        questionList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        questionList.setAdapter(adapter);

        int meRate4 = (int) data.correctRate;
        ProgressBar meProgress4 = baseViewHolder.getView(R.id.meProgress4);
        meProgress4.setProgress(meRate4);
        TextView meText4 = baseViewHolder.getView(R.id.meText4);
        meText4.setText(meRate4 + "%");
        int averageRate4 = (int) data.correctRateAvg;
        ProgressBar averageProgress4 = baseViewHolder.getView(R.id.averageProgress4);
        averageProgress4.setProgress(averageRate4);
        TextView averageText4 = baseViewHolder.getView(R.id.averageText4);
        averageText4.setText(averageRate4 + "%");

        TextView meText5 = baseViewHolder.getView(R.id.meText5);
        // Durations get a seconds suffix (秒) without conversion, and the counts below get a
        // question suffix (题).
        meText5.setText(data.learnDuration+"秒");
        TextView averageText5 = baseViewHolder.getView(R.id.averageText5);
        averageText5.setText(data.learnDurationAvg+"秒");

        TextView meText6 = baseViewHolder.getView(R.id.meText6);
        meText6.setText(data.quesNum+"题");
        TextView averageText6 = baseViewHolder.getView(R.id.averageText6);
        averageText6.setText(data.quesNumAvg+"题");

        boolean[] isShow;

        // Mathematics, physics and chemistry (数学, 物理, 化学) use the math mask; every other name,
        // including null, falls through to the English mask.
        if ("数学".equals(data.subjectName)||"物理".equals(data.subjectName)||"化学".equals(data.subjectName)){
            isShow = isShow_math;
        }else {
            isShow = isShow_english;
        }
        Logg.debug("科目="+data.subjectName+"数组="+ Arrays.toString(isShow));

        // Each block is set to either VISIBLE or GONE on every bind, so a recycled view's earlier
        // visibility is always overwritten. A mask given through a setter must have at least six
        // entries, or these lookups throw.
        if (isShow[0]) baseViewHolder.getView(R.id.reportData1).setVisibility(View.VISIBLE);
        else baseViewHolder.getView(R.id.reportData1).setVisibility(View.GONE);

        if (isShow[1]) baseViewHolder.getView(R.id.reportData2).setVisibility(View.VISIBLE);
        else baseViewHolder.getView(R.id.reportData2).setVisibility(View.GONE);

        if (isShow[2]) baseViewHolder.getView(R.id.reportData3).setVisibility(View.VISIBLE);
        else baseViewHolder.getView(R.id.reportData3).setVisibility(View.GONE);

        if (isShow[3]) baseViewHolder.getView(R.id.reportData4).setVisibility(View.VISIBLE);
        else baseViewHolder.getView(R.id.reportData4).setVisibility(View.GONE);

        if (isShow[4]) baseViewHolder.getView(R.id.reportData5).setVisibility(View.VISIBLE);
        else baseViewHolder.getView(R.id.reportData5).setVisibility(View.GONE);

        if (isShow[5]) baseViewHolder.getView(R.id.reportData6).setVisibility(View.VISIBLE);
        else baseViewHolder.getView(R.id.reportData6).setVisibility(View.GONE);

        // Only the exact string "0" hides the data and shows the empty text; any other value shows
        // the data.
        if (data.learned.equals("0")){
            baseViewHolder.getView(R.id.dataLayout).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.emptyText).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.dataLayout).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.emptyText).setVisibility(View.GONE);
        }

    }
}
