/*
 * Binds the verification_dialong layout, a RelativeLayout root with four TextViews and a
 * VerificationCodeView, to typed fields. inflate inflates the layout, optionally adds it to the
 * parent, then calls bind. bind looks up the five children in a fixed order and either returns a
 * holder with all of them or throws, naming the first id that is absent. The fields are final, so
 * the holder keeps the views found at bind time.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;
import com.tuo.customview.VerificationCodeView;

public final class VerificationDialongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelJoinText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView sendVerificationText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final VerificationCodeView verificationCodeView;

  private VerificationDialongBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelJoinText, @NonNull TextView okText,
      @NonNull TextView sendVerificationText, @NonNull TextView text1,
      @NonNull VerificationCodeView verificationCodeView) {
    this.rootView = rootView;
    this.cancelJoinText = cancelJoinText;
    this.okText = okText;
    this.sendVerificationText = sendVerificationText;
    this.text1 = text1;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationDialongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationDialongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params; the addView below does the attaching, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.verification_dialong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationDialongBinding bind(@NonNull View rootView) {
    // A missing view breaks out so its id can be reported.
    int id;
    missingId: {
      // Checks run in the order cancelJoinText, okText, sendVerificationText, text1,
      // verificationCodeView; if both okText and text1 were absent, only okText would be reported,
      // because the first failure breaks out.
      id = R.id.cancelJoinText;
      TextView cancelJoinText = ViewBindings.findChildViewById(rootView, id);
      if (cancelJoinText == null) {
        break missingId;
      }

      id = R.id.okText;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.sendVerificationText;
      TextView sendVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (sendVerificationText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.verificationCodeView;
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      return new VerificationDialongBinding((RelativeLayout) rootView, cancelJoinText, okText,
          sendVerificationText, text1, verificationCodeView);
    }
    // id still holds the value set just before the failed lookup, so the resource name resolved
    // here is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
