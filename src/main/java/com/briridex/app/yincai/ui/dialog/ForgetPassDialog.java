/*
 * Shows a notice for the forgot-password flow that back and outside touches cannot close. Its only
 * control, OK, runs the optional callback and then dismisses.
 */
package com.briridex.app.yincai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.briridex.app.yincai.R;

public class ForgetPassDialog extends Dialog {
    private final Context context;
    private final Click okClick;

    public ForgetPassDialog(Context context, Click okClick) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.okClick = okClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_forget_pass_finish_dialong);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
    }

    /**
     * The callback, if given, runs before dismiss.
     */
    private void initView() {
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
