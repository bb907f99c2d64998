/*
 * Gives typed access to ten child views of the error_stem_item layout, whose root must be a
 * LinearLayout. inflate creates the tree and hands its root to bind. bind finds each view by id in
 * a fixed order and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class ErrorStemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final RecyclerView choiceList;

  @NonNull
  public final TextView correctText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final TextView similarText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final RecyclerView stemChildrenList;

  @NonNull
  public final WebView stemWeb;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Seven arguments
   * are TextViews, so bind's final call must keep this exact order, or text views would land in
   * the wrong fields without any compile error.
   */
  private ErrorStemItemBinding(@NonNull LinearLayout rootView, @NonNull TextView answerText,
      @NonNull RecyclerView choiceList, @NonNull TextView correctText, @NonNull TextView reasonText,
      @NonNull TextView similarText, @NonNull TextView sourceText, @NonNull TextView stateText,
      @NonNull RecyclerView stemChildrenList, @NonNull WebView stemWeb,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.choiceList = choiceList;
    this.correctText = correctText;
    this.reasonText = reasonText;
    this.similarText = similarText;
    this.sourceText = sourceText;
    this.stateText = stateText;
    this.stemChildrenList = stemChildrenList;
    this.stemWeb = stemWeb;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are built for the root until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorStemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only shapes the root's LayoutParams, and
    // the returned view stays the layout's own root, so bind casts the right view.
    View root = inflater.inflate(R.layout.error_stem_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; passing true with a null parent throws NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorStemItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the exception below can name it.
    int id;
    // For example, if only reasonText is missing, answerText, choiceList and correctText are found
    // first. id is then R.id.reasonText, the break skips the remaining six lookups, and the
    // message names reasonText.
    missingId: {
      id = R.id.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.choiceList;
      RecyclerView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      id = R.id.correctText;
      TextView correctText = ViewBindings.findChildViewById(rootView, id);
      if (correctText == null) {
        break missingId;
      }

      id = R.id.reasonText;
      TextView reasonText = ViewBindings.findChildViewById(rootView, id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.similarText;
      TextView similarText = ViewBindings.findChildViewById(rootView, id);
      if (similarText == null) {
        break missingId;
      }

      id = R.id.sourceText;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.stemChildrenList;
      RecyclerView stemChildrenList = ViewBindings.findChildViewById(rootView, id);
      if (stemChildrenList == null) {
        break missingId;
      }

      id = R.id.stemWeb;
      WebView stemWeb = ViewBindings.findChildViewById(rootView, id);
      if (stemWeb == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups, so a root of another type passes them
      // and then throws ClassCastException.
      return new ErrorStemItemBinding((LinearLayout) rootView, answerText, choiceList, correctText,
          reasonText, similarText, sourceText, stateText, stemChildrenList, stemWeb, timeText);
    }
    // Each break comes straight after its own lookup, so id still holds the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
