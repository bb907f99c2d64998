/*
 * Binds one row of the mock_record_list_item layout: a RelativeLayout root with five text views, a
 * LinearLayout and the app's own RecordCircleProgress view. inflate builds the tree and passes it
 * to bind. bind checks seven ids in a fixed order and uses the root itself as rootLayout. It
 * returns an instance holding every view or throws naming the first id it could not find.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;
import com.briridex.app.yincai.ui.view.RecordCircleProgress;

public final class MockRecordListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answerNumText;

  /**
   * Typed as RecordCircleProgress, so the layout must place that class under this id. Another view
   * type there fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RecordCircleProgress circleProgress;

  @NonNull
  public final TextView correctRateText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout notLayout;

  /**
   * The same object as rootView, offered as a public field alongside getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView totalCountText;

  private MockRecordListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView answerNumText, @NonNull RecordCircleProgress circleProgress,
      @NonNull TextView correctRateText, @NonNull TextView dateText, @NonNull TextView nameText,
      @NonNull LinearLayout notLayout, @NonNull RelativeLayout rootLayout,
      @NonNull TextView totalCountText) {
    this.rootView = rootView;
    this.answerNumText = answerNumText;
    this.circleProgress = circleProgress;
    this.correctRateText = correctRateText;
    this.dateText = dateText;
    this.nameText = nameText;
    this.notLayout = notLayout;
    this.rootLayout = rootLayout;
    this.totalCountText = totalCountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true. In that case parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.mock_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockRecordListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the exception name the right view. For example,
      // if answerNumText is found but circleProgress is not, id holds R.id.circleProgress at the
      // break.
      id = R.id.answerNumText;
      TextView answerNumText = ViewBindings.findChildViewById(rootView, id);
      if (answerNumText == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      // The lookup result is cast to RecordCircleProgress on assignment, so a wrong view class
      // under this id throws here rather than returning null.
      RecordCircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.correctRateText;
      TextView correctRateText = ViewBindings.findChildViewById(rootView, id);
      if (correctRateText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.notLayout;
      LinearLayout notLayout = ViewBindings.findChildViewById(rootView, id);
      if (notLayout == null) {
        break missingId;
      }

      // The root doubles as rootLayout through a cast, with no lookup, so it cannot trigger the
      // missing-view exception. It does not change id, so a later failure on totalCountText still
      // reports its own id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.totalCountText;
      TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalCountText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; rootView is passed both as the private
      // root and as rootLayout.
      return new MockRecordListItemBinding((RelativeLayout) rootView, answerNumText, circleProgress,
          correctRateText, dateText, nameText, notLayout, rootLayout, totalCountText);
    }
    // Converts the id from the failed lookup into its resource name, so the message names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
