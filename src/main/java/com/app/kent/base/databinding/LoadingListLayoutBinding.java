/*
 * View binding for loading_list_layout, which exposes no child views. bind only checks rootView
 * for null and wraps it as a LinearLayout, so a root of any other type fails the cast.
 */
package com.app.kent.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.R;

public final class LoadingListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LoadingListLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingListLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored; here it throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingListLayoutBinding((LinearLayout) rootView);
  }
}
