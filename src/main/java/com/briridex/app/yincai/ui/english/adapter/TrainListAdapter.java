/*
 * Binds each Train question type to a grid cell showing its name, an icon and its correct rate.
 * The icon family depends on the subject given at construction: 语文 gets the china_listen icons,
 * any other subject the listen icons. Within a family, the first keyword found in the type name
 * chooses the icon.
 */
package com.briridex.app.yincai.ui.english.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.bean.Train;

import java.util.List;

public class TrainListAdapter extends BaseQuickAdapter<Train, BaseViewHolder> {

    private final Subjects.Subject subject;

    /**
     * The subject is fixed here and decides the icon family for every row.
     */
    public TrainListAdapter(Subjects.Subject subject, List<Train> list) {
        super(R.layout.english_train_item, list);
        this.subject = subject;
    }

    @Override
    protected void convert(BaseViewHolder holder, Train result) {

        holder.setText(R.id.nameText, result.name);

        ImageView iconImage = holder.getView(R.id.iconImage);

        // 根据不同题型，这里显示不同的图标
        if ("语文".equals(subject.name)) {
            if (result.name.contains("书写")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_0);
            } else if (result.name.contains("语句")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_1);
            } else if (result.name.contains("文学作品")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_2);
            } else if (result.name.contains("全命题")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_3);
            } else if (result.name.contains("拼音")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_4);
            } else if (result.name.contains("文学常识")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_5);
            } else if (result.name.contains("实用类作品")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_6);
            } else if (result.name.contains("半命题")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_7);
            } else if (result.name.contains("词语")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_8);
            } else if (result.name.contains("默写")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_9);
            } else if (result.name.contains("古诗")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_10);
            } else if (result.name.contains("材料")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_11);
            } else if (result.name.contains("符号")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_12);
            } else if (result.name.contains("综合")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_13);
            } else if (result.name.contains("文言文")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_14);
            } else if (result.name.contains("话题")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_15);
            } else if (result.name.contains("小作文")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_16);
            } else if (result.name.contains("看图")) {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_17);
            } else {
                iconImage.setImageResource(R.mipmap.ic_train_china_listen_0);
            }
        } else {
            // Every non-语文 subject is matched the same way against these keywords. A name matching
            // none falls back to the _1 icon, the same one as 听力.
            if (result.name.contains("听力")) {
                iconImage.setImageResource(R.mipmap.ic_train_listen_1);
            } else if (result.name.contains("字母")) {
                iconImage.setImageResource(R.mipmap.ic_train_listen_2);
            } else if (result.name.contains("词汇")) {
                iconImage.setImageResource(R.mipmap.ic_train_listen_3);
            } else if (result.name.contains("情景")) {
                iconImage.setImageResource(R.mipmap.ic_train_listen_4);
            } else if (result.name.contains("语法")) {
                iconImage.setImageResource(R.mipmap.ic_train_listen_5);
            } else if (result.name.contains("翻译")) {
                iconImage.setImageResource(R.mipmap.ic_train_listen_6);
            } else if (result.name.contains("阅读")) {
                iconImage.setImageResource(R.mipmap.ic_train_listen_7);
            } else if (result.name.contains("写作")) {
                iconImage.setImageResource(R.mipmap.ic_train_listen_8);
            } else {
                iconImage.setImageResource(R.mipmap.ic_train_listen_1);
            }
        }

        try {
            // correctRate is text. It is parsed as a float and truncated, so "66.7" becomes 66,
            // and that value sets both the bar and the label.
            int rate = (int) Float.parseFloat(result.correctRate);
            ProgressBar progressBar = holder.getView(R.id.progressBar);
            progressBar.setProgress(rate);

            holder.setText(R.id.progressText, "" + rate + "%");
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // An empty or non-numeric rate shows 0, not the rate a recycled row showed last.
            ((ProgressBar) holder.getView(R.id.progressBar)).setProgress(0);
            holder.setText(R.id.progressText, "0%");
        }
    }
}
