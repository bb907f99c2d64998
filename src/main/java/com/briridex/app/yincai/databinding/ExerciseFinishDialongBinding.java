/*
 * Binds the exercise_finish_dialong layout, a RelativeLayout root, to six views: four TextViews, a
 * MyCircleProgress and a RecyclerView. inflate creates the tree and bind looks up each child in
 * turn, constructing the binding only after all six are found and otherwise throwing with the
 * missing ID.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;
import com.briridex.app.yincai.ui.view.MyCircleProgress;

public final class ExerciseFinishDialongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final MyCircleProgress circleProgress;

  @NonNull
  public final RecyclerView numberList;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ExerciseFinishDialongBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accuracyText, @NonNull MyCircleProgress circleProgress,
      @NonNull RecyclerView numberList, @NonNull TextView okText, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.accuracyText = accuracyText;
    this.circleProgress = circleProgress;
    this.numberList = numberList;
    this.okText = okText;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseFinishDialongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseFinishDialongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root, which bind casts to RelativeLayout; a
    // supplied parent still sets its layout params.
    View root = inflater.inflate(R.layout.exercise_finish_dialong, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseFinishDialongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step stores its ID before searching, so a break leaves id at the view that was not
    // found; e.g. a layout missing okText stops with id equal to R.id.okText, and text1 and text2
    // are not searched.
    missingId: {
      id = R.id.accuracyText;
      TextView accuracyText = ViewBindings.findChildViewById(rootView, id);
      if (accuracyText == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      // MyCircleProgress is declared in the app's ui.view package; the view with this ID must be
      // of that type or this assignment throws ClassCastException.
      MyCircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.numberList;
      RecyclerView numberList = ViewBindings.findChildViewById(rootView, id);
      if (numberList == null) {
        break missingId;
      }

      id = R.id.okText;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Arguments follow the lookup order; the cast requires the layout root to be a
      // RelativeLayout.
      return new ExerciseFinishDialongBinding((RelativeLayout) rootView, accuracyText, circleProgress,
          numberList, okText, text1, text2);
    }
    // Reached only via a break; the thrown NullPointerException names the missing view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
