/*
 * Holds typed references to the views of the mathematics_study_fragment layout, whose root is a
 * FrameLayout. Either inflate overload inflates the layout and passes the root to bind, or a
 * caller binds an existing root directly. bind finds each required child by id in a fixed order,
 * throws on the first one absent, and otherwise hands all of them to the private constructor,
 * which stores them in final fields. Unlike the activity binding in the same package, it has no
 * progress bar or nested title binding, and webLayout is kept as a plain View.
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

public final class MathematicsStudyFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to FrameLayout only after every child lookup
   * succeeds, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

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
   * Typed only as View, so callers need a cast before using any container or widget methods on it.
   */
  @NonNull
  public final View webLayout;

  @NonNull
  public final FrameLayout webView;

  private MathematicsStudyFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout catalogueLayout, @NonNull TextView chapterGrasp,
      @NonNull NestedScrollView choiceBook, @NonNull ImageView cutGradeImage,
      @NonNull LinearLayout cutGradeLayout, @NonNull TextView cutGradeText,
      @NonNull AutoFlowLayout gradeFlow, @NonNull LinearLayout gradeLayout,
      @NonNull RecyclerView gradeList, @NonNull ImageView graspImage,
      @NonNull RelativeLayout haveBook, @NonNull LinearLayout menuLayout,
      @NonNull AutoFlowLayout minutiaFlow, @NonNull LinearLayout minutiaLayout,
      @NonNull TextView minutiaText, @NonNull FrameLayout notBook, @NonNull Button openButton,
      @NonNull ImageView openImage, @NonNull LinearLayout reportLayout,
      @NonNull AutoFlowLayout sectionFlow, @NonNull LinearLayout sectionLayout,
      @NonNull ExpandableListView sectionList, @NonNull TextView sectionText,
      @NonNull LinearLayout startLayout, @NonNull View webLayout, @NonNull FrameLayout webView) {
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
    this.reportLayout = reportLayout;
    this.sectionFlow = sectionFlow;
    this.sectionLayout = sectionLayout;
    this.sectionList = sectionList;
    this.sectionText = sectionText;
    this.startLayout = startLayout;
    this.webLayout = webLayout;
    this.webView = webView;
  }

  /**
   * Returns the FrameLayout root itself rather than View, so callers attaching or measuring it
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the root receives no layout
   * parameters from a container.
   */
  @NonNull
  public static MathematicsStudyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathematicsStudyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies the
    // root's layout parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.mathematics_study_fragment, parent, false);
    // A true flag with a null parent makes the addView call throw NullPointerException, so bind
    // never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks required children one by one in the order written, overwriting id before each lookup,
   * so the thrown message names only the first missing view: with both gradeList and startLayout
   * absent, it reports gradeList.
   */
  @NonNull
  public static MathematicsStudyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.catalogueLayout;
      // A null result means no view with this id was found under rootView. The generic result is
      // cast at the assignment, so a view with the right id but another class throws
      // ClassCastException here rather than counting as missing.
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

      id = R.id.webLayout;
      // Declared as View, so any class of view carrying this id is accepted here without a cast
      // failure.
      View webLayout = ViewBindings.findChildViewById(rootView, id);
      if (webLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the FrameLayout cast depends on the layout's
      // root element, and the argument order must mirror the constructor's.
      return new MathematicsStudyFragmentBinding((FrameLayout) rootView, catalogueLayout,
          chapterGrasp, choiceBook, cutGradeImage, cutGradeLayout, cutGradeText, gradeFlow,
          gradeLayout, gradeList, graspImage, haveBook, menuLayout, minutiaFlow, minutiaLayout,
          minutiaText, notBook, openButton, openImage, reportLayout, sectionFlow, sectionLayout,
          sectionList, sectionText, startLayout, webLayout, webView);
    }
    // getResourceName gives the id's full name, such as package:type/entry, making the message
    // readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised from bind, so both inflate overloads propagate it; a binding with a missing view is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
