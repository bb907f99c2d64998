/*
 * Wraps error_book_activity, a LinearLayout root holding a FrameLayout, a RecyclerView and an
 * included title layout. inflate builds the tree and passes it to bind. bind resolves stemLayout,
 * subjectList and titleLayout in that order, and for the include it wraps the found root in a
 * nested TitleLayoutBinding instead of exposing a raw View. A finished bind leaves every field
 * non-null, while the first id that cannot be found ends the search with an exception naming it.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class ErrorBookActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout stemLayout;

  @NonNull
  public final RecyclerView subjectList;

  /**
   * Nested binding for the included title bar; its own children are reached through this object
   * rather than through fields on this class.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  private ErrorBookActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout stemLayout, @NonNull RecyclerView subjectList,
      @NonNull TitleLayoutBinding titleLayout) {
    this.rootView = rootView;
    this.stemLayout = stemLayout;
    this.subjectList = subjectList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.error_book_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBookActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stemLayout;
      FrameLayout stemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stemLayout == null) {
        break missingId;
      }

      id = R.id.subjectList;
      RecyclerView subjectList = ViewBindings.findChildViewById(rootView, id);
      if (subjectList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Only the include's root carries the titleLayout id, so it is fetched as a plain View and
      // its children are resolved by the nested bind, which runs only once this null check passes.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      return new ErrorBookActivityBinding((LinearLayout) rootView, stemLayout, subjectList,
          binding_titleLayout);
    }
    // id still holds the last id assigned, so if subjectList is missing the message names
    // subjectList and titleLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
