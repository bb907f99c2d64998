/*
 * View binding for the english_concise_fragment layout, whose root FrameLayout is exposed both as
 * the root and as constraintLayout. It also holds two FrameLayout children found by the ids
 * emptyLayout and webView. bind checks those two ids in order and throws with the first missing
 * one's name.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class EnglishConciseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout constraintLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final FrameLayout webView;

  private EnglishConciseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout constraintLayout, @NonNull FrameLayout emptyLayout,
      @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.emptyLayout = emptyLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnglishConciseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnglishConciseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root comes back. It is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.english_concise_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnglishConciseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // No lookup is made for constraintLayout because the root itself fills that role.
      // findChildViewById would not find it, since it searches only below the root. As a result,
      // getRoot() and constraintLayout return the same object.
      FrameLayout constraintLayout = (FrameLayout) rootView;

      id = R.id.emptyLayout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new EnglishConciseFragmentBinding((FrameLayout) rootView, constraintLayout,
          emptyLayout, webView);
    }
    // id is always assigned before any break, since the first break follows the emptyLayout
    // assignment, so the compiler accepts its use here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
