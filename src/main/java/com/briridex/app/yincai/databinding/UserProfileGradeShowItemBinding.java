/*
 * Gives typed access to the valueText TextView of user_profile_grade_show_item; inflate inflates
 * the layout and delegates to bind, and bind throws a NullPointerException naming the id if
 * valueText is missing.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

/**
 * Binds user_profile_grade_show_item, the profile row that shows the grade.
 */
public final class UserProfileGradeShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView valueText;

  /**
   * Private; bind builds the instance only after valueText is found.
   */
  private UserProfileGradeShowItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileGradeShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams for the root come from whichever container the caller
    // later adds it to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileGradeShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater returns the new root and not parent.
    View root = inflater.inflate(R.layout.user_profile_grade_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileGradeShowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new UserProfileGradeShowItemBinding((LinearLayout) rootView, valueText);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
