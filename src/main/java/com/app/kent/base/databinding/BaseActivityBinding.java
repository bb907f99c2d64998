/*
 * View binding for the base_activity layout: a RelativeLayout root holding the content frame, a
 * GIF loading view and a loading frame. The inflate overloads inflate the layout and hand the root
 * to bind. bind looks up each child by id, stops at the first one missing and throws; otherwise it
 * builds a binding holding all three child views and the root.
 */
package com.app.kent.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kent.base.R;

import pl.droidsonroids.gif.GifImageView;

public final class BaseActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout baseContentLayout;

  @NonNull
  public final GifImageView baseLoadingGif;

  @NonNull
  public final FrameLayout loadingLayout;

  private BaseActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout baseContentLayout, @NonNull GifImageView baseLoadingGif,
      @NonNull FrameLayout loadingLayout) {
    this.rootView = rootView;
    this.baseContentLayout = baseContentLayout;
    this.baseLoadingGif = baseLoadingGif;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params; attaching happens by
    // hand below. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so on a break id names the missing view, and every
    // failure shares the one throw below.
    missingId: {
      id = R.id.baseContentLayout;
      FrameLayout baseContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseContentLayout == null) {
        break missingId;
      }

      id = R.id.base_loading_gif;
      GifImageView baseLoadingGif = ViewBindings.findChildViewById(rootView, id);
      if (baseLoadingGif == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new BaseActivityBinding((RelativeLayout) rootView, baseContentLayout, baseLoadingGif,
          loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
