/*
 * Wraps error_book_fragment, whose root is a FrameLayout holding text labels, linear layouts, four
 * AutoFlowLayout containers, two RecyclerViews and an ExpandableListView. inflate builds the tree
 * from the layout resource and passes it to bind. bind looks up the children in the alphabetical
 * order of the field names, from allGraspLayout to timeFlow, and stops at the first one it cannot
 * find. Only when all are found does it call the private constructor, which is the single way an
 * instance is created.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.briridex.app.yincai.R;

/**
 * Binding for error_book_fragment. Its root is a FrameLayout. All seventeen child fields are
 * required.
 */
public final class ErrorBookFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout allGraspLayout;

  @NonNull
  public final ImageView allImage;

  @NonNull
  public final TextView analysis;

  @NonNull
  public final AutoFlowLayout causeFlow;

  @NonNull
  public final AutoFlowLayout correctionFlow;

  @NonNull
  public final TextView grade;

  @NonNull
  public final LinearLayout gradeLayout;

  @NonNull
  public final RecyclerView gradeList;

  @NonNull
  public final TextView knowledge;

  @NonNull
  public final LinearLayout knowledgeLayout;

  @NonNull
  public final ExpandableListView knowledgeList;

  @NonNull
  public final TextView promotion;

  @NonNull
  public final RecyclerView questionList;

  @NonNull
  public final TextView screening;

  @NonNull
  public final LinearLayout screeningLayout;

  @NonNull
  public final AutoFlowLayout sourceFlow;

  @NonNull
  public final AutoFlowLayout timeFlow;

  /**
   * Every argument is positional and several share a type (four AutoFlowLayouts, five TextViews,
   * three LinearLayouts), so swapping two same-typed parameters still compiles but silently
   * assigns views to the wrong fields; the argument list in bind must stay in the same order.
   */
  private ErrorBookFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout allGraspLayout, @NonNull ImageView allImage,
      @NonNull TextView analysis, @NonNull AutoFlowLayout causeFlow,
      @NonNull AutoFlowLayout correctionFlow, @NonNull TextView grade,
      @NonNull LinearLayout gradeLayout, @NonNull RecyclerView gradeList,
      @NonNull TextView knowledge, @NonNull LinearLayout knowledgeLayout,
      @NonNull ExpandableListView knowledgeList, @NonNull TextView promotion,
      @NonNull RecyclerView questionList, @NonNull TextView screening,
      @NonNull LinearLayout screeningLayout, @NonNull AutoFlowLayout sourceFlow,
      @NonNull AutoFlowLayout timeFlow) {
    this.rootView = rootView;
    this.allGraspLayout = allGraspLayout;
    this.allImage = allImage;
    this.analysis = analysis;
    this.causeFlow = causeFlow;
    this.correctionFlow = correctionFlow;
    this.grade = grade;
    this.gradeLayout = gradeLayout;
    this.gradeList = gradeList;
    this.knowledge = knowledge;
    this.knowledgeLayout = knowledgeLayout;
    this.knowledgeList = knowledgeList;
    this.promotion = promotion;
    this.questionList = questionList;
    this.screening = screening;
    this.screeningLayout = screeningLayout;
    this.sourceFlow = sourceFlow;
    this.timeFlow = timeFlow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; a true attachToParent adds
    // the root afterwards and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.error_book_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorBookFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each of the seventeen steps stores its id before searching, so a break leaves id naming the
    // first absent view. For example, if knowledge (the ninth) is missing, the eight views already
    // found are discarded and the remaining eight are never searched.
    missingId: {
      id = R.id.allGraspLayout;
      LinearLayout allGraspLayout = ViewBindings.findChildViewById(rootView, id);
      if (allGraspLayout == null) {
        break missingId;
      }

      id = R.id.allImage;
      ImageView allImage = ViewBindings.findChildViewById(rootView, id);
      if (allImage == null) {
        break missingId;
      }

      id = R.id.analysis;
      TextView analysis = ViewBindings.findChildViewById(rootView, id);
      if (analysis == null) {
        break missingId;
      }

      id = R.id.causeFlow;
      // The lookup is generic, so a view that carries this id but is not an AutoFlowLayout fails
      // the implicit cast at this assignment with ClassCastException rather than with the
      // missing-id exception.
      AutoFlowLayout causeFlow = ViewBindings.findChildViewById(rootView, id);
      if (causeFlow == null) {
        break missingId;
      }

      id = R.id.correctionFlow;
      AutoFlowLayout correctionFlow = ViewBindings.findChildViewById(rootView, id);
      if (correctionFlow == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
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

      id = R.id.knowledge;
      TextView knowledge = ViewBindings.findChildViewById(rootView, id);
      if (knowledge == null) {
        break missingId;
      }

      id = R.id.knowledgeLayout;
      LinearLayout knowledgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeLayout == null) {
        break missingId;
      }

      id = R.id.knowledgeList;
      // This list is a framework ExpandableListView while gradeList and questionList are
      // RecyclerViews; the declared type must match the widget in the layout or the assignment
      // throws ClassCastException.
      ExpandableListView knowledgeList = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeList == null) {
        break missingId;
      }

      id = R.id.promotion;
      TextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.questionList;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.screening;
      TextView screening = ViewBindings.findChildViewById(rootView, id);
      if (screening == null) {
        break missingId;
      }

      id = R.id.screeningLayout;
      LinearLayout screeningLayout = ViewBindings.findChildViewById(rootView, id);
      if (screeningLayout == null) {
        break missingId;
      }

      id = R.id.sourceFlow;
      AutoFlowLayout sourceFlow = ViewBindings.findChildViewById(rootView, id);
      if (sourceFlow == null) {
        break missingId;
      }

      id = R.id.timeFlow;
      AutoFlowLayout timeFlow = ViewBindings.findChildViewById(rootView, id);
      if (timeFlow == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type throws ClassCastException here even
      // though every child was found.
      return new ErrorBookFragmentBinding((FrameLayout) rootView, allGraspLayout, allImage, analysis,
          causeFlow, correctionFlow, grade, gradeLayout, gradeList, knowledge, knowledgeLayout,
          knowledgeList, promotion, questionList, screening, screeningLayout, sourceFlow, timeFlow);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing timeFlow
    // gives a message ending in ":id/timeFlow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
