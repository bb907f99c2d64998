/*
 * Holds the ten named views of the mathematics_fragment layout under a FrameLayout root: four
 * LinearLayouts, two FrameLayouts, a TextView, a RadioGroup and two RadioButtons. inflate creates
 * the tree, and bind resolves every view by ID in declaration order. bind returns a binding only
 * when all ten are found. On the first absent ID, it throws a NullPointerException naming that
 * resource, so callers never see a partly filled binding.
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

public final class MathematicsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed LinearLayout despite its name, so code that needs ConstraintLayout methods will not find
   * them on this field.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout learnLayout;

  /**
   * mathStudyLayout and mathTrainLayout are both FrameLayouts, so mixing them up in the
   * constructor call would still compile.
   */
  @NonNull
  public final FrameLayout mathStudyLayout;

  @NonNull
  public final FrameLayout mathTrainLayout;

  @NonNull
  public final LinearLayout mockLayout;

  @NonNull
  public final TextView qumText;

  @NonNull
  public final RadioButton studyRadio;

  /**
   * Found by ID independently of studyRadio and trainRadio; nothing here links the group to its
   * buttons or sets which one is checked.
   */
  @NonNull
  public final RadioGroup studyRadioGroup;

  @NonNull
  public final RadioButton trainRadio;

  private MathematicsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout learnLayout, @NonNull FrameLayout mathStudyLayout,
      @NonNull FrameLayout mathTrainLayout, @NonNull LinearLayout mockLayout,
      @NonNull TextView qumText, @NonNull RadioButton studyRadio,
      @NonNull RadioGroup studyRadioGroup, @NonNull RadioButton trainRadio) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.errorLayout = errorLayout;
    this.learnLayout = learnLayout;
    this.mathStudyLayout = mathStudyLayout;
    this.mathTrainLayout = mathTrainLayout;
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
  public static MathematicsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathematicsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mathematics_fragment, parent, false);
    // Attaching is done here rather than by the inflater so that bind always receives the layout's
    // own root, not the parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathematicsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out with id still naming the view just tried. For example, if
    // mockLayout is absent, the five views before it were found, and the message names mockLayout
    // even if later views are also missing.
    missingId: {
      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.mathStudyLayout;
      FrameLayout mathStudyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mathStudyLayout == null) {
        break missingId;
      }

      id = R.id.mathTrainLayout;
      FrameLayout mathTrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mathTrainLayout == null) {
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

      id = R.id.trainRadio;
      RadioButton trainRadio = ViewBindings.findChildViewById(rootView, id);
      if (trainRadio == null) {
        break missingId;
      }

      // If all ten lookups succeed but the root is not a FrameLayout, this cast throws
      // ClassCastException instead of producing the missing-view message.
      return new MathematicsFragmentBinding((FrameLayout) rootView, constraintLayout, errorLayout,
          learnLayout, mathStudyLayout, mathTrainLayout, mockLayout, qumText, studyRadio,
          studyRadioGroup, trainRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
