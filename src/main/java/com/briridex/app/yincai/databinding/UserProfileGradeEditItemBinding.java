/*
 * Binds user_profile_grade_edit_item by resolving its single AutoFlowLayout child under a
 * LinearLayout root; inflate builds the tree and calls bind, which throws a NullPointerException
 * naming flowLayout's id if it is absent.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;
import com.example.library.AutoFlowLayout;

/**
 * Binds user_profile_grade_edit_item, the profile row that picks the grade.
 */
public final class UserProfileGradeEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id flowLayout must be an AutoFlowLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutoFlowLayout flowLayout;

  /**
   * Private; created only by bind.
   */
  private UserProfileGradeEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull AutoFlowLayout flowLayout) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileGradeEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileGradeEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.user_profile_grade_edit_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileGradeEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return and reaches the throw with id set to flowLayout's id.
    missingId: {
      id = R.id.flowLayout;
      AutoFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      return new UserProfileGradeEditItemBinding((LinearLayout) rootView, flowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
