/*
 * Binds one question-type entry per row: it parses the entry's rate text into a whole-number
 * percent, shows that percent as the label text and the progress bar value, and shows the type's
 * name.
 */
package com.briridex.app.yincai.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.SubjectReport;

import java.util.List;

public class ReportQuestionListAdapter extends BaseQuickAdapter<SubjectReport.TypeRateDto, BaseViewHolder> {

    public ReportQuestionListAdapter(List<SubjectReport.TypeRateDto> data) {
        super(R.layout.my_report_question_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SubjectReport.TypeRateDto data) {

        TextView questionProgressText = baseViewHolder.getView(R.id.questionProgressText);
        // The rate defaults to 0, so an empty, literal "null" or unparseable rate still renders as
        // 0% with an empty bar.
        int rate = 0;
        if (!TextUtils.isEmpty(data.rate)&&!"null".equals(data.rate)){
            try {
                // The cast truncates toward zero, so "87.9" becomes 87, not 88.
                rate = (int) Float.parseFloat(data.rate);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        questionProgressText.setText(rate+"%");
        ProgressBar questionProgress = baseViewHolder.getView(R.id.questionProgress);
        questionProgress.setProgress(rate);
        TextView questionNameText = baseViewHolder.getView(R.id.questionNameText);
        questionNameText.setText(data.name);

    }
}
