/*
 * Binds the exercise_choice_list_item layout: a number TextView, a WebView, and the LinearLayout
 * root, which is also exposed as rootLayout. bind looks up the two children by id and throws a
 * NullPointerException naming the first one missing. It then builds the binding with the root
 * passed twice.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class ExerciseChoiceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numberText;

  /**
   * Same object as the view getRoot returns, offered as a public field so callers can use it
   * without a method call.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final WebView webView;

  private ExerciseChoiceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView numberText, @NonNull LinearLayout rootLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.numberText = numberText;
    this.rootLayout = rootLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseChoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseChoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exercise_choice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseChoiceListItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the exception below can name it.
    int id;
    missingId: {
      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      // Taken from the root, not looked up by id, because findChildViewById searches only below
      // the root and would never match it. The cast throws ClassCastException for a
      // non-LinearLayout root before webView is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView and rootLayout are one view here, so a change made through either field shows
      // through the other.
      return new ExerciseChoiceListItemBinding((LinearLayout) rootView, numberText, rootLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
