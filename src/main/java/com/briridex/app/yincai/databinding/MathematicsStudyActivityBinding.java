/*
 * Holds typed references to the views of the mathematics_study_activity layout, so callers need no
 * findViewById lookups of their own. Either inflate overload inflates that layout and hands the
 * root to bind, or a caller passes an already inflated root to bind directly. bind finds each
 * required child by id, stops at the first one absent and throws, and otherwise passes every view
 * to the private constructor, which stores them in final fields. The title area is wrapped in its
 * own TitleLayoutBinding rather than kept as a bare view, and getRoot returns the RelativeLayout
 * that bind was given.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.briridex.app.yincai.R;

public final class MathematicsStudyActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it receives to RelativeLayout
   * only after every child lookup succeeds, so a root of another class fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout catalogueLayout;

  @NonNull
  public final TextView chapterGrasp;

  @NonNull
  public final NestedScrollView choiceBook;

  @NonNull
  public final ImageView cutGradeImage;

  @NonNull
  public final LinearLayout cutGradeLayout;

  @NonNull
  public final TextView cutGradeText;

  @NonNull
  public final AutoFlowLayout gradeFlow;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final RecyclerView gradeList;

  @NonNull
  public final ImageView graspImage;

  @NonNull
  public final RelativeLayout haveBook;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final AutoFlowLayout minutiaFlow;

  @NonNull
  public final LinearLayout minutiaLayout;

  @NonNull
  public final TextView minutiaText;

  @NonNull
  public final FrameLayout notBook;

  @NonNull
  public final Button openButton;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final AutoFlowLayout sectionFlow;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final ExpandableListView sectionList;

  @NonNull
  public final TextView sectionText;

  @NonNull
  public final LinearLayout startLayout;

  /**
   * A nested binding rather than a view: bind passes the view with id titleLayout to
   * TitleLayoutBinding.bind and stores the result, so the title's own children are reached through
   * this object.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final FrameLayout webLayout;

  @NonNull
  public final FrameLayout webView;

  private MathematicsStudyActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout catalogueLayout, @NonNull TextView chapterGrasp,
      @NonNull NestedScrollView choiceBook, @NonNull ImageView cutGradeImage,
      @NonNull LinearLayout cutGradeLayout, @NonNull TextView cutGradeText,
      @NonNull AutoFlowLayout gradeFlow, @NonNull LinearLayout gradeLayout,
      @NonNull RecyclerView gradeList, @NonNull ImageView graspImage,
      @NonNull RelativeLayout haveBook, @NonNull LinearLayout menuLayout,
      @NonNull AutoFlowLayout minutiaFlow, @NonNull LinearLayout minutiaLayout,
      @NonNull TextView minutiaText, @NonNull FrameLayout notBook, @NonNull Button openButton,
      @NonNull ImageView openImage, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout reportLayout, @NonNull AutoFlowLayout sectionFlow,
      @NonNull LinearLayout sectionLayout, @NonNull ExpandableListView sectionList,
      @NonNull TextView sectionText, @NonNull LinearLayout startLayout,
      @NonNull TitleLayoutBinding titleLayout, @NonNull FrameLayout webLayout,
      @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.catalogueLayout = catalogueLayout;
    this.chapterGrasp = chapterGrasp;
    this.choiceBook = choiceBook;
    this.cutGradeImage = cutGradeImage;
    this.cutGradeLayout = cutGradeLayout;
    this.cutGradeText = cutGradeText;
    this.gradeFlow = gradeFlow;
    this.gradeLayout = gradeLayout;
    this.gradeList = gradeList;
    this.graspImage = graspImage;
    this.haveBook = haveBook;
    this.menuLayout = menuLayout;
    this.minutiaFlow = minutiaFlow;
    this.minutiaLayout = minutiaLayout;
    this.minutiaText = minutiaText;
    this.notBook = notBook;
    this.openButton = openButton;
    this.openImage = openImage;
    this.progressBar = progressBar;
    this.reportLayout = reportLayout;
    this.sectionFlow = sectionFlow;
    this.sectionLayout = sectionLayout;
    this.sectionList = sectionList;
    this.sectionText = sectionText;
    this.startLayout = startLayout;
    this.titleLayout = titleLayout;
    this.webLayout = webLayout;
    this.webView = webView;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get the
   * concrete root without a cast; it returns the same view bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent the root gets no layout parameters
   * from a container, and the caller must attach the root itself.
   */
  @NonNull
  public static MathematicsStudyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathematicsStudyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build the root's layout parameters
    // and never attaches it; attaching happens in the explicit addView below, after which bind
    // still runs on the same root.
    View root = inflater.inflate(R.layout.mathematics_study_activity, parent, false);
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by id in a fixed order and builds the binding only when all are
   * found. Because id is overwritten before each lookup, a failure reports only the first missing
   * view in that order: if chapterGrasp and webView were both absent, the exception names
   * chapterGrasp.
   */
  @NonNull
  public static MathematicsStudyActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.catalogueLayout;
      // findChildViewById returns null when no view with this id is found under rootView, which
      // each null test below relies on. Its generic result is cast at this assignment, so a view
      // with this id but another class throws ClassCastException here instead of returning null.
      LinearLayout catalogueLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogueLayout == null) {
        break missingId;
      }

      id = R.id.chapterGrasp;
      TextView chapterGrasp = ViewBindings.findChildViewById(rootView, id);
      if (chapterGrasp == null) {
        break missingId;
      }

      id = R.id.choiceBook;
      NestedScrollView choiceBook = ViewBindings.findChildViewById(rootView, id);
      if (choiceBook == null) {
        break missingId;
      }

      id = R.id.cutGradeImage;
      ImageView cutGradeImage = ViewBindings.findChildViewById(rootView, id);
      if (cutGradeImage == null) {
        break missingId;
      }

      id = R.id.cutGradeLayout;
      LinearLayout cutGradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cutGradeLayout == null) {
        break missingId;
      }

      id = R.id.cutGradeText;
      TextView cutGradeText = ViewBindings.findChildViewById(rootView, id);
      if (cutGradeText == null) {
        break missingId;
      }

      id = R.id.gradeFlow;
      AutoFlowLayout gradeFlow = ViewBindings.findChildViewById(rootView, id);
      if (gradeFlow == null) {
        break missingId;
      }

      id = R.id.gradeLayout;
      LinearLayout gradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gradeLayout == null) {
        break missingId;
      }

      id = R.id.gradeList;
      RecyclerView gradeList = ViewBindings.findChildViewById(rootView, id);
      if (gradeList == null) {
        break missingId;
      }

      id = R.id.graspImage;
      ImageView graspImage = ViewBindings.findChildViewById(rootView, id);
      if (graspImage == null) {
        break missingId;
      }

      id = R.id.haveBook;
      RelativeLayout haveBook = ViewBindings.findChildViewById(rootView, id);
      if (haveBook == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.minutiaFlow;
      AutoFlowLayout minutiaFlow = ViewBindings.findChildViewById(rootView, id);
      if (minutiaFlow == null) {
        break missingId;
      }

      id = R.id.minutiaLayout;
      LinearLayout minutiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (minutiaLayout == null) {
        break missingId;
      }

      id = R.id.minutiaText;
      TextView minutiaText = ViewBindings.findChildViewById(rootView, id);
      if (minutiaText == null) {
        break missingId;
      }

      id = R.id.notBook;
      FrameLayout notBook = ViewBindings.findChildViewById(rootView, id);
      if (notBook == null) {
        break missingId;
      }

      id = R.id.openButton;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.openImage;
      ImageView openImage = ViewBindings.findChildViewById(rootView, id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportLayout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.sectionFlow;
      AutoFlowLayout sectionFlow = ViewBindings.findChildViewById(rootView, id);
      if (sectionFlow == null) {
        break missingId;
      }

      id = R.id.sectionLayout;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = R.id.sectionList;
      ExpandableListView sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.sectionText;
      TextView sectionText = ViewBindings.findChildViewById(rootView, id);
      if (sectionText == null) {
        break missingId;
      }

      id = R.id.startLayout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Looked up as a plain View because it is handed to TitleLayoutBinding.bind rather than
      // stored directly.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Built before webLayout and webView are checked, so if either of those is missing, this
      // nested binding is created and then dropped when the exception is thrown.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.webLayout;
      FrameLayout webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // RelativeLayout, and the argument order must match the constructor's parameter order.
      return new MathematicsStudyActivityBinding((RelativeLayout) rootView, catalogueLayout,
          chapterGrasp, choiceBook, cutGradeImage, cutGradeLayout, cutGradeText, gradeFlow,
          gradeLayout, gradeList, graspImage, haveBook, menuLayout, minutiaFlow, minutiaLayout,
          minutiaText, notBook, openButton, openImage, progressBar, reportLayout, sectionFlow,
          sectionLayout, sectionList, sectionText, startLayout, binding_titleLayout, webLayout,
          webView);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the message
    // names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads pass it on to their callers; no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
