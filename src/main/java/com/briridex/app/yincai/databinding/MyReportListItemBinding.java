/*
 * Collects typed references to the views of the my_report_list_item layout, whose root is a
 * LinearLayout. Either inflate method builds the tree from that layout and passes its root to
 * bind. bind checks twenty-six ids in a fixed order, throws naming the first one absent, and
 * otherwise hands every view to the private constructor. The object keeps the references in final
 * fields, so they stay fixed for as long as the binding is held.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class MyReportListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The average and me groups use suffixes 1, 2 and 4 for progress bars, and 1, 2, 4, 5 and 6 for
   * texts. Neither group has a field with suffix 3, so code that picks these fields by number must
   * skip it.
   */
  @NonNull
  public final ProgressBar averageProgress1;

  @NonNull
  public final ProgressBar averageProgress2;

  @NonNull
  public final ProgressBar averageProgress4;

  @NonNull
  public final TextView averageText1;

  @NonNull
  public final TextView averageText2;

  @NonNull
  public final TextView averageText4;

  @NonNull
  public final TextView averageText5;

  @NonNull
  public final TextView averageText6;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar meProgress1;

  @NonNull
  public final ProgressBar meProgress2;

  @NonNull
  public final ProgressBar meProgress4;

  @NonNull
  public final TextView meText1;

  @NonNull
  public final TextView meText2;

  @NonNull
  public final TextView meText4;

  @NonNull
  public final TextView meText5;

  @NonNull
  public final TextView meText6;

  /**
   * A list nested inside this layout; it is stored as found, and no adapter or layout manager is
   * set on it here.
   */
  @NonNull
  public final RecyclerView questionList;

  /**
   * Six containers numbered 1 to 6 without a gap, unlike the progress and text fields above.
   */
  @NonNull
  public final LinearLayout reportData1;

  @NonNull
  public final LinearLayout reportData2;

  @NonNull
  public final LinearLayout reportData3;

  @NonNull
  public final LinearLayout reportData4;

  @NonNull
  public final LinearLayout reportData5;

  @NonNull
  public final LinearLayout reportData6;

  @NonNull
  public final TextView subjectText;

  /**
   * Private, so bind is the only source of instances. Many parameters share a type, so swapping
   * two arguments would still compile; the argument order in bind must match the field each
   * argument fills.
   */
  private MyReportListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar averageProgress1, @NonNull ProgressBar averageProgress2,
      @NonNull ProgressBar averageProgress4, @NonNull TextView averageText1,
      @NonNull TextView averageText2, @NonNull TextView averageText4,
      @NonNull TextView averageText5, @NonNull TextView averageText6,
      @NonNull LinearLayout dataLayout, @NonNull TextView emptyText,
      @NonNull ProgressBar meProgress1, @NonNull ProgressBar meProgress2,
      @NonNull ProgressBar meProgress4, @NonNull TextView meText1, @NonNull TextView meText2,
      @NonNull TextView meText4, @NonNull TextView meText5, @NonNull TextView meText6,
      @NonNull RecyclerView questionList, @NonNull LinearLayout reportData1,
      @NonNull LinearLayout reportData2, @NonNull LinearLayout reportData3,
      @NonNull LinearLayout reportData4, @NonNull LinearLayout reportData5,
      @NonNull LinearLayout reportData6, @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.averageProgress1 = averageProgress1;
    this.averageProgress2 = averageProgress2;
    this.averageProgress4 = averageProgress4;
    this.averageText1 = averageText1;
    this.averageText2 = averageText2;
    this.averageText4 = averageText4;
    this.averageText5 = averageText5;
    this.averageText6 = averageText6;
    this.dataLayout = dataLayout;
    this.emptyText = emptyText;
    this.meProgress1 = meProgress1;
    this.meProgress2 = meProgress2;
    this.meProgress4 = meProgress4;
    this.meText1 = meText1;
    this.meText2 = meText2;
    this.meText4 = meText4;
    this.meText5 = meText5;
    this.meText6 = meText6;
    this.questionList = questionList;
    this.reportData1 = reportData1;
    this.reportData2 = reportData2;
    this.reportData3 = reportData3;
    this.reportData4 = reportData4;
    this.reportData5 = reportData5;
    this.reportData6 = reportData6;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the same object the caller inflated or passed in.
    return rootView;
  }

  @NonNull
  public static MyReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; use the
    // form taking a parent when the root's layout attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns this layout's root rather than parent.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException,
    // and the root is added before bind checks any ids.
    View root = inflater.inflate(R.layout.my_report_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyReportListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which the exception below reports.
    int id;
    // Lookups run in the order below, so when several views are absent, only the first in this
    // order is reported. Example: with averageText1 and dataLayout both missing, the break happens
    // at averageText1, id keeps R.id.averageText1, and dataLayout is never searched.
    missingId: {
      id = R.id.averageProgress1;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException here rather than taking the missing-view path.
      ProgressBar averageProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (averageProgress1 == null) {
        break missingId;
      }

      id = R.id.averageProgress2;
      ProgressBar averageProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (averageProgress2 == null) {
        break missingId;
      }

      id = R.id.averageProgress4;
      ProgressBar averageProgress4 = ViewBindings.findChildViewById(rootView, id);
      if (averageProgress4 == null) {
        break missingId;
      }

      id = R.id.averageText1;
      TextView averageText1 = ViewBindings.findChildViewById(rootView, id);
      if (averageText1 == null) {
        break missingId;
      }

      id = R.id.averageText2;
      TextView averageText2 = ViewBindings.findChildViewById(rootView, id);
      if (averageText2 == null) {
        break missingId;
      }

      id = R.id.averageText4;
      TextView averageText4 = ViewBindings.findChildViewById(rootView, id);
      if (averageText4 == null) {
        break missingId;
      }

      id = R.id.averageText5;
      TextView averageText5 = ViewBindings.findChildViewById(rootView, id);
      if (averageText5 == null) {
        break missingId;
      }

      id = R.id.averageText6;
      TextView averageText6 = ViewBindings.findChildViewById(rootView, id);
      if (averageText6 == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.meProgress1;
      ProgressBar meProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (meProgress1 == null) {
        break missingId;
      }

      id = R.id.meProgress2;
      ProgressBar meProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (meProgress2 == null) {
        break missingId;
      }

      id = R.id.meProgress4;
      ProgressBar meProgress4 = ViewBindings.findChildViewById(rootView, id);
      if (meProgress4 == null) {
        break missingId;
      }

      id = R.id.meText1;
      TextView meText1 = ViewBindings.findChildViewById(rootView, id);
      if (meText1 == null) {
        break missingId;
      }

      id = R.id.meText2;
      TextView meText2 = ViewBindings.findChildViewById(rootView, id);
      if (meText2 == null) {
        break missingId;
      }

      id = R.id.meText4;
      TextView meText4 = ViewBindings.findChildViewById(rootView, id);
      if (meText4 == null) {
        break missingId;
      }

      id = R.id.meText5;
      TextView meText5 = ViewBindings.findChildViewById(rootView, id);
      if (meText5 == null) {
        break missingId;
      }

      id = R.id.meText6;
      TextView meText6 = ViewBindings.findChildViewById(rootView, id);
      if (meText6 == null) {
        break missingId;
      }

      id = R.id.questionList;
      RecyclerView questionList = ViewBindings.findChildViewById(rootView, id);
      if (questionList == null) {
        break missingId;
      }

      id = R.id.reportData1;
      LinearLayout reportData1 = ViewBindings.findChildViewById(rootView, id);
      if (reportData1 == null) {
        break missingId;
      }

      id = R.id.reportData2;
      LinearLayout reportData2 = ViewBindings.findChildViewById(rootView, id);
      if (reportData2 == null) {
        break missingId;
      }

      id = R.id.reportData3;
      LinearLayout reportData3 = ViewBindings.findChildViewById(rootView, id);
      if (reportData3 == null) {
        break missingId;
      }

      id = R.id.reportData4;
      LinearLayout reportData4 = ViewBindings.findChildViewById(rootView, id);
      if (reportData4 == null) {
        break missingId;
      }

      id = R.id.reportData5;
      LinearLayout reportData5 = ViewBindings.findChildViewById(rootView, id);
      if (reportData5 == null) {
        break missingId;
      }

      id = R.id.reportData6;
      LinearLayout reportData6 = ViewBindings.findChildViewById(rootView, id);
      if (reportData6 == null) {
        break missingId;
      }

      id = R.id.subjectText;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned views. Casting the root to LinearLayout throws
      // ClassCastException if the layout's root has another class, and this cast is not made until
      // every id has been found.
      return new MyReportListItemBinding((LinearLayout) rootView, averageProgress1,
          averageProgress2, averageProgress4, averageText1, averageText2, averageText4,
          averageText5, averageText6, dataLayout, emptyText, meProgress1, meProgress2, meProgress4,
          meText1, meText2, meText4, meText5, meText6, questionList, reportData1, reportData2,
          reportData3, reportData4, reportData5, reportData6, subjectText);
    }
    // Only reached through a break. getResourceName turns the id left by the last assignment into
    // a package:type/name string, and itself throws Resources.NotFoundException if that id cannot
    // be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller catching failures from bind or inflate must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
