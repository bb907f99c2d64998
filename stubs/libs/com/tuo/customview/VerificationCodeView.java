package com.tuo.customview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the VerificationCodeView library (not served by a registry): a field for the
 * digits of an SMS code, and the code typed so far.
 */
public class VerificationCodeView extends EditText {

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public String getInputContent() {
        return getText().toString();
    }
}
