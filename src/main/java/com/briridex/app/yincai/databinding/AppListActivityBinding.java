/*
 * View binding for the app_list_activity layout, holding its root LinearLayout, the appList
 * RecyclerView and a nested binding for the included title layout. Both inflate variants build the
 * view tree and pass its root to bind. bind looks up the children by id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class AppListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TitleLayout3Binding titleLayout;

  private AppListActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appList,
      @NonNull TitleLayout3Binding titleLayout) {
    this.rootView = rootView;
    this.appList = appList;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand afterwards, so the same root reaches
    // bind either way. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appList;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding object, whose own lookups can throw in turn.
      TitleLayout3Binding binding_titleLayout = TitleLayout3Binding.bind(titleLayout);

      // The cast requires the layout's root to be a LinearLayout.
      return new AppListActivityBinding((LinearLayout) rootView, appList, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
