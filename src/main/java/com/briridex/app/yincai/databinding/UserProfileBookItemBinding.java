/*
 * Binds the user_profile_book_item layout, a RelativeLayout root with the TextViews bookText and
 * subjectText. inflate creates the tree and hands its root to bind, which finds each TextView by
 * id, in the order bookText then subjectText, and throws a NullPointerException naming the first
 * id not found. On success the private constructor stores the views, and the root is exposed
 * twice, by getRoot and by rootLayout.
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

public final class UserProfileBookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView subjectText;

  private UserProfileBookItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookText,
      @NonNull RelativeLayout rootLayout, @NonNull TextView subjectText) {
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
  public static UserProfileBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_profile_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBookItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bookText;
      TextView bookText = ViewBindings.findChildViewById(rootView, id);
      if (bookText == null) {
        break missingId;
      }

      // No lookup here: rootLayout is rootView cast to RelativeLayout, so it always refers to the
      // same object that getRoot returns.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.subjectText;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      return new UserProfileBookItemBinding((RelativeLayout) rootView, bookText, rootLayout,
          subjectText);
    }
    // Only reached by a break; id still holds the id that failed, such as subjectText when
    // bookText was found but subjectText was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
