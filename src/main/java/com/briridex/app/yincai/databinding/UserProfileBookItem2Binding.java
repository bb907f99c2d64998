/*
 * Binds the user_profile_book_item2 layout, whose root is a RelativeLayout holding two required
 * TextViews, bookText and subjectText. inflate builds the tree and passes it to bind, which looks
 * both up by id and throws a NullPointerException naming the first one missing. The root is
 * reachable both through getRoot and through the public rootLayout field, which hold the same
 * object.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class UserProfileBookItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView subjectText;

  private UserProfileBookItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookText, @NonNull RelativeLayout rootLayout,
      @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.bookText = bookText;
    this.rootLayout = rootLayout;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBookItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBookItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so parent only supplies layout params; the root is added to parent below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_profile_book_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBookItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bookText;
      TextView bookText = ViewBindings.findChildViewById(rootView, id);
      if (bookText == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a lookup, so it can never be missing; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.subjectText;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      return new UserProfileBookItem2Binding((RelativeLayout) rootView, bookText, rootLayout,
          subjectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
