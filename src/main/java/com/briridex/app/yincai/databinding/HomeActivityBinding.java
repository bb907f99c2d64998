/*
 * Holds typed references to the seven named views of the home_activity layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout and hands the root to bind; bind can also
 * be called directly on a tree inflated elsewhere. bind looks the views up one at a time. If any
 * is absent, it throws a NullPointerException naming that view's resource ID, so a returned
 * binding has every field set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.briridex.app.yincai.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and assigned once in the constructor, so they point at the same
   * view objects for the life of the binding.
   */
  @NonNull
  public final ImageView applicationImage;

  @NonNull
  public final TextView gradeText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userText;

  @NonNull
  public final ViewPager2 viewPager;

  private HomeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView applicationImage,
      @NonNull TextView gradeText, @NonNull ImageView photoImage, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout userLayout, @NonNull TextView userText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.applicationImage = applicationImage;
    this.gradeText = gradeText;
    this.photoImage = photoImage;
    this.tabLayout = tabLayout;
    this.userLayout = userLayout;
    this.userText = userText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is inflated without parent-based layout params
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but this path dereferences it, so attachToParent true with a
      // null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID just
    // tried, which skips the return and reaches the throw below; for example, if gradeText and
    // userText are both absent, the message names only gradeText because it is checked first.
    missingId: {
      id = R.id.applicationImage;
      ImageView applicationImage = ViewBindings.findChildViewById(rootView, id);
      if (applicationImage == null) {
        break missingId;
      }

      id = R.id.gradeText;
      TextView gradeText = ViewBindings.findChildViewById(rootView, id);
      if (gradeText == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userText;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeActivityBinding((LinearLayout) rootView, applicationImage, gradeText,
          photoImage, tabLayout, userLayout, userText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
