/*
 * Holds typed references to the views of the my_fragment layout, so callers reach them without
 * repeated lookups. Either inflate method builds the view tree from that layout and hands its root
 * to bind. bind finds each required child by id, stops at the first one that is absent and throws,
 * and otherwise passes every view to the private constructor. The resulting object keeps those
 * references in final fields for its whole life, and getRoot returns the root that was bound.
 * Callers use inflate to get a new tree, or bind when the tree already exists.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkLayout1;

  @NonNull
  public final LinearLayout checkLayout2;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox10;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final CheckBox checkbox4;

  @NonNull
  public final CheckBox checkbox5;

  @NonNull
  public final CheckBox checkbox6;

  @NonNull
  public final CheckBox checkbox7;

  @NonNull
  public final CheckBox checkbox8;

  @NonNull
  public final CheckBox checkbox9;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView editImage;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final RadioGroup editRadio;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView exceedText;

  @NonNull
  public final TextView knowText;

  @NonNull
  public final TextView lastImage;

  @NonNull
  public final LinearLayout learnLayout;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final LinearLayout mockLayout;

  @NonNull
  public final TextView nextImage;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView quesText;

  @NonNull
  public final TextView qumText;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final ImageView reportEmpty;

  @NonNull
  public final RecyclerView reportList;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * checks nothing, relying on bind to have rejected every null.
   */
  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout checkLayout1,
      @NonNull LinearLayout checkLayout2, @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox10,
      @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3, @NonNull CheckBox checkbox4,
      @NonNull CheckBox checkbox5, @NonNull CheckBox checkbox6, @NonNull CheckBox checkbox7,
      @NonNull CheckBox checkbox8, @NonNull CheckBox checkbox9, @NonNull LinearLayout constraintLayout,
      @NonNull TextView dayText, @NonNull TextView durationText, @NonNull TextView editImage,
      @NonNull LinearLayout editLayout, @NonNull RadioGroup editRadio,
      @NonNull LinearLayout errorLayout, @NonNull TextView exceedText, @NonNull TextView knowText,
      @NonNull TextView lastImage, @NonNull LinearLayout learnLayout, @NonNull ImageView medalImage,
      @NonNull LinearLayout mockLayout, @NonNull TextView nextImage, @NonNull TextView okButton,
      @NonNull TextView quesText, @NonNull TextView qumText, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull ImageView reportEmpty,
      @NonNull RecyclerView reportList) {
    this.rootView = rootView;
    this.checkLayout1 = checkLayout1;
    this.checkLayout2 = checkLayout2;
    this.checkbox1 = checkbox1;
    this.checkbox10 = checkbox10;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.checkbox6 = checkbox6;
    this.checkbox7 = checkbox7;
    this.checkbox8 = checkbox8;
    this.checkbox9 = checkbox9;
    this.constraintLayout = constraintLayout;
    this.dayText = dayText;
    this.durationText = durationText;
    this.editImage = editImage;
    this.editLayout = editLayout;
    this.editRadio = editRadio;
    this.errorLayout = errorLayout;
    this.exceedText = exceedText;
    this.knowText = knowText;
    this.lastImage = lastImage;
    this.learnLayout = learnLayout;
    this.medalImage = medalImage;
    this.mockLayout = mockLayout;
    this.nextImage = nextImage;
    this.okButton = okButton;
    this.quesText = quesText;
    this.qumText = qumText;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.reportEmpty = reportEmpty;
    this.reportList = reportList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, not a new view; unless inflate attached it, the caller still
    // has to add this view to a container.
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout parameters for the root, and always with
    // attach set to false. That way inflate returns this layout's own root rather than the parent,
    // which is what bind needs; attaching, when asked, is done by the addView below instead.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the root has already been added to
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    // Because views are checked in the order below, only the first missing one is reported, and
    // later ids are never searched. Example: if checkLayout1 and checkLayout2 are found but
    // checkbox1 is absent, the break at checkbox1 leaves id equal to R.id.checkbox1, and the
    // exception names that view.
    missingId: {
      id = R.id.checkLayout1;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but another class fails here with ClassCastException, not with the missing-view
      // message.
      LinearLayout checkLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout1 == null) {
        break missingId;
      }

      id = R.id.checkLayout2;
      LinearLayout checkLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout2 == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox10;
      CheckBox checkbox10 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox10 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox4;
      CheckBox checkbox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.checkbox5;
      CheckBox checkbox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.checkbox6;
      CheckBox checkbox6 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox6 == null) {
        break missingId;
      }

      id = R.id.checkbox7;
      CheckBox checkbox7 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox7 == null) {
        break missingId;
      }

      id = R.id.checkbox8;
      CheckBox checkbox8 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox8 == null) {
        break missingId;
      }

      id = R.id.checkbox9;
      CheckBox checkbox9 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox9 == null) {
        break missingId;
      }

      // The root needs no lookup or null check, but this cast throws ClassCastException if the
      // layout's root is not a LinearLayout, before the remaining ids are checked.
      LinearLayout constraintLayout = (LinearLayout) rootView;

      id = R.id.dayText;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.editImage;
      TextView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.editRadio;
      RadioGroup editRadio = ViewBindings.findChildViewById(rootView, id);
      if (editRadio == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.exceedText;
      TextView exceedText = ViewBindings.findChildViewById(rootView, id);
      if (exceedText == null) {
        break missingId;
      }

      id = R.id.knowText;
      TextView knowText = ViewBindings.findChildViewById(rootView, id);
      if (knowText == null) {
        break missingId;
      }

      id = R.id.lastImage;
      TextView lastImage = ViewBindings.findChildViewById(rootView, id);
      if (lastImage == null) {
        break missingId;
      }

      id = R.id.learnLayout;
      LinearLayout learnLayout = ViewBindings.findChildViewById(rootView, id);
      if (learnLayout == null) {
        break missingId;
      }

      id = R.id.medalImage;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.mockLayout;
      LinearLayout mockLayout = ViewBindings.findChildViewById(rootView, id);
      if (mockLayout == null) {
        break missingId;
      }

      id = R.id.nextImage;
      TextView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.quesText;
      TextView quesText = ViewBindings.findChildViewById(rootView, id);
      if (quesText == null) {
        break missingId;
      }

      id = R.id.qumText;
      TextView qumText = ViewBindings.findChildViewById(rootView, id);
      if (qumText == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.reportEmpty;
      ImageView reportEmpty = ViewBindings.findChildViewById(rootView, id);
      if (reportEmpty == null) {
        break missingId;
      }

      id = R.id.reportList;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast to LinearLayout again here, a
      // cast the constraintLayout line has already shown will pass.
      return new MyFragmentBinding((LinearLayout) rootView, checkLayout1, checkLayout2, checkbox1,
          checkbox10, checkbox2, checkbox3, checkbox4, checkbox5, checkbox6, checkbox7, checkbox8,
          checkbox9, constraintLayout, dayText, durationText, editImage, editLayout, editRadio,
          errorLayout, exceedText, knowText, lastImage, learnLayout, medalImage, mockLayout,
          nextImage, okButton, quesText, qumText, radioButton1, radioButton2, reportEmpty,
          reportList);
    }
    // Only reached through a break, with id still set to the missing view. getResourceName turns
    // that id into its package:type/name form for the message, and itself throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that catch failures from bind or
    // inflate must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
