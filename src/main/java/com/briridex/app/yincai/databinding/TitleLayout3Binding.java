/*
 * Binds the two children of title_layout3 to fields: backLayout as a FrameLayout and titleText as
 * a TextView. inflate always ends in bind, which throws a NullPointerException naming the first
 * missing id.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

/**
 * Binds title_layout3, the title bar included by the screens: a back button and the title.
 */
public final class TitleLayout3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only called from bind, so a binding never holds a null view.
   */
  private TitleLayout3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout backLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root itself; any attaching happens in
    // the branch below.
    View root = inflater.inflate(R.layout.title_layout3, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayout3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run backLayout first; the first null breaks to the throw with id left at that view's
    // id.
    missingId: {
      id = R.id.backLayout;
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new TitleLayout3Binding((LinearLayout) rootView, backLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
