/*
 * Shows the summary after an exercise session. The constructor copies the question list, clears
 * each question's isChecked flag and records the count. onCreate inflates a layout that only the
 * OK button can close, and initView then fills in the total and elapsed time, a correct or
 * partly-correct line, a horizontal number list, and the correct rate as both a ring and a
 * percentage label. OK runs the optional callback and then dismisses.
 */
package com.briridex.app.yincai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.AnswerReport;
import com.briridex.app.yincai.bean.Question;
import com.briridex.app.yincai.ui.exercise.adatper.NumberListAdapter2;
import com.briridex.app.yincai.ui.view.MyCircleProgress;
import com.briridex.app.yincai.utils.TimeUtil;

import java.util.ArrayList;

public class ExerciseFinishDialog extends Dialog {
    private final Context context;
    private final Click okClick;
    private final AnswerReport report;
    private final int seconds;
    /**
     * The dialog owns this list, so adding or removing items in the caller's list later does not
     * change what the number list shows.
     */
    private final ArrayList<Question> questions = new ArrayList<>();
    private final int sum;

    public ExerciseFinishDialog(Context context, AnswerReport report, int seconds, ArrayList<Question> questions, Click okClick) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.okClick = okClick;
        this.report = report;
        this.seconds = seconds;
        this.questions.clear();
        this.questions.addAll(questions);
        // The loop reads the parameter, but the Question objects are the same ones held in the
        // copied list, so the caller sees the cleared flags too.
        for (Question item : questions) {
            item.isChecked = false;
        }
        sum = questions.size();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_finish_dialong);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
    }

    private void initView() {
        // If any view binding throws, the exception is printed and skipped, so the OK listener
        // below is still attached and the dialog can still close.
        try {
            String summary = "共" + sum + "道，用时" + TimeUtil.secondsToTime(seconds);
            TextView text1 = findViewById(R.id.text1);
            text1.setText(summary);

            TextView text2 = findViewById(R.id.text2);
            String str = "";
            // Only positive counts appear: with 3 correct and 2 partly correct the text is
            // "2道部分正确，3道正确". With both at zero the label stays empty.
            if (report.correctNum > 0 && report.partCorrectNum > 0) {
                str = report.partCorrectNum + "道部分正确，" + report.correctNum + "道正确";
            } else if (report.partCorrectNum > 0) {
                str = report.partCorrectNum + "道部分正确";
            } else if (report.correctNum > 0) {
                str = report.correctNum + "道正确";
            }
            text2.setText(str);

            NumberListAdapter2 numberListAdapter = new NumberListAdapter2(questions);
            RecyclerView numberList = findViewById(R.id.numberList);
            numberList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            numberList.setAdapter(numberListAdapter);

            MyCircleProgress circleProgress = findViewById(R.id.circleProgress);
            // The cast drops any fraction, so 66.7 becomes 66 for both the ring and the label.
            circleProgress.setProgress((int) report.correctRate);

            TextView accuracyText = findViewById(R.id.accuracyText);
            accuracyText.setText((int) report.correctRate + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback runs before dismiss, so it fires while the dialog is still showing.
        findViewById(R.id.okText).setOnClickListener(view -> {
            if (okClick != null) {
                okClick.onClick();
            }
            dismiss();
        });
    }

    public interface Click{
        void onClick();
    }
}
