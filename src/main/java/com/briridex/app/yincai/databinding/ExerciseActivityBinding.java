/*
 * Binds the exercise_activity layout. Four views are found directly, and the view under
 * titleLayout is wrapped in its own TitleLayoutSubmitBinding, so callers reach its inner views
 * through that nested object. inflate passes the new root to bind, which checks ids in order and
 * throws a NullPointerException naming the first one missing.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.briridex.app.yincai.R;

public final class ExerciseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final RecyclerView numberList;

  @NonNull
  public final TextView timingText;

  /**
   * A nested binding rather than a View, built by TitleLayoutSubmitBinding.bind from the view
   * found under R.id.titleLayout.
   */
  @NonNull
  public final TitleLayoutSubmitBinding titleLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ExerciseActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView nextText,
      @NonNull RecyclerView numberList, @NonNull TextView timingText,
      @NonNull TitleLayoutSubmitBinding titleLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.nextText = nextText;
    this.numberList = numberList;
    this.timingText = timingText;
    this.titleLayout = titleLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the exception below can name it.
    int id;
    missingId: {
      id = R.id.nextText;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.numberList;
      RecyclerView numberList = ViewBindings.findChildViewById(rootView, id);
      if (numberList == null) {
        break missingId;
      }

      id = R.id.timingText;
      TextView timingText = ViewBindings.findChildViewById(rootView, id);
      if (timingText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because only the nested bind below needs its concrete type.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before viewPager is checked, so anything this nested bind throws propagates from
      // here, and a missing viewPager goes unreported in that case.
      TitleLayoutSubmitBinding binding_titleLayout = TitleLayoutSubmitBinding.bind(titleLayout);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw titleLayout view; that view is kept only through
      // whatever the nested binding holds.
      return new ExerciseActivityBinding((LinearLayout) rootView, nextText, numberList, timingText,
          binding_titleLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
