/*
 * Binds the exercise_detail_choice_child_answers_item1 layout, a LinearLayout root, to four public
 * fields: a nested LinearLayout, two TextViews and a FrameLayout. Either inflate overload leads to
 * bind, which fetches the children by ID one after another and builds the binding only when all
 * four are found; the first missing one aborts with an exception naming it.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class ExerciseDetailChoiceChildAnswersItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myAnswerLayout;

  @NonNull
  public final TextView myText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final FrameLayout rightText;

  private ExerciseDetailChoiceChildAnswersItem1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myAnswerLayout, @NonNull TextView myText, @NonNull TextView numberText,
      @NonNull FrameLayout rightText) {
    this.rootView = rootView;
    this.myAnswerLayout = myAnswerLayout;
    this.myText = myText;
    this.numberText = numberText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDetailChoiceChildAnswersItem1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDetailChoiceChildAnswersItem1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields the layout root itself, which is what
    // bind casts, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.exercise_detail_choice_child_answers_item1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDetailChoiceChildAnswersItem1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is reassigned before each lookup, so a break leaves it at the view that was not found;
    // for example, if numberText is absent, id is R.id.numberText and rightText is never looked
    // up.
    missingId: {
      id = R.id.myAnswerLayout;
      LinearLayout myAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerLayout == null) {
        break missingId;
      }

      id = R.id.myText;
      TextView myText = ViewBindings.findChildViewById(rootView, id);
      if (myText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.rightText;
      // The generic lookup result is cast to the declared type, so the view with this ID must
      // really be a FrameLayout; a TextView there would throw ClassCastException.
      FrameLayout rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new ExerciseDetailChoiceChildAnswersItem1Binding((LinearLayout) rootView,
          myAnswerLayout, myText, numberText, rightText);
    }
    // Turns the remembered ID into its full resource name; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
