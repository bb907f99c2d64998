/*
 * Holds typed references to the views of the mock_fragment layout: a FrameLayout root with three
 * text views, two LinearLayout containers and seven RelativeLayout blocks. The inflate methods
 * build the view tree from the layout resource and pass it to bind. bind looks up each required
 * child by id in a fixed order. It either returns one instance holding all of them or throws
 * naming the first one it did not find. Instances keep no other state: callers read the public
 * final fields and use getRoot to place the tree.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class MockFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView recordText;

  @NonNull
  public final RelativeLayout school1;

  @NonNull
  public final RelativeLayout school2;

  @NonNull
  public final RelativeLayout school3;

  @NonNull
  public final LinearLayout schoolLayout;

  @NonNull
  public final RelativeLayout stage1;

  @NonNull
  public final RelativeLayout stage2;

  @NonNull
  public final RelativeLayout stage3;

  @NonNull
  public final RelativeLayout stage4;

  @NonNull
  public final LinearLayout stageLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private MockFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView grade,
      @NonNull TextView nameText, @NonNull TextView recordText, @NonNull RelativeLayout school1,
      @NonNull RelativeLayout school2, @NonNull RelativeLayout school3,
      @NonNull LinearLayout schoolLayout, @NonNull RelativeLayout stage1,
      @NonNull RelativeLayout stage2, @NonNull RelativeLayout stage3,
      @NonNull RelativeLayout stage4, @NonNull LinearLayout stageLayout) {
    this.rootView = rootView;
    this.grade = grade;
    this.nameText = nameText;
    this.recordText = recordText;
    this.school1 = school1;
    this.school2 = school2;
    this.school3 = school3;
    this.schoolLayout = schoolLayout;
    this.stage1 = stage1;
    this.stage2 = stage2;
    this.stage3 = stage3;
    this.stage4 = stage4;
    this.stageLayout = stageLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params that suit that parent, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.mock_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id in id first, so a break always leaves the id of the view that
      // was missing. For example, with grade present and nameText absent, id holds R.id.nameText
      // when the block exits.
      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.recordText;
      TextView recordText = ViewBindings.findChildViewById(rootView, id);
      if (recordText == null) {
        break missingId;
      }

      id = R.id.school1;
      RelativeLayout school1 = ViewBindings.findChildViewById(rootView, id);
      if (school1 == null) {
        break missingId;
      }

      id = R.id.school2;
      RelativeLayout school2 = ViewBindings.findChildViewById(rootView, id);
      if (school2 == null) {
        break missingId;
      }

      id = R.id.school3;
      RelativeLayout school3 = ViewBindings.findChildViewById(rootView, id);
      if (school3 == null) {
        break missingId;
      }

      id = R.id.schoolLayout;
      LinearLayout schoolLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolLayout == null) {
        break missingId;
      }

      id = R.id.stage1;
      RelativeLayout stage1 = ViewBindings.findChildViewById(rootView, id);
      if (stage1 == null) {
        break missingId;
      }

      id = R.id.stage2;
      RelativeLayout stage2 = ViewBindings.findChildViewById(rootView, id);
      if (stage2 == null) {
        break missingId;
      }

      id = R.id.stage3;
      RelativeLayout stage3 = ViewBindings.findChildViewById(rootView, id);
      if (stage3 == null) {
        break missingId;
      }

      id = R.id.stage4;
      RelativeLayout stage4 = ViewBindings.findChildViewById(rootView, id);
      if (stage4 == null) {
        break missingId;
      }

      id = R.id.stageLayout;
      LinearLayout stageLayout = ViewBindings.findChildViewById(rootView, id);
      if (stageLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's root is a
      // FrameLayout and throws ClassCastException if it is not.
      return new MockFragmentBinding((FrameLayout) rootView, grade, nameText, recordText, school1,
          school2, school3, schoolLayout, stage1, stage2, stage3, stage4, stageLayout);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message ends
    // in something like id/nameText rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
