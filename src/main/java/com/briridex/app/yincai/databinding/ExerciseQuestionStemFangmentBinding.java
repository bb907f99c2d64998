/*
 * Maps the exercise_question_stem_fangment layout onto typed fields. The FrameLayout root holds 35
 * required descendants: two WebViews, four RecyclerViews, two RadioGroups, eight RadioButtons,
 * eight LinearLayouts, five TextViews, two ImageViews, a ScrollView, a RatingBar, an
 * AutoFlowLayout and a FrameLayout. inflate creates the tree and hands its root to bind, which
 * looks each child up by ID in alphabetical order of field name and builds the instance only when
 * all 35 are found. Every field is final, so one binding maps to one inflated tree; callers reach
 * the views through the public fields and the root through getRoot.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.briridex.app.yincai.R;

public final class ExerciseQuestionStemFangmentBinding implements ViewBinding {
   /**
    * Private and returned by getRoot. It is the very view passed to bind, narrowed to FrameLayout
    * only once every child lookup has succeeded.
    */
   @NonNull
   private final FrameLayout rootView;
   @NonNull
   public final LinearLayout accuracyLayout;
   /**
    * Bound from R.id.analysisWeb. Like every public field here it is final and non-null once bind
    * returns, so callers need no null check before using it.
    */
   @NonNull
   public final WebView analysisWeb;
   @NonNull
   public final LinearLayout answerLayout;
   /**
    * One of four RecyclerViews bound here, with choiceList, explainList and stemChildrenList. The
    * binding itself sets neither an adapter nor a layout manager on any of them.
    */
   @NonNull
   public final RecyclerView answerList;
   @NonNull
   public final TextView cancelJoinText;
   @NonNull
   public final TextView centreText;
   @NonNull
   public final RecyclerView choiceList;
   @NonNull
   public final LinearLayout correctLayout;
   @NonNull
   public final LinearLayout drawingAnswerLayout;
   @NonNull
   public final ImageView drawingImage;
   @NonNull
   public final LinearLayout drawingLayout;
   @NonNull
   public final LinearLayout errorLayout;
   /**
    * Typed ScrollView, so the view with ID explainLayout must be a ScrollView or subclass, and as
    * a ScrollView it accepts only one direct child.
    */
   @NonNull
   public final ScrollView explainLayout;
   @NonNull
   public final RecyclerView explainList;
   /**
    * Typed as AutoFlowLayout from com.example.library, so that library must be on the classpath
    * and the view with this ID must be that class.
    */
   @NonNull
   public final AutoFlowLayout flowLayout;
   @NonNull
   public final ImageView iconImage;
   /**
    * A RadioGroup. Which of the RadioButton fields sit inside it is decided by the layout, not by
    * this class; bind looks every button up on its own either way.
    */
   @NonNull
   public final RadioGroup menuGroup;
   @NonNull
   public final LinearLayout menuLayout;
   @NonNull
   public final LinearLayout myAnswerLayout;
   /**
    * Bound directly by its own ID, so a caller can read or change its checked state without going
    * through a RadioGroup field.
    */
   @NonNull
   public final RadioButton partiallyRadio;
   /**
    * radioButton1 to radioButton5 are looked up one after another, each as a required child, so
    * removing any one from the layout makes bind throw.
    */
   @NonNull
   public final RadioButton radioButton1;
   @NonNull
   public final RadioButton radioButton2;
   @NonNull
   public final RadioButton radioButton3;
   @NonNull
   public final RadioButton radioButton4;
   @NonNull
   public final RadioButton radioButton5;
   /**
    * Only looked up by bind, so its star count, step and starting rating come from the layout, not
    * from this class.
    */
   @NonNull
   public final RatingBar ratingBar;
   @NonNull
   public final TextView ratingText;
   @NonNull
   public final RadioGroup reasonRadio;
   @NonNull
   public final RadioButton rightRadio;
   /**
    * Typed FrameLayout, so the view with ID rightText must be a FrameLayout or subclass, and
    * callers handle it as a container rather than as a text view.
    */
   @NonNull
   public final FrameLayout rightText;
   @NonNull
   public final TextView stateText;
   @NonNull
   public final RecyclerView stemChildrenList;
   @NonNull
   public final WebView stemWeb;
   @NonNull
   public final RadioButton wrongRadio;
   /**
    * Last in the lookup order, so it is checked only after all 34 earlier views have been found.
    */
   @NonNull
   public final TextView yoursText;

   private ExerciseQuestionStemFangmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout accuracyLayout, @NonNull WebView analysisWeb, @NonNull LinearLayout answerLayout, @NonNull RecyclerView answerList, @NonNull TextView cancelJoinText, @NonNull TextView centreText, @NonNull RecyclerView choiceList, @NonNull LinearLayout correctLayout, @NonNull LinearLayout drawingAnswerLayout, @NonNull ImageView drawingImage, @NonNull LinearLayout drawingLayout, @NonNull LinearLayout errorLayout, @NonNull ScrollView explainLayout, @NonNull RecyclerView explainList, @NonNull AutoFlowLayout flowLayout, @NonNull ImageView iconImage, @NonNull RadioGroup menuGroup, @NonNull LinearLayout menuLayout, @NonNull LinearLayout myAnswerLayout, @NonNull RadioButton partiallyRadio, @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3, @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5, @NonNull RatingBar ratingBar, @NonNull TextView ratingText, @NonNull RadioGroup reasonRadio, @NonNull RadioButton rightRadio, @NonNull FrameLayout rightText, @NonNull TextView stateText, @NonNull RecyclerView stemChildrenList, @NonNull WebView stemWeb, @NonNull RadioButton wrongRadio, @NonNull TextView yoursText) {
      this.rootView = rootView;
      this.accuracyLayout = accuracyLayout;
      this.analysisWeb = analysisWeb;
      this.answerLayout = answerLayout;
      this.answerList = answerList;
      this.cancelJoinText = cancelJoinText;
      this.centreText = centreText;
      this.choiceList = choiceList;
      this.correctLayout = correctLayout;
      this.drawingAnswerLayout = drawingAnswerLayout;
      this.drawingImage = drawingImage;
      this.drawingLayout = drawingLayout;
      this.errorLayout = errorLayout;
      this.explainLayout = explainLayout;
      this.explainList = explainList;
      this.flowLayout = flowLayout;
      this.iconImage = iconImage;
      this.menuGroup = menuGroup;
      this.menuLayout = menuLayout;
      this.myAnswerLayout = myAnswerLayout;
      this.partiallyRadio = partiallyRadio;
      this.radioButton1 = radioButton1;
      this.radioButton2 = radioButton2;
      this.radioButton3 = radioButton3;
      this.radioButton4 = radioButton4;
      this.radioButton5 = radioButton5;
      this.ratingBar = ratingBar;
      this.ratingText = ratingText;
      this.reasonRadio = reasonRadio;
      this.rightRadio = rightRadio;
      this.rightText = rightText;
      this.stateText = stateText;
      this.stemChildrenList = stemChildrenList;
      this.stemWeb = stemWeb;
      this.wrongRadio = wrongRadio;
      this.yoursText = yoursText;
   }

   /**
    * Returns the FrameLayout passed to bind, which is the view a caller adds to its container or
    * uses as its content.
    */
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }

   /**
    * Delegates with a null parent, so no layout parameters are generated for the root and nothing
    * is attached; the caller must add getRoot() to a container.
    */
   @NonNull
   public static ExerciseQuestionStemFangmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ExerciseQuestionStemFangmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so inflate returns the new root instead of the parent, while
      // a non-null parent still gives the root matching layout parameters. The layout resource is
      // chosen for the current configuration, so every variant of it must contain all 35 IDs or
      // bind throws on that configuration only.
      View root = inflater.inflate(R.layout.exercise_question_stem_fangment, parent, false);
      // Attaching after inflation keeps the return value the root. attachToParent true with a null
      // parent throws NullPointerException at addView.
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after addView, so if a child is missing the exception comes only after the root
      // is already attached to parent.
      return bind(root);
   }

   /**
    * Walks the 35 IDs in alphabetical field order with one nested null check per view and builds
    * the binding only in the innermost branch; any null drops straight to the throw at the end. id
    * is overwritten before each lookup, so at the throw it holds the first ID not found. For
    * example, if drawingImage and yoursText are both absent, the nine lookups before drawingImage
    * succeed, the search stops there, and the message names drawingImage, not yoursText.
    */
   @NonNull
   public static ExerciseQuestionStemFangmentBinding bind(@NonNull View rootView) {
      // id starts at the first ID, so even a failure on the very first lookup reports
      // accuracyLayout.
      int id = R.id.accuracyLayout;
      // Each typed assignment assumes the element type in the layout. A view of another class
      // throws ClassCastException there instead of reaching the missing-view error below.
      LinearLayout accuracyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accuracyLayout != null) {
         id = R.id.analysisWeb;
         // Each lookup searches the tree again from rootView, so the cost of bind grows with both
         // the number of IDs and the size of the layout; the fields keep the results so callers
         // need not search again.
         WebView analysisWeb = ViewBindings.findChildViewById(rootView, id);
         if (analysisWeb != null) {
            id = R.id.answerLayout;
            LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
            if (answerLayout != null) {
               id = R.id.answerList;
               // If two descendants share one ID, the search returns whichever it reaches first,
               // and the other view cannot be reached through this binding.
               RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
               if (answerList != null) {
                  id = R.id.cancelJoinText;
                  TextView cancelJoinText = ViewBindings.findChildViewById(rootView, id);
                  if (cancelJoinText != null) {
                     id = R.id.centreText;
                     TextView centreText = ViewBindings.findChildViewById(rootView, id);
                     if (centreText != null) {
                        id = R.id.choiceList;
                        RecyclerView choiceList = ViewBindings.findChildViewById(rootView, id);
                        if (choiceList != null) {
                           id = R.id.correctLayout;
                           LinearLayout correctLayout = ViewBindings.findChildViewById(rootView, id);
                           if (correctLayout != null) {
                              id = R.id.drawingAnswerLayout;
                              LinearLayout drawingAnswerLayout = ViewBindings.findChildViewById(rootView, id);
                              if (drawingAnswerLayout != null) {
                                 id = R.id.drawingImage;
                                 ImageView drawingImage = ViewBindings.findChildViewById(rootView, id);
                                 if (drawingImage != null) {
                                    id = R.id.drawingLayout;
                                    LinearLayout drawingLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (drawingLayout != null) {
                                       id = R.id.errorLayout;
                                       LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
                                       if (errorLayout != null) {
                                          id = R.id.explainLayout;
                                          ScrollView explainLayout = ViewBindings.findChildViewById(rootView, id);
                                          if (explainLayout != null) {
                                             id = R.id.explainList;
                                             RecyclerView explainList = ViewBindings.findChildViewById(rootView, id);
                                             if (explainList != null) {
                                                id = R.id.flowLayout;
                                                AutoFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (flowLayout != null) {
                                                   id = R.id.iconImage;
                                                   ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                                   if (iconImage != null) {
                                                      id = R.id.menuGroup;
                                                      RadioGroup menuGroup = ViewBindings.findChildViewById(rootView, id);
                                                      if (menuGroup != null) {
                                                         id = R.id.menuLayout;
                                                         LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
                                                         if (menuLayout != null) {
                                                            id = R.id.myAnswerLayout;
                                                            LinearLayout myAnswerLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (myAnswerLayout != null) {
                                                               id = R.id.partiallyRadio;
                                                               RadioButton partiallyRadio = ViewBindings.findChildViewById(rootView, id);
                                                               if (partiallyRadio != null) {
                                                                  id = R.id.radioButton1;
                                                                  RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
                                                                  if (radioButton1 != null) {
                                                                     id = R.id.radioButton2;
                                                                     RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
                                                                     if (radioButton2 != null) {
                                                                        id = R.id.radioButton3;
                                                                        RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (radioButton3 != null) {
                                                                           id = R.id.radioButton4;
                                                                           RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
                                                                           if (radioButton4 != null) {
                                                                              id = R.id.radioButton5;
                                                                              RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
                                                                              if (radioButton5 != null) {
                                                                                 id = R.id.ratingBar;
                                                                                 RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                                                                 if (ratingBar != null) {
                                                                                    id = R.id.ratingText;
                                                                                    TextView ratingText = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ratingText != null) {
                                                                                       id = R.id.reasonRadio;
                                                                                       RadioGroup reasonRadio = ViewBindings.findChildViewById(rootView, id);
                                                                                       if (reasonRadio != null) {
                                                                                          id = R.id.rightRadio;
                                                                                          RadioButton rightRadio = ViewBindings.findChildViewById(rootView, id);
                                                                                          if (rightRadio != null) {
                                                                                             id = R.id.rightText;
                                                                                             FrameLayout rightText = ViewBindings.findChildViewById(rootView, id);
                                                                                             if (rightText != null) {
                                                                                                id = R.id.stateText;
                                                                                                TextView stateText = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (stateText != null) {
                                                                                                   id = R.id.stemChildrenList;
                                                                                                   RecyclerView stemChildrenList = ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (stemChildrenList != null) {
                                                                                                      id = R.id.stemWeb;
                                                                                                      WebView stemWeb = ViewBindings.findChildViewById(rootView, id);
                                                                                                      if (stemWeb != null) {
                                                                                                         id = R.id.wrongRadio;
                                                                                                         RadioButton wrongRadio = ViewBindings.findChildViewById(rootView, id);
                                                                                                         if (wrongRadio != null) {
                                                                                                            id = R.id.yoursText;
                                                                                                            TextView yoursText = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (yoursText != null) {
                                                                                                               // Reached only when all 35 lookups have succeeded.
                                                                                                               // The root cast happens here, last, so a root that
                                                                                                               // is not a FrameLayout throws ClassCastException
                                                                                                               // only once every child has been found.
                                                                                                               return new ExerciseQuestionStemFangmentBinding((FrameLayout)rootView, accuracyLayout, analysisWeb, answerLayout, answerList, cancelJoinText, centreText, choiceList, correctLayout, drawingAnswerLayout, drawingImage, drawingLayout, errorLayout, explainLayout, explainList, flowLayout, iconImage, menuGroup, menuLayout, myAnswerLayout, partiallyRadio, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5, ratingBar, ratingText, reasonRadio, rightRadio, rightText, stateText, stemChildrenList, stemWeb, wrongRadio, yoursText);
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the int ID into a readable name of the form package:id/entry, so the
      // message names the missing view instead of printing a number.
      String missingId = rootView.getResources().getResourceName(id);
      // NullPointerException is unchecked, so callers are not forced to catch it, and a layout
      // lacking a view fails here at bind time rather than at a later field access.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
