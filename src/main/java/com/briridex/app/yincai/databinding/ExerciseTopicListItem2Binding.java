/*
 * Binds the exercise_topic_list_item_2 layout: bind finds a TextView and an ImageView under the
 * FrameLayout root by ID and stores them with the root. rootLayout and getRoot return one and the
 * same FrameLayout, since the root is cast rather than looked up.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class ExerciseTopicListItem2Binding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final TextView numberText;
   /**
    * Set from the root itself, not from a lookup, so it cannot be missing and always equals
    * rootView.
    */
   @NonNull
   public final FrameLayout rootLayout;
   @NonNull
   public final ImageView statusImage;

   private ExerciseTopicListItem2Binding(@NonNull FrameLayout rootView, @NonNull TextView numberText, @NonNull FrameLayout rootLayout, @NonNull ImageView statusImage) {
      this.rootView = rootView;
      this.numberText = numberText;
      this.rootLayout = rootLayout;
      this.statusImage = statusImage;
   }

   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ExerciseTopicListItem2Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ExerciseTopicListItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false returns the new root rather than parent; a non-null parent still shapes its
      // layout parameters, and attaching follows only if requested.
      View root = inflater.inflate(R.layout.exercise_topic_list_item_2, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ExerciseTopicListItem2Binding bind(@NonNull View rootView) {
      int id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText != null) {
         // Reached only once numberText is found; a root of another type throws ClassCastException
         // here, before statusImage is looked up.
         FrameLayout rootLayout = (FrameLayout)rootView;
         id = R.id.statusImage;
         ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
         if (statusImage != null) {
            return new ExerciseTopicListItem2Binding((FrameLayout)rootView, numberText, rootLayout, statusImage);
         }
      }

      // If numberText was absent, id is still R.id.numberText; otherwise the only remaining
      // failure is statusImage, so the message names that ID.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
