/*
 * Binds the login_user_list_item layout, a LinearLayout row with account and name text views and a
 * photo image. bind looks up the three children by ID and throws a NullPointerException naming the
 * first one missing. The rootLayout field is not looked up but taken from the root itself. inflate
 * builds the row and feeds it to bind, optionally attaching it to a parent first.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class LoginUserListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView photoImage;

  /**
   * Same object as rootView and as what getRoot returns; both come from casting the same root in
   * bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LoginUserListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView accountText,
      @NonNull TextView nameText, @NonNull ImageView photoImage,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.accountText = accountText;
    this.nameText = nameText;
    this.photoImage = photoImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and the row stays detached for
    // a container to add later.
    View root = inflater.inflate(R.layout.login_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginUserListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.accountText;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // No lookup here: the root view is itself the rootLayout view, so the cast reuses it, and a
      // root that is not a LinearLayout throws ClassCastException instead of reaching the
      // missing-view path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LoginUserListItemBinding((LinearLayout) rootView, accountText, nameText,
          photoImage, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
