/*
 * Turns the exercise_paper_finish_dialong layout into an object with typed fields. inflate builds
 * the view tree and passes its root to bind. bind looks up eight required descendants by ID and
 * hands them, with the root cast to RelativeLayout, to the private constructor. All fields are
 * final and set once, so one binding refers to one inflated tree, and a layout lacking any of the
 * IDs fails inside bind rather than at a later field access.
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
import com.briridex.app.yincai.ui.view.MyCircleProgress;

public final class ExercisePaperFinishDialongBinding implements ViewBinding {
   /**
    * Private and reached through getRoot; it is the same view bind received, narrowed to
    * RelativeLayout only after every child has been found.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final TextView accuracyText;
   /**
    * Typed as MyCircleProgress, so the view with ID circleProgress must be that class or a
    * subclass, or bind throws ClassCastException.
    */
   @NonNull
   public final MyCircleProgress circleProgress;
   @NonNull
   public final TextView okText;
   @NonNull
   public final TextView sumText;
   @NonNull
   public final TextView text1;
   @NonNull
   public final TextView text2;
   @NonNull
   public final TextView text3;
   @NonNull
   public final TextView text4;

   private ExercisePaperFinishDialongBinding(@NonNull RelativeLayout rootView, @NonNull TextView accuracyText, @NonNull MyCircleProgress circleProgress, @NonNull TextView okText, @NonNull TextView sumText, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4) {
      this.rootView = rootView;
      this.accuracyText = accuracyText;
      this.circleProgress = circleProgress;
      this.okText = okText;
      this.sumText = sumText;
      this.text1 = text1;
      this.text2 = text2;
      this.text3 = text3;
      this.text4 = text4;
   }

   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Delegates with a null parent, so no layout parameters are built for the root and nothing is
    * attached; the caller adds getRoot() to a container itself.
    */
   @NonNull
   public static ExercisePaperFinishDialongBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ExercisePaperFinishDialongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the new root as the return value. Attaching happens on the next lines,
      // and attachToParent true with a null parent throws at addView.
      View root = inflater.inflate(R.layout.exercise_paper_finish_dialong, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Checks each child in a fixed order and drops to the throw at the first null. id is updated
    * before every lookup, so at the throw it holds the ID that was missing.
    */
   @NonNull
   public static ExercisePaperFinishDialongBinding bind(@NonNull View rootView) {
      int id = R.id.accuracyText;
      TextView accuracyText = ViewBindings.findChildViewById(rootView, id);
      if (accuracyText != null) {
         id = R.id.circleProgress;
         MyCircleProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
         if (circleProgress != null) {
            id = R.id.okText;
            TextView okText = ViewBindings.findChildViewById(rootView, id);
            if (okText != null) {
               id = R.id.sumText;
               TextView sumText = ViewBindings.findChildViewById(rootView, id);
               if (sumText != null) {
                  id = R.id.text1;
                  TextView text1 = ViewBindings.findChildViewById(rootView, id);
                  if (text1 != null) {
                     id = R.id.text2;
                     TextView text2 = ViewBindings.findChildViewById(rootView, id);
                     if (text2 != null) {
                        id = R.id.text3;
                        TextView text3 = ViewBindings.findChildViewById(rootView, id);
                        if (text3 != null) {
                           id = R.id.text4;
                           TextView text4 = ViewBindings.findChildViewById(rootView, id);
                           if (text4 != null) {
                              return new ExercisePaperFinishDialongBinding((RelativeLayout)rootView, accuracyText, circleProgress, okText, sumText, text1, text2, text3, text4);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if okText is absent, id still holds R.id.okText here, and getResourceName
      // gives a name of the form package:id/okText for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
