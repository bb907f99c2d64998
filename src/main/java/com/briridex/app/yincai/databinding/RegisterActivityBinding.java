/*
 * The binding is for the register_activity layout. inflate builds the layout and hands its root to
 * bind, which looks up each required child by id and passes them to the private constructor, so a
 * binding is only made when all of them exist. The root must be a FrameLayout, and a missing view
 * fails in bind, naming its resource, rather than later at first use.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;
import com.example.library.AutoFlowLayout;

/**
 * Binds register_activity: the fields of a new account, the code sender, the grades to pick from,
 * and the register and login links.
 */
public final class RegisterActivityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final AutoFlowLayout gradeFlowLayout;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final EditText passEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView sendVerificationText;

  @NonNull
  public final EditText userEdit;

  private RegisterActivityBinding(@NonNull FrameLayout rootView, @NonNull EditText codeEdit,
      @NonNull AutoFlowLayout gradeFlowLayout, @NonNull TextView loginText,
      @NonNull TextView okButton, @NonNull EditText passEdit, @NonNull EditText phoneEdit,
      @NonNull TextView sendVerificationText, @NonNull EditText userEdit) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.gradeFlowLayout = gradeFlowLayout;
    this.loginText = loginText;
    this.okButton = okButton;
    this.passEdit = passEdit;
    this.phoneEdit = phoneEdit;
    this.sendVerificationText = sendVerificationText;
    this.userEdit = userEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, while still using
    // the parent's layout params; the root is attached by hand below.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a view is missing, the break leaves id
    // naming that view for the message below.
    missingId: {
      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.gradeFlowLayout;
      AutoFlowLayout gradeFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeFlowLayout == null) {
        break missingId;
      }

      id = R.id.loginText;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.passEdit;
      EditText passEdit = ViewBindings.findChildViewById(rootView, id);
      if (passEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.sendVerificationText;
      TextView sendVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (sendVerificationText == null) {
        break missingId;
      }

      id = R.id.userEdit;
      EditText userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new RegisterActivityBinding((FrameLayout) rootView, codeEdit, gradeFlowLayout,
          loginText, okButton, passEdit, phoneEdit, sendVerificationText, userEdit);
    }
    // getResourceName gives the full name, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
