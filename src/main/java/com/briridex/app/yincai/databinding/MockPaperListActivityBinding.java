/*
 * Binds the mock_paper_list_activity layout: a LinearLayout root holding a RecyclerView, a count
 * text view and an included title block. inflate builds the tree and hands it to bind. bind finds
 * the three children by id in order and wraps the title view in its own TitleLayout2Binding. It
 * throws, naming the first id not found, if any child is absent.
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

import com.briridex.app.yincai.R;

public final class MockPaperListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Held as a nested binding rather than a plain view, so the title block's own views are reached
   * through this field.
   */
  @NonNull
  public final TitleLayout2Binding titleLayout;

  @NonNull
  public final TextView totalCountText;

  private MockPaperListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull TitleLayout2Binding titleLayout,
      @NonNull TextView totalCountText) {
    this.rootView = rootView;
    this.list = list;
    this.titleLayout = titleLayout;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockPaperListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockPaperListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true; parent only supplies layout params.
    // addView attaches below, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.mock_paper_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockPaperListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View, because only the nested binding built from it is kept.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The found view becomes the root passed to TitleLayout2Binding.bind, and the result is what
      // the titleLayout field holds.
      TitleLayout2Binding binding_titleLayout = TitleLayout2Binding.bind(titleLayout);

      id = R.id.totalCountText;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      return new MockPaperListActivityBinding((LinearLayout) rootView, list, binding_titleLayout,
          totalCountText);
    }
    // Converts the id left by the failed lookup into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
