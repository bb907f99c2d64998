/*
 * Gives typed access to the views of the user_pass_activity layout, whose root is a LinearLayout.
 * It holds the same eight views as UserForgetActivityBinding plus titleLayout. titleLayout is
 * wrapped in its own TitleLayoutBinding instead of being exposed as a plain View. The inflate
 * overloads end in bind, which checks the nine ids in turn and then builds the nested binding. It
 * constructs the outer binding only once all nine views resolve.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class UserPassActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText againPassEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView idText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final EditText newPassEdit;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView sendVerificationText;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  private UserPassActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText againPassEdit, @NonNull EditText codeEdit, @NonNull TextView idText,
      @NonNull LinearLayout infoLayout, @NonNull EditText newPassEdit, @NonNull TextView okButton,
      @NonNull EditText phoneEdit, @NonNull TextView sendVerificationText,
      @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.againPassEdit = againPassEdit;
    this.codeEdit = codeEdit;
    this.idText = idText;
    this.infoLayout = infoLayout;
    this.newPassEdit = newPassEdit;
    this.okButton = okButton;
    this.phoneEdit = phoneEdit;
    this.sendVerificationText = sendVerificationText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the layout's own view, since
    // LayoutInflater returns the parent when it attaches. A null parent with attachToParent set to
    // true throws at addView.
    View root = inflater.inflate(R.layout.user_pass_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPassActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The fixed order decides which id the exception names when several are absent:
      // againPassEdit is checked first and titleLayout last.
      id = R.id.againPassEdit;
      EditText againPassEdit = ViewBindings.findChildViewById(rootView, id);
      if (againPassEdit == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.idText;
      TextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.newPassEdit;
      EditText newPassEdit = ViewBindings.findChildViewById(rootView, id);
      if (newPassEdit == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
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

      id = R.id.titleLayout;
      // This view is typed as a plain View because TitleLayoutBinding.bind, not this method,
      // decides what the view must contain.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // This runs only after the null check, so TitleLayoutBinding.bind always receives a non-null
      // view. Anything it throws propagates from here unchanged, because it is outside the break
      // path that builds the message below.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child view and the nested binding succeeded.
      return new UserPassActivityBinding((LinearLayout) rootView, againPassEdit, codeEdit, idText,
          infoLayout, newPassEdit, okButton, phoneEdit, sendVerificationText, binding_titleLayout);
    }
    // Converts the id into its resource name so the message names the absent view, e.g.
    // "com.briridex.app.yincai:id/titleLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
