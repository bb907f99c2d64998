/*
 * Shows the result of a finished paper from a PaperFinish. Its fields become a summary line of
 * total count and duration, four count labels (correct, wrong, partly wrong, unanswered), and the
 * correct rate as a ring and a percentage. The dialog cannot be cancelled by back or an outside
 * touch, so OK, which runs the optional callback and then dismisses, is the only way out.
 */
package com.briridex.app.yincai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.mock.PaperFinish;
import com.briridex.app.yincai.ui.view.MyCircleProgress;
import com.briridex.app.yincai.utils.TimeUtil;

public class ExercisePaperFinishDialog extends Dialog {
    private final Context context;
    private final Click okClick;
    private final PaperFinish paperFinish;

    public ExercisePaperFinishDialog(Context context, PaperFinish paperFinish, Click okClick) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.okClick = okClick;
        this.paperFinish = paperFinish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercise_paper_finish_dialong);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
    }

    private void initView() {
        // A failure while binding is printed and skipped, so the OK listener is still set.
        try {
            TextView sumText = findViewById(R.id.sumText);
            String summary = "共" + paperFinish.totalCount + "道题，用时" + TimeUtil.secondsToTime(paperFinish.totalDuration);
            sumText.setText(summary);

            TextView text1 = findViewById(R.id.text1);
            // The empty-string prefix turns the value into a String, so setText treats it as text.
            // A bare int would pick the resource-id overload.
            text1.setText("" + paperFinish.correctNum);

            TextView text2 = findViewById(R.id.text2);
            text2.setText("" + paperFinish.wrongNum);

            TextView text3 = findViewById(R.id.text3);
            text3.setText("" + paperFinish.partWrongNum);

            TextView text4 = findViewById(R.id.text4);
            text4.setText("" + paperFinish.noAnswerNum);

            MyCircleProgress circleProgress = findViewById(R.id.circleProgress);
            // The same rate drives both views, so 80 gives a ring at 80 and the text "80%".
            circleProgress.setProgress(paperFinish.correctRate);

            TextView accuracyText = findViewById(R.id.accuracyText);
            accuracyText.setText("" + paperFinish.correctRate + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }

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
