/*
 * Binds the exercise_detail_paint_fangment layout, a FrameLayout root, to twelve public view
 * fields; the set matches ExerciseDetailFangmentBinding except that there is no choiceList.
 * inflate produces the view tree and passes its root to bind, which finds every child by ID before
 * calling the private constructor, so a binding is either complete or not created at all. Fields
 * such as analysisWeb and rightText share ID names with the other bindings, so each lookup is
 * searched under this root only and each declared type must match this layout's view.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.briridex.app.yincai.R;

public final class ExerciseDetailPaintFangmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView analysisWeb;

  @NonNull
  public final TextView centreText;

  @NonNull
  public final FrameLayout choiceLayout;

  @NonNull
  public final ImageView drawingImage;

  @NonNull
  public final LinearLayout drawingLayout;

  @NonNull
  public final NestedScrollView explainLayout;

  @NonNull
  public final AutoFlowLayout flowLayout;

  @NonNull
  public final TextView quesIndexText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RecyclerView stemChildrenList;

  @NonNull
  public final WebView stemWeb;

  @NonNull
  public final TextView yoursText;

  /**
   * Parameter order mirrors the field order and the lookup order in bind; adding a view means
   * updating all three consistently.
   */
  private ExerciseDetailPaintFangmentBinding(@NonNull FrameLayout rootView,
      @NonNull WebView analysisWeb, @NonNull TextView centreText,
      @NonNull FrameLayout choiceLayout, @NonNull ImageView drawingImage,
      @NonNull LinearLayout drawingLayout, @NonNull NestedScrollView explainLayout,
      @NonNull AutoFlowLayout flowLayout, @NonNull TextView quesIndexText,
      @NonNull TextView rightText, @NonNull RecyclerView stemChildrenList,
      @NonNull WebView stemWeb, @NonNull TextView yoursText) {
    this.rootView = rootView;
    this.analysisWeb = analysisWeb;
    this.centreText = centreText;
    this.choiceLayout = choiceLayout;
    this.drawingImage = drawingImage;
    this.drawingLayout = drawingLayout;
    this.explainLayout = explainLayout;
    this.flowLayout = flowLayout;
    this.quesIndexText = quesIndexText;
    this.rightText = rightText;
    this.stemChildrenList = stemChildrenList;
    this.stemWeb = stemWeb;
    this.yoursText = yoursText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDetailPaintFangmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDetailPaintFangmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the call returns the layout root, not the parent, which is the view bind
    // expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.exercise_detail_paint_fangment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDetailPaintFangmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in alphabetical order of ID and each assigns id first, so the first missing one
    // in that order is reported; e.g. if centreText is missing, id stays R.id.centreText and the
    // remaining ten lookups are skipped.
    missingId: {
      id = R.id.analysisWeb;
      WebView analysisWeb = ViewBindings.findChildViewById(rootView, id);
      if (analysisWeb == null) {
        break missingId;
      }

      id = R.id.centreText;
      TextView centreText = ViewBindings.findChildViewById(rootView, id);
      if (centreText == null) {
        break missingId;
      }

      id = R.id.choiceLayout;
      FrameLayout choiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.drawingImage;
      ImageView drawingImage = ViewBindings.findChildViewById(rootView, id);
      if (drawingImage == null) {
        break missingId;
      }

      id = R.id.drawingLayout;
      LinearLayout drawingLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingLayout == null) {
        break missingId;
      }

      id = R.id.explainLayout;
      NestedScrollView explainLayout = ViewBindings.findChildViewById(rootView, id);
      if (explainLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      // AutoFlowLayout comes from the com.example.library package; the view with this ID must be
      // that class for the cast to succeed.
      AutoFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.quesIndexText;
      TextView quesIndexText = ViewBindings.findChildViewById(rootView, id);
      if (quesIndexText == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.stemChildrenList;
      RecyclerView stemChildrenList = ViewBindings.findChildViewById(rootView, id);
      if (stemChildrenList == null) {
        break missingId;
      }

      id = R.id.stemWeb;
      WebView stemWeb = ViewBindings.findChildViewById(rootView, id);
      if (stemWeb == null) {
        break missingId;
      }

      id = R.id.yoursText;
      TextView yoursText = ViewBindings.findChildViewById(rootView, id);
      if (yoursText == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of the layout; other root types throw
      // ClassCastException.
      return new ExerciseDetailPaintFangmentBinding((FrameLayout) rootView, analysisWeb, centreText,
          choiceLayout, drawingImage, drawingLayout, explainLayout, flowLayout, quesIndexText,
          rightText, stemChildrenList, stemWeb, yoursText);
    }
    // Reached only after a break; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
