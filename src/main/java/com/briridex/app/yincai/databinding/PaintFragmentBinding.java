/*
 * Binds the paint_fragment layout, a LinearLayout whose children include a PaintView drawing
 * surface, an HVScrollView, several ImageView buttons, a CircleView, a picture result overlay and
 * a settings panel. Both inflate overloads delegate to bind, which resolves fourteen children by
 * id in a fixed order. If any is not found, bind throws a NullPointerException naming the first
 * missing id. The one field not looked up is rlContainer: bind fills it with the root itself, so
 * it and getRoot refer to the same LinearLayout. All fields are final and set once in the private
 * constructor.
 */
package com.briridex.app.yincai.databinding;

import android.king.signature.view.CircleView;
import android.king.signature.view.HVScrollView;
import android.king.signature.view.PaintView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

/**
 * A view binding class for the layout paint_fragment.xml.
 */
public final class PaintFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnHand;

  @NonNull
  public final ImageView btnPen;

  @NonNull
  public final ImageView btnRedo;

  /**
   * Typed as CircleView rather than ImageView, so callers reach CircleView methods without a cast.
   */
  @NonNull
  public final CircleView btnSetting;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final ImageView keyboardImage;

  @NonNull
  public final PaintView paintView;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView pictureResultClose;

  @NonNull
  public final ImageView pictureResultImage;

  @NonNull
  public final FrameLayout pictureResultLayout;

  /**
   * Same object as rootView, because bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final HVScrollView scrollView;

  @NonNull
  public final RelativeLayout setting;

  /**
   * Takes the root followed by fifteen views in field declaration order. The argument order must
   * match the call at the end of bind, because many parameters share the ImageView type and a swap
   * would pass the type checker unnoticed.
   */
  private PaintFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClear,
      @NonNull ImageView btnHand, @NonNull ImageView btnPen, @NonNull ImageView btnRedo,
      @NonNull CircleView btnSetting, @NonNull ImageView btnUndo,
      @NonNull ImageView keyboardImage, @NonNull PaintView paintView,
      @NonNull ImageView pictureImage, @NonNull ImageView pictureResultClose,
      @NonNull ImageView pictureResultImage, @NonNull FrameLayout pictureResultLayout,
      @NonNull LinearLayout rlContainer, @NonNull HVScrollView scrollView,
      @NonNull RelativeLayout setting) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnHand = btnHand;
    this.btnPen = btnPen;
    this.btnRedo = btnRedo;
    this.btnSetting = btnSetting;
    this.btnUndo = btnUndo;
    this.keyboardImage = keyboardImage;
    this.paintView = paintView;
    this.pictureImage = pictureImage;
    this.pictureResultClose = pictureResultClose;
    this.pictureResultImage = pictureResultImage;
    this.pictureResultLayout = pictureResultLayout;
    this.rlContainer = rlContainer;
    this.scrollView = scrollView;
    this.setting = setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.paint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaintFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing, only the first one reached is
      // reported.
      id = R.id.btn_clear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_hand;
      ImageView btnHand = ViewBindings.findChildViewById(rootView, id);
      if (btnHand == null) {
        break missingId;
      }

      id = R.id.btn_pen;
      ImageView btnPen = ViewBindings.findChildViewById(rootView, id);
      if (btnPen == null) {
        break missingId;
      }

      id = R.id.btn_redo;
      ImageView btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      // The result is assigned to a CircleView variable, so a view of another class at this id
      // fails with a ClassCastException rather than the missing-view exception.
      CircleView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.keyboardImage;
      ImageView keyboardImage = ViewBindings.findChildViewById(rootView, id);
      if (keyboardImage == null) {
        break missingId;
      }

      id = R.id.paint_view;
      PaintView paintView = ViewBindings.findChildViewById(rootView, id);
      if (paintView == null) {
        break missingId;
      }

      id = R.id.pictureImage;
      ImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.pictureResultClose;
      ImageView pictureResultClose = ViewBindings.findChildViewById(rootView, id);
      if (pictureResultClose == null) {
        break missingId;
      }

      id = R.id.pictureResultImage;
      ImageView pictureResultImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureResultImage == null) {
        break missingId;
      }

      id = R.id.pictureResultLayout;
      FrameLayout pictureResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictureResultLayout == null) {
        break missingId;
      }

      // No lookup or null check here: the root view itself becomes rlContainer, so this step
      // cannot fail, and id keeps its previous value without effect.
      LinearLayout rlContainer = (LinearLayout) rootView;

      id = R.id.scrollView;
      HVScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting;
      RelativeLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast again and passed
      // alongside rlContainer, which is the same object.
      return new PaintFragmentBinding((LinearLayout) rootView, btnClear, btnHand, btnPen, btnRedo,
          btnSetting, btnUndo, keyboardImage, paintView, pictureImage, pictureResultClose,
          pictureResultImage, pictureResultLayout, rlContainer, scrollView, setting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
