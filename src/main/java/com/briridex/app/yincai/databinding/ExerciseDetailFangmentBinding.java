/*
 * Binds the exercise_detail_fangment layout, rooted in a FrameLayout, to thirteen public view
 * fields: two WebViews, two RecyclerViews, four TextViews, an ImageView, two containers, a
 * NestedScrollView and an AutoFlowLayout. inflate creates the view tree and hands its root to
 * bind, which resolves every field by ID before the private constructor runs, so a returned
 * binding has no null fields. The class only locates views and sets no content on them. A layout
 * lacking any one of these IDs makes bind throw rather than return a partial binding.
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

public final class ExerciseDetailFangmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as FrameLayout because bind casts the inflated
   * root to that.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView analysisWeb;

  @NonNull
  public final TextView centreText;

  @NonNull
  public final FrameLayout choiceLayout;

  @NonNull
  public final RecyclerView choiceList;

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

  private ExerciseDetailFangmentBinding(@NonNull FrameLayout rootView,
      @NonNull WebView analysisWeb, @NonNull TextView centreText,
      @NonNull FrameLayout choiceLayout, @NonNull RecyclerView choiceList,
      @NonNull ImageView drawingImage, @NonNull LinearLayout drawingLayout,
      @NonNull NestedScrollView explainLayout, @NonNull AutoFlowLayout flowLayout,
      @NonNull TextView quesIndexText, @NonNull TextView rightText,
      @NonNull RecyclerView stemChildrenList, @NonNull WebView stemWeb,
      @NonNull TextView yoursText) {
    this.rootView = rootView;
    this.analysisWeb = analysisWeb;
    this.centreText = centreText;
    this.choiceLayout = choiceLayout;
    this.choiceList = choiceList;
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
  public static ExerciseDetailFangmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseDetailFangmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false returns the layout root rather than the parent, which bind requires; a
    // given parent still provides layout params for that root.
    View root = inflater.inflate(R.layout.exercise_detail_fangment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call, so callers passing true must
      // supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseDetailFangmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // The thirteen lookups run in alphabetical order of their IDs and each assigns id first, so
    // the exception names the first missing view in that order; if both choiceList and stemWeb
    // were absent, only choiceList is reported.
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

      id = R.id.choiceList;
      // Each found view is cast to the field's declared type, so the layout's view with this ID
      // must be a RecyclerView or the assignment throws ClassCastException.
      RecyclerView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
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

      // Constructor arguments follow the same order as the lookups and fields; the root cast
      // requires the layout root to be a FrameLayout.
      return new ExerciseDetailFangmentBinding((FrameLayout) rootView, analysisWeb, centreText,
          choiceLayout, choiceList, drawingImage, drawingLayout, explainLayout, flowLayout,
          quesIndexText, rightText, stemChildrenList, stemWeb, yoursText);
    }
    // Only reached via a break; the resource name of the last assigned id identifies the missing
    // view in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
