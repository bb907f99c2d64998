/*
 * Wraps the exercise_detail_choice_child_analysit_item layout, whose root must be a LinearLayout,
 * and exposes its one WebView as analysisWeb. Both inflate overloads end in bind, which looks the
 * WebView up by ID and throws if it is absent, so every instance holds a non-null analysisWeb.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class ExerciseDetailChoiceChildAnalysitItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView analysisWeb;

  private ExerciseDetailChoiceChildAnalysitItemBinding(@NonNull LinearLayout rootView,
      @NonNull WebView analysisWeb) {
    this.rootView = rootView;
    this.analysisWeb = analysisWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDetailChoiceChildAnalysitItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDetailChoiceChildAnalysitItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false returns the layout root itself, which
    // bind needs, while the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.exercise_detail_choice_child_analysit_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDetailChoiceChildAnalysitItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.analysisWeb;
      WebView analysisWeb = ViewBindings.findChildViewById(rootView, id);
      if (analysisWeb == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ExerciseDetailChoiceChildAnalysitItemBinding((LinearLayout) rootView, analysisWeb);
    }
    // Reached only when the lookup returned null; getResourceName turns the ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
