/*
 * Wraps the mathematics_study_menu_grade_item layout, a RelativeLayout root holding one required
 * TextView; each inflate call produces a fresh binding over a newly inflated view. bind looks up
 * textView, throws with its resource name if it is absent, and otherwise casts the root to
 * RelativeLayout and stores both views.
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

public final class MathematicsStudyMenuGradeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  private MathematicsStudyMenuGradeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathematicsStudyMenuGradeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathematicsStudyMenuGradeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches only through addView, so parent only supplies layout parameters; a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.mathematics_study_menu_grade_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathematicsStudyMenuGradeItemBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the item layout's root is a RelativeLayout; a root of another class fails
      // here with ClassCastException.
      return new MathematicsStudyMenuGradeItemBinding((RelativeLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
