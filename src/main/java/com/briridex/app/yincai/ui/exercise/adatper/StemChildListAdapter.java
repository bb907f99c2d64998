/*
 * Lists the sub-questions of a composite question. Each row has its stem in a WebView, numbered by
 * list position, and, when it has options, a nested ChoiceListAdapter. Clicking an option keeps a
 * single choice and writes the chosen label into the sub-question's answer and answerType, so the
 * user's choice is stored on the Question objects this adapter was given.
 */
package com.briridex.app.yincai.ui.exercise.adatper;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.bean.exercise.ChoiceBean;

import java.util.List;

public class StemChildListAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    public StemChildListAdapter(List<Question> data) {
        super(R.layout.exercise_stem_child_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Question data) {
        // Numbering uses the list position plus one, not quesIndex; the third row reads "(3)."
        // followed by the stem HTML.
        String stem = "(" + (getItemPosition(data) + 1) + ")." + data.context.stem;
        WebView stemWeb = baseViewHolder.getView(R.id.stemWeb);
        stemWeb.getSettings().setJavaScriptEnabled(true);
        stemWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        stemWeb.loadDataWithBaseURL(null, stem, "text/html", "UTF-8", null);

        RecyclerView choiceList = baseViewHolder.getView(R.id.choiceList);
        // A sub-question with null or empty options2 has its choice list hidden, so only its stem
        // shows.
        if (data.context.options2 != null
                && data.context.options2.size() > 0) {
            // A new adapter and listener are made on every bind, so the listener always refers to
            // the Question bound to this row.
            ChoiceListAdapter choiceListAdapter = new ChoiceListAdapter(data.context.options2);
            // Rows default to full width and wrapped height, so each option spans the list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                    );
                }
            };
            choiceList.setLayoutManager(linearLayoutManager);
            choiceList.setAdapter(choiceListAdapter);
            choiceListAdapter.setOnItemClickListener((adapter, view, position) -> {
                ChoiceBean choiceBean = data.context.options2.get(position);
                // Picking an unchecked option clears the first checked one it finds, then checks
                // the new one. For example, with B checked, tapping the fourth option clears B,
                // checks it, sets answer to getNumberString(3) and sets answerType to "1".
                if (!choiceBean.isChecked) {
                    for (int i = 0; i < data.context.options2.size(); i++) {
                        ChoiceBean tempChoiceBean = data.context.options2.get(i);
                        if (tempChoiceBean.isChecked) {
                            tempChoiceBean.isChecked = false;
                            choiceListAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    choiceBean.isChecked = true;
                    choiceListAdapter.notifyItemChanged(position);
                    data.answer = choiceBean.getNumberString(position);
                    data.answerType = "1";
                } else {
                    // Unchecking leaves the sub-question unanswered.
                    choiceBean.isChecked = false;
                    choiceListAdapter.notifyItemChanged(position);
                    data.answer = null;
                    data.answerType = null;
                }
            });
            choiceList.setVisibility(View.VISIBLE);
        } else {
            choiceList.setVisibility(View.GONE);
        }
    }
}
