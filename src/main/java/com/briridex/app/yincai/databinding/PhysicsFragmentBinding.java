/*
 * Binds the physics_fragment layout, a FrameLayout root containing four LinearLayout sections, two
 * FrameLayout containers, a TextView, and a RadioGroup with two RadioButtons. inflate creates the
 * view tree and hands its root to bind. bind resolves the ten children by id in field declaration
 * order and throws a NullPointerException naming the first one it cannot find. All references are
 * final and fixed at construction; the binding keeps no other state.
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

/**
 * A view binding class for the layout physics_fragment.xml.
 */
public final class PhysicsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so the view at this id must be a LinearLayout or the assignment in bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout learnLayout;

  @NonNull
  public final LinearLayout mockLayout;

  @NonNull
  public final FrameLayout physicsStudyLayout;

  @NonNull
  public final FrameLayout physicsTrainLayout;

  @NonNull
  public final TextView qumText;

  /**
   * The two radio buttons are looked up by their own ids, not through studyRadioGroup, so each
   * must carry its own id in the layout.
   */
  @NonNull
  public final RadioButton studyRadio;

  @NonNull
  public final RadioGroup studyRadioGroup;

  @NonNull
  public final RadioButton trainRadio;

  private PhysicsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout learnLayout, @NonNull LinearLayout mockLayout,
      @NonNull FrameLayout physicsStudyLayout, @NonNull FrameLayout physicsTrainLayout,
      @NonNull TextView qumText, @NonNull RadioButton studyRadio,
      @NonNull RadioGroup studyRadioGroup, @NonNull RadioButton trainRadio) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.errorLayout = errorLayout;
    this.learnLayout = learnLayout;
    this.mockLayout = mockLayout;
    this.physicsStudyLayout = physicsStudyLayout;
    this.physicsTrainLayout = physicsTrainLayout;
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
  public static PhysicsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhysicsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, attaching is done by addView after inflation, so a null parent
    // requires attachToParent false.
    View root = inflater.inflate(R.layout.physics_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhysicsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups start here; when several ids are missing, the exception names the first one in
      // this sequence.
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

      id = R.id.mockLayout;
      LinearLayout mockLayout = ViewBindings.findChildViewById(rootView, id);
      if (mockLayout == null) {
        break missingId;
      }

      id = R.id.physicsStudyLayout;
      FrameLayout physicsStudyLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicsStudyLayout == null) {
        break missingId;
      }

      id = R.id.physicsTrainLayout;
      FrameLayout physicsTrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicsTrainLayout == null) {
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

      // Last lookup; only when trainRadio is found does bind reach the constructor.
      id = R.id.trainRadio;
      RadioButton trainRadio = ViewBindings.findChildViewById(rootView, id);
      if (trainRadio == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws a ClassCastException
      // instead of the NullPointerException used for missing children.
      return new PhysicsFragmentBinding((FrameLayout) rootView, constraintLayout, errorLayout,
          learnLayout, mockLayout, physicsStudyLayout, physicsTrainLayout, qumText, studyRadio,
          studyRadioGroup, trainRadio);
    }
    // getResourceName turns the int id left by the failed step into its resource name, so the
    // message identifies the view even though only the number was tracked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
