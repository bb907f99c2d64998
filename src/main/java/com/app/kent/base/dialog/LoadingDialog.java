/*
 * Shows a cancellable loading dialog with an optional animated PNG and an optional caption. Both
 * are applied once in onCreate from the constructor values. When either is absent, the layout's
 * own image or text stays.
 */
package com.app.kent.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kent.base.R;
import com.github.penfeizhou.animation.apng.APNGDrawable;

public class LoadingDialog extends Dialog {
    private int resId;
    private String text;
    private Context context;
    public LoadingDialog(Context context,int resId, String text) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.resId = resId;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialong_loading);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Zero or a negative id means no image was given, so the APNG decode from resources is
        // skipped.
        if(resId > 0){
            APNGDrawable drawable = APNGDrawable.fromResource(context,resId);
            ImageView imageView = findViewById(R.id.loadingImage);
            imageView.setImageDrawable(drawable);
        }
        // Null or empty text leaves the layout's caption unchanged.
        if(!TextUtils.isEmpty(text)){
            TextView textView = findViewById(R.id.loadingText);
            textView.setText(text);
        }
    }
}
