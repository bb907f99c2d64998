/*
 * Shows a modal two-button dialog whose title and body are rendered from HTML strings. The
 * constructor only stores its arguments. The views are filled in onCreate, so the strings are read
 * when the dialog is first shown. Back press and outside touches cannot close it, so the buttons
 * are the only way out. Only the ok button runs the supplied callback.
 */
package com.app.kent.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.app.kent.base.R;

public class AlertDialog extends Dialog {
    private final String title;
    private final String content;
    private final Click okClick;
    public AlertDialog(Context context,String title,String content,Click click) {
        super(context, R.style.custom_dialog);
        this.title = title;
        this.content = content;
        this.okClick = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialong_alert);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    private void initView() {
        TextView titleText = findViewById(R.id.titleText);
        titleText.setText(Html.fromHtml(title));
        TextView contentText = findViewById(R.id.contentText);
        contentText.setText(Html.fromHtml(content));
        findViewById(R.id.cancelJoinText).setOnClickListener(v->{
            dismiss();
        });
        // The callback runs before dismiss, so it still sees the dialog showing. A null callback
        // just closes the dialog.
        findViewById(R.id.okText).setOnClickListener(v->{
            if(okClick != null){
                okClick.onClick();
            }
            dismiss();
        });
    }


    public interface Click{
        void onClick();
    }

}
