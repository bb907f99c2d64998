/*
 * Binds StudyBean rows with a name, a correct-rate bar and its percent label, and a dictation icon
 * chosen by the subject name given at construction.
 */
package com.briridex.app.yincai.ui.english.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.englist.StudyBean;

import java.util.List;

public class StudyListAdapter extends BaseQuickAdapter<StudyBean, BaseViewHolder> {

    private final Subjects.Subject subject;

    public StudyListAdapter(Subjects.Subject subject, List<StudyBean> list) {
        super(R.layout.english_study_item, list);
        this.subject = subject;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyBean result) {
        holder.setText(R.id.nameText, result.name);

        ProgressBar progressBar = holder.getView(R.id.progressBar);
        // The cast drops the fraction for the bar, but the label below joins the field
        // unconverted. A fractional rate such as 87.5 gives a bar at 87 and the label 87.5%.
        progressBar.setProgress((int) result.correctRate);

        holder.setText(R.id.progressText, ""+ result.correctRate +"%");

        // 根据语文和英语这里显示不同的图标
        ImageView dictationImage = holder.getView(R.id.dictationImage);
        // Only an exact match on 语文 picks the Chinese icon; every other name, null included, gets
        // the default.
        if ("语文".equals(subject.name)) {
            dictationImage.setImageResource(R.mipmap.ic_dictation_chinese);
        } else {
            dictationImage.setImageResource(R.mipmap.ic_dictation_1);
        }
    }
}
