/*
 * Binds the mathematics_book_popup layout, a FrameLayout wrapping a single RecyclerView named
 * gradeList. inflate builds the tree and passes its root to bind. bind finds the RecyclerView by
 * ID and throws a NullPointerException with its resource name if it is missing.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class MathematicsBookPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child exposed; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView gradeList;

  private MathematicsBookPopupBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView gradeList) {
    this.rootView = rootView;
    this.gradeList = gradeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MathematicsBookPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MathematicsBookPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent only decides whether addView is called afterwards,
    // and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.mathematics_book_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MathematicsBookPopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.gradeList;
      RecyclerView gradeList = ViewBindings.findChildViewById(rootView, id);
      if (gradeList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a root that is not a FrameLayout.
      return new MathematicsBookPopupBinding((FrameLayout) rootView, gradeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
