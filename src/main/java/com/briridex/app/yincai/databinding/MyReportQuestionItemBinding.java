/*
 * Holds typed references to the root LinearLayout of the my_report_question_item layout and to its
 * three required children: a name text, a progress bar and a progress text. Both inflate overloads
 * end in bind. bind looks up each child by id under the given root and builds the instance through
 * the private constructor only when all three are found. A missing child stops bind with a
 * NullPointerException naming that id, so callers never receive a partly filled binding.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

/**
 * A view binding class for the layout my_report_question_item.xml.
 */
public final class MyReportQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView questionNameText;

  @NonNull
  public final ProgressBar questionProgress;

  @NonNull
  public final TextView questionProgressText;

  private MyReportQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questionNameText, @NonNull ProgressBar questionProgress,
      @NonNull TextView questionProgressText) {
    this.rootView = rootView;
    this.questionNameText = questionNameText;
    this.questionProgress = questionProgress;
    this.questionProgressText = questionProgressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was passed to bind, typed as LinearLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static MyReportQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReportQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_report_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReportQuestionItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are absent, the name text is reported
      // before the others.
      id = R.id.questionNameText;
      TextView questionNameText = ViewBindings.findChildViewById(rootView, id);
      if (questionNameText == null) {
        break missingId;
      }

      id = R.id.questionProgress;
      ProgressBar questionProgress = ViewBindings.findChildViewById(rootView, id);
      if (questionProgress == null) {
        break missingId;
      }

      id = R.id.questionProgressText;
      TextView questionProgressText = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; binding a root of any other
      // view type raises a ClassCastException here.
      return new MyReportQuestionItemBinding((LinearLayout) rootView, questionNameText,
          questionProgress, questionProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
