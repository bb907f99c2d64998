/*
 * Binds one row built from the mock_paper_list_item layout: a LinearLayout root holding six text
 * views and three inner LinearLayouts. inflate builds the tree and passes it to bind. bind checks
 * nine children by id in a fixed order and takes the root itself as rootLayout. It returns one
 * instance holding them all or throws naming the first id it could not find.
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

public final class MockPaperListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answeredLayout;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final TextView correctText;

  @NonNull
  public final TextView lastText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout notLayout;

  @NonNull
  public final TextView reportText;

  /**
   * Refers to the same object as rootView. It is a public field, while rootView is reached only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView totalCountText;

  @NonNull
  public final LinearLayout unLayout;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private MockPaperListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answeredLayout, @NonNull TextView continueText,
      @NonNull TextView correctText, @NonNull TextView lastText, @NonNull TextView nameText,
      @NonNull LinearLayout notLayout, @NonNull TextView reportText,
      @NonNull LinearLayout rootLayout, @NonNull TextView totalCountText,
      @NonNull LinearLayout unLayout) {
    this.rootView = rootView;
    this.answeredLayout = answeredLayout;
    this.continueText = continueText;
    this.correctText = correctText;
    this.lastText = lastText;
    this.nameText = nameText;
    this.notLayout = notLayout;
    this.reportText = reportText;
    this.rootLayout = rootLayout;
    this.totalCountText = totalCountText;
    this.unLayout = unLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockPaperListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockPaperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens separately below. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.mock_paper_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockPaperListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries it out of the block. For example, if
      // answeredLayout and continueText are found but correctText is not, the exception names
      // correctText.
      id = R.id.answeredLayout;
      LinearLayout answeredLayout = ViewBindings.findChildViewById(rootView, id);
      if (answeredLayout == null) {
        break missingId;
      }

      id = R.id.continueText;
      TextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.correctText;
      TextView correctText = ViewBindings.findChildViewById(rootView, id);
      if (correctText == null) {
        break missingId;
      }

      id = R.id.lastText;
      TextView lastText = ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notLayout;
      LinearLayout notLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLayout == null) {
        break missingId;
      }

      id = R.id.reportText;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, taken by a cast rather than a lookup. So it has no
      // id check and can never cause the missing-view exception. The cast throws
      // ClassCastException if the root is not a LinearLayout. It also leaves id untouched, so a
      // later failure still reports its own id.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.totalCountText;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      id = R.id.unLayout;
      LinearLayout unLayout = ViewBindings.findChildViewById(rootView, id);
      if (unLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public rootLayout.
      return new MockPaperListItemBinding((LinearLayout) rootView, answeredLayout, continueText,
          correctText, lastText, nameText, notLayout, reportText, rootLayout, totalCountText,
          unLayout);
    }
    // Turns the id of the failed lookup into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
