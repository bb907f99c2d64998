/*
 * View binding for view_custom_toolbar, the same layout that BaseTitleActivity and
 * BaseTitleFragment inflate directly. It has a FrameLayout root with action text, back area, two
 * icons, title text and a tb_bg LinearLayout. bind requires all six ids and throws naming the
 * first one absent. So a layout lacking either icon cannot be bound here, even though
 * BaseTitleFragment never uses the icons.
 */
package com.app.kent.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.kent.base.R;

public final class ViewCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baseActionText;

  @NonNull
  public final FrameLayout baseBackLayout;

  @NonNull
  public final ImageView baseOrderByDates;

  @NonNull
  public final ImageView baseProvice;

  @NonNull
  public final TextView baseTitleText;

  /**
   * Bound from R.id.tb_bg; the field takes the camel-case form of that id.
   */
  @NonNull
  public final LinearLayout tbBg;

  private ViewCustomToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baseActionText, @NonNull FrameLayout baseBackLayout,
      @NonNull ImageView baseOrderByDates, @NonNull ImageView baseProvice,
      @NonNull TextView baseTitleText, @NonNull LinearLayout tbBg) {
    this.rootView = rootView;
    this.baseActionText = baseActionText;
    this.baseBackLayout = baseBackLayout;
    this.baseOrderByDates = baseOrderByDates;
    this.baseProvice = baseProvice;
    this.baseTitleText = baseTitleText;
    this.tbBg = tbBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ids are checked in this order: baseActionText, baseBackLayout, baseOrderByDates,
    // baseProvice, baseTitleText, then tb_bg. The first absent one is the one reported.
    missingId: {
      id = R.id.baseActionText;
      TextView baseActionText = ViewBindings.findChildViewById(rootView, id);
      if (baseActionText == null) {
        break missingId;
      }

      id = R.id.baseBackLayout;
      FrameLayout baseBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseBackLayout == null) {
        break missingId;
      }

      id = R.id.baseOrderByDates;
      ImageView baseOrderByDates = ViewBindings.findChildViewById(rootView, id);
      if (baseOrderByDates == null) {
        break missingId;
      }

      id = R.id.baseProvice;
      ImageView baseProvice = ViewBindings.findChildViewById(rootView, id);
      if (baseProvice == null) {
        break missingId;
      }

      id = R.id.baseTitleText;
      TextView baseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (baseTitleText == null) {
        break missingId;
      }

      id = R.id.tb_bg;
      LinearLayout tbBg = ViewBindings.findChildViewById(rootView, id);
      if (tbBg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new ViewCustomToolbarBinding((FrameLayout) rootView, baseActionText, baseBackLayout,
          baseOrderByDates, baseProvice, baseTitleText, tbBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
