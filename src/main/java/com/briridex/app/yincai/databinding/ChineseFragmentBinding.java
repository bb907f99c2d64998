/*
 * View binding for the chinese_fragment layout, exposing twelve child views of a root FrameLayout:
 * three FrameLayout containers, four LinearLayout sections, a TextView, a RadioGroup and three
 * RadioButtons. A binding is created either through inflate, which builds the layout and hands its
 * root to bind, or through bind directly on an existing tree. bind fetches each child in
 * declaration order and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class ChineseFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton conciseRadio;

  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final FrameLayout englishConciseLayout;

  @NonNull
  public final FrameLayout englishStudyLayout;

  @NonNull
  public final FrameLayout englishTrainLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout learnLayout;

  @NonNull
  public final LinearLayout mockLayout;

  @NonNull
  public final TextView qumText;

  @NonNull
  public final RadioButton studyRadio;

  @NonNull
  public final RadioGroup studyRadioGroup;

  @NonNull
  public final RadioButton trainRadio;

  /**
   * Takes every view already resolved by bind. All twelve are stored as final fields, so a binding
   * never changes which views it points to.
   */
  private ChineseFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton conciseRadio, @NonNull LinearLayout constraintLayout,
      @NonNull FrameLayout englishConciseLayout, @NonNull FrameLayout englishStudyLayout,
      @NonNull FrameLayout englishTrainLayout, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout learnLayout, @NonNull LinearLayout mockLayout,
      @NonNull TextView qumText, @NonNull RadioButton studyRadio,
      @NonNull RadioGroup studyRadioGroup, @NonNull RadioButton trainRadio) {
    this.rootView = rootView;
    this.conciseRadio = conciseRadio;
    this.constraintLayout = constraintLayout;
    this.englishConciseLayout = englishConciseLayout;
    this.englishStudyLayout = englishStudyLayout;
    this.englishTrainLayout = englishTrainLayout;
    this.errorLayout = errorLayout;
    this.learnLayout = learnLayout;
    this.mockLayout = mockLayout;
    this.qumText = qumText;
    this.studyRadio = studyRadio;
    this.studyRadioGroup = studyRadioGroup;
    this.trainRadio = trainRadio;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChineseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChineseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false even when attachToParent is true, so the inflater
    // returns the layout's own root rather than parent and bind sees the right view. parent is
    // then required to be non-null.
    View root = inflater.inflate(R.layout.chinese_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChineseFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step first stores the id it is about to look up, so whichever lookup fails leaves its
    // own id behind when the labeled block is exited.
    missingId: {
      id = R.id.conciseRadio;
      // The lookup is generic, so a view with this id but a different class would raise
      // ClassCastException here rather than the missing-view error.
      RadioButton conciseRadio = ViewBindings.findChildViewById(rootView, id);
      if (conciseRadio == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.englishConciseLayout;
      FrameLayout englishConciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishConciseLayout == null) {
        break missingId;
      }

      id = R.id.englishStudyLayout;
      FrameLayout englishStudyLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishStudyLayout == null) {
        break missingId;
      }

      id = R.id.englishTrainLayout;
      FrameLayout englishTrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (englishTrainLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.learnLayout;
      LinearLayout learnLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnLayout == null) {
        break missingId;
      }

      id = R.id.mockLayout;
      LinearLayout mockLayout = ViewBindings.findChildViewById(rootView, id);
      if (mockLayout == null) {
        break missingId;
      }

      id = R.id.qumText;
      TextView qumText = ViewBindings.findChildViewById(rootView, id);
      if (qumText == null) {
        break missingId;
      }

      id = R.id.studyRadio;
      RadioButton studyRadio = ViewBindings.findChildViewById(rootView, id);
      if (studyRadio == null) {
        break missingId;
      }

      id = R.id.studyRadioGroup;
      RadioGroup studyRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (studyRadioGroup == null) {
        break missingId;
      }

      // Last of the twelve checks. If conciseRadio and trainRadio were both missing, the message
      // would name conciseRadio, since it is checked first.
      id = R.id.trainRadio;
      RadioButton trainRadio = ViewBindings.findChildViewById(rootView, id);
      if (trainRadio == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails.
      return new ChineseFragmentBinding((FrameLayout) rootView, conciseRadio, constraintLayout,
          englishConciseLayout, englishStudyLayout, englishTrainLayout, errorLayout, learnLayout,
          mockLayout, qumText, studyRadio, studyRadioGroup, trainRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
