/*
 * Binds the exercise_stem_child_list_item layout: inflate builds the tree, and bind finds a
 * RecyclerView and a WebView under the LinearLayout root by ID. The root is exposed twice, through
 * getRoot and through the rootLayout field, which hold the same object.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class ExerciseStemChildListItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final RecyclerView choiceList;
   /**
    * Never looked up: bind casts the root itself, so this field and rootView always refer to the
    * same LinearLayout.
    */
   @NonNull
   public final LinearLayout rootLayout;
   @NonNull
   public final WebView stemWeb;

   private ExerciseStemChildListItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView choiceList, @NonNull LinearLayout rootLayout, @NonNull WebView stemWeb) {
      this.rootView = rootView;
      this.choiceList = choiceList;
      this.rootLayout = rootLayout;
      this.stemWeb = stemWeb;
   }

   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ExerciseStemChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ExerciseStemChildListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflated root as the return value; attaching, when asked for,
      // happens next and needs a non-null parent.
      View root = inflater.inflate(R.layout.exercise_stem_child_list_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ExerciseStemChildListItemBinding bind(@NonNull View rootView) {
      int id = R.id.choiceList;
      RecyclerView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList != null) {
         // Assigned only after choiceList is found, so a root that is not a LinearLayout throws
         // ClassCastException here, before stemWeb is checked.
         LinearLayout rootLayout = (LinearLayout)rootView;
         id = R.id.stemWeb;
         WebView stemWeb = ViewBindings.findChildViewById(rootView, id);
         if (stemWeb != null) {
            return new ExerciseStemChildListItemBinding((LinearLayout)rootView, choiceList, rootLayout, stemWeb);
         }
      }

      // id names the first missing child: R.id.choiceList if that lookup failed, otherwise
      // R.id.stemWeb.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
