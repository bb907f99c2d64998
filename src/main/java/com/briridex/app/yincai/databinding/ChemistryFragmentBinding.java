/*
 * View binding for the chemistry_fragment layout, exposing ten child views of its root
 * FrameLayout: two FrameLayout containers, four LinearLayout sections, a TextView, a RadioGroup
 * and two RadioButtons. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks up each child in turn and constructs the binding only when all ten are found.
 * The first miss ends the lookups and raises a NullPointerException carrying that id's resource
 * name.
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

public final class ChemistryFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout chemistryStudyLayout;

  @NonNull
  public final FrameLayout chemistryTrainLayout;

  @NonNull
  public final LinearLayout constraintLayout;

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
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private ChemistryFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chemistryStudyLayout, @NonNull FrameLayout chemistryTrainLayout,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout learnLayout, @NonNull LinearLayout mockLayout,
      @NonNull TextView qumText, @NonNull RadioButton studyRadio,
      @NonNull RadioGroup studyRadioGroup, @NonNull RadioButton trainRadio) {
    this.rootView = rootView;
    this.chemistryStudyLayout = chemistryStudyLayout;
    this.chemistryTrainLayout = chemistryTrainLayout;
    this.constraintLayout = constraintLayout;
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
  public static ChemistryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are ignored, since
    // LayoutInflater needs a parent to generate layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChemistryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. When attachToParent is true it is added to
    // parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.chemistry_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChemistryFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // findChildViewById searches below the root, not the root itself. id always holds the id of
    // the lookup in progress, so a break leaves exactly that id for the error message.
    missingId: {
      id = R.id.chemistryStudyLayout;
      FrameLayout chemistryStudyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chemistryStudyLayout == null) {
        break missingId;
      }

      id = R.id.chemistryTrainLayout;
      FrameLayout chemistryTrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (chemistryTrainLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      LinearLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Order matters for reporting: if errorLayout and qumText were both absent, the chain stops
      // here and the exception names errorLayout, never reaching qumText.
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

      id = R.id.trainRadio;
      RadioButton trainRadio = ViewBindings.findChildViewById(rootView, id);
      if (trainRadio == null) {
        break missingId;
      }

      // The root cast requires the layout to have a FrameLayout at its top.
      return new ChemistryFragmentBinding((FrameLayout) rootView, chemistryStudyLayout,
          chemistryTrainLayout, constraintLayout, errorLayout, learnLayout, mockLayout, qumText,
          studyRadio, studyRadioGroup, trainRadio);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
