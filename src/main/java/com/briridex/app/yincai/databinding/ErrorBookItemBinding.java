/*
 * Wraps error_book_item, a LinearLayout root holding two TextViews, subject and sum. Unlike a
 * looked-up child, rootLayout is the root itself, cast directly, so rootLayout and getRoot()
 * return the same object. inflate builds the tree and hands it to bind, and bind throws naming the
 * first of subject or sum that is absent.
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

public final class ErrorBookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView sum;

  private ErrorBookItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextView subject, @NonNull TextView sum) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.subject = subject;
    this.sum = sum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_book_item, parent, false);
    // A true attachToParent calls addView on parent, so it needs a non-null parent; the inflater
    // was given the parent only to build layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBookItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root doubles as rootLayout, so there is no lookup or null check; this cast runs before
      // any search, so a root that is not a LinearLayout throws ClassCastException before a
      // missing child could be reported.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      return new ErrorBookItemBinding((LinearLayout) rootView, rootLayout, subject, sum);
    }
    // id only ever holds subject or sum here, since rootLayout never assigns it; a missing sum
    // gives a message ending in ":id/sum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
