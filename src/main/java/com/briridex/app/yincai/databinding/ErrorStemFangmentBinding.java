/*
 * Holds typed references to the views of the error_stem_fangment layout, so callers read widgets
 * from fields instead of looking them up again. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up 38 required views by id in a fixed order and calls the
 * private constructor only once all of them are found. Every field is final, so a binding never
 * changes after creation, and getRoot returns the tree's top view for placing on screen. Lookups
 * stop at the first absent id, and that id becomes the text of a NullPointerException.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.briridex.app.yincai.R;

public final class ErrorStemFangmentBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and reachable only through getRoot; each public
   * field below refers to a view that bind found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accuracyLayout;

  /**
   * One of two WebViews here, with stemWeb; content reaches them as loaded pages or HTML strings
   * rather than through setText, which WebView does not have.
   */
  @NonNull
  public final WebView analysisWeb;

  @NonNull
  public final LinearLayout answerLayout;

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
  public final TextView correctText;

  @NonNull
  public final LinearLayout drawingAnswerLayout;

  @NonNull
  public final ImageView drawingImage;

  @NonNull
  public final LinearLayout drawingLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final NestedScrollView explainLayout;

  @NonNull
  public final RecyclerView explainList;

  @NonNull
  public final AutoFlowLayout flowLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RadioGroup menuGroup;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout myAnswerLayout;

  @NonNull
  public final TextView okText;

  @NonNull
  public final RadioButton partiallyRadio;

  /**
   * radioButton1 to radioButton5 share the RadioButton type with partiallyRadio, rightRadio and
   * wrongRadio, so the compiler cannot catch two of them being swapped in the constructor call;
   * only their position keeps them apart.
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
   * Second RadioGroup, beside menuGroup; the layout decides which RadioButtons belong to which
   * group, and nothing in this class records or checks that.
   */
  @NonNull
  public final RadioGroup reasonRadio;

  @NonNull
  public final RadioButton rightRadio;

  /**
   * Declared as a FrameLayout, so this field is a container with no setText of its own; any text
   * must come from views placed inside it.
   */
  @NonNull
  public final FrameLayout rightText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView seekText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final RecyclerView stemChildrenList;

  @NonNull
  public final WebView stemWeb;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RadioButton wrongRadio;

  @NonNull
  public final TextView yoursText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments are
   * matched by position, and many of them share a type (TextView, LinearLayout, RecyclerView,
   * RadioButton). Reordering them here without changing bind's call would still compile but would
   * store views in the wrong fields.
   */
  private ErrorStemFangmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accuracyLayout, @NonNull WebView analysisWeb,
      @NonNull LinearLayout answerLayout, @NonNull RecyclerView answerList,
      @NonNull TextView cancelJoinText, @NonNull TextView centreText,
      @NonNull RecyclerView choiceList, @NonNull LinearLayout correctLayout,
      @NonNull TextView correctText, @NonNull LinearLayout drawingAnswerLayout,
      @NonNull ImageView drawingImage, @NonNull LinearLayout drawingLayout,
      @NonNull LinearLayout errorLayout, @NonNull NestedScrollView explainLayout,
      @NonNull RecyclerView explainList, @NonNull AutoFlowLayout flowLayout,
      @NonNull ImageView iconImage, @NonNull RadioGroup menuGroup, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout myAnswerLayout, @NonNull TextView okText,
      @NonNull RadioButton partiallyRadio, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull RadioGroup reasonRadio, @NonNull RadioButton rightRadio,
      @NonNull FrameLayout rightText, @NonNull SeekBar seekBar, @NonNull TextView seekText,
      @NonNull TextView stateText, @NonNull RecyclerView stemChildrenList,
      @NonNull WebView stemWeb, @NonNull TextView timeText, @NonNull RadioButton wrongRadio,
      @NonNull TextView yoursText) {
    // Plain assignments with no null checks: the non-null promise holds only because bind, the
    // sole caller, has already rejected every null.
    this.rootView = rootView;
    this.accuracyLayout = accuracyLayout;
    this.analysisWeb = analysisWeb;
    this.answerLayout = answerLayout;
    this.answerList = answerList;
    this.cancelJoinText = cancelJoinText;
    this.centreText = centreText;
    this.choiceList = choiceList;
    this.correctLayout = correctLayout;
    this.correctText = correctText;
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
    this.okText = okText;
    this.partiallyRadio = partiallyRadio;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.reasonRadio = reasonRadio;
    this.rightRadio = rightRadio;
    this.rightText = rightText;
    this.seekBar = seekBar;
    this.seekText = seekText;
    this.stateText = stateText;
    this.stemChildrenList = stemChildrenList;
    this.stemWeb = stemWeb;
    this.timeText = timeText;
    this.wrongRadio = wrongRadio;
    this.yoursText = yoursText;
  }

  /**
   * Returns the same view bind received, narrowed from ViewBinding's View to LinearLayout so
   * callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no LayoutParams for the root, so the root's layout_width
   * and layout_height take effect only once some container adds it and supplies its own.
   */
  @NonNull
  public static ErrorStemFangmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorStemFangmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches on its own. A non-null parent still lets
    // the inflater build matching LayoutParams for the root. With attachment on, inflate would
    // return the parent instead of the layout's root, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.error_stem_fangment, parent, false);
    // Passing true with a null parent reaches parent.addView and throws NullPointerException, so
    // callers that want attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so when a lookup fails the root has already been added to
    // parent and stays there.
    return bind(root);
  }

  @NonNull
  public static ErrorStemFangmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the exception below can name it.
    int id;
    // Lookups run in the order below, and the first null wins. For example, if analysisWeb and
    // seekBar were both absent, id would hold R.id.analysisWeb when the break fires. seekBar would
    // never be searched, and the message would name analysisWeb only.
    missingId: {
      id = R.id.accuracyLayout;
      // findChildViewById searches the views under rootView and skips rootView itself, so an id
      // placed on the root element would count as missing here.
      LinearLayout accuracyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accuracyLayout == null) {
        break missingId;
      }

      id = R.id.analysisWeb;
      // The generic lookup takes its type from this declaration, so a view with this id but
      // another class fails with ClassCastException at this assignment instead of giving the
      // missing-view message.
      WebView analysisWeb = ViewBindings.findChildViewById(rootView, id);
      if (analysisWeb == null) {
        break missingId;
      }

      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answerList;
      RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.cancelJoinText;
      TextView cancelJoinText = ViewBindings.findChildViewById(rootView, id);
      if (cancelJoinText == null) {
        break missingId;
      }

      id = R.id.centreText;
      TextView centreText = ViewBindings.findChildViewById(rootView, id);
      if (centreText == null) {
        break missingId;
      }

      id = R.id.choiceList;
      RecyclerView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      id = R.id.correctLayout;
      LinearLayout correctLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctLayout == null) {
        break missingId;
      }

      id = R.id.correctText;
      TextView correctText = ViewBindings.findChildViewById(rootView, id);
      if (correctText == null) {
        break missingId;
      }

      id = R.id.drawingAnswerLayout;
      LinearLayout drawingAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingAnswerLayout == null) {
        break missingId;
      }

      id = R.id.drawingImage;
      ImageView drawingImage = ViewBindings.findChildViewById(rootView, id);
      if (drawingImage == null) {
        break missingId;
      }

      id = R.id.drawingLayout;
      LinearLayout drawingLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawingLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.explainLayout;
      NestedScrollView explainLayout = ViewBindings.findChildViewById(rootView, id);
      if (explainLayout == null) {
        break missingId;
      }

      id = R.id.explainList;
      RecyclerView explainList = ViewBindings.findChildViewById(rootView, id);
      if (explainList == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      // AutoFlowLayout comes from an outside library; its view must carry the flowLayout id and be
      // that class, or the lookup or cast fails as with any other field.
      AutoFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.menuGroup;
      RadioGroup menuGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.myAnswerLayout;
      LinearLayout myAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAnswerLayout == null) {
        break missingId;
      }

      id = R.id.okText;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.partiallyRadio;
      RadioButton partiallyRadio = ViewBindings.findChildViewById(rootView, id);
      if (partiallyRadio == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.reasonRadio;
      RadioGroup reasonRadio = ViewBindings.findChildViewById(rootView, id);
      if (reasonRadio == null) {
        break missingId;
      }

      id = R.id.rightRadio;
      RadioButton rightRadio = ViewBindings.findChildViewById(rootView, id);
      if (rightRadio == null) {
        break missingId;
      }

      id = R.id.rightText;
      FrameLayout rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seekText;
      TextView seekText = ViewBindings.findChildViewById(rootView, id);
      if (seekText == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.stemChildrenList;
      RecyclerView stemChildrenList = ViewBindings.findChildViewById(rootView, id);
      if (stemChildrenList == null) {
        break missingId;
      }

      id = R.id.stemWeb;
      WebView stemWeb = ViewBindings.findChildViewById(rootView, id);
      if (stemWeb == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.wrongRadio;
      RadioButton wrongRadio = ViewBindings.findChildViewById(rootView, id);
      if (wrongRadio == null) {
        break missingId;
      }

      id = R.id.yoursText;
      TextView yoursText = ViewBindings.findChildViewById(rootView, id);
      if (yoursText == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. rootView is not cast until this point,
      // so a root that is not a LinearLayout passes every lookup and then throws
      // ClassCastException here.
      return new ErrorStemFangmentBinding((LinearLayout) rootView, accuracyLayout, analysisWeb,
          answerLayout, answerList, cancelJoinText, centreText, choiceList, correctLayout,
          correctText, drawingAnswerLayout, drawingImage, drawingLayout, errorLayout, explainLayout,
          explainList, flowLayout, iconImage, menuGroup, menuLayout, myAnswerLayout, okText,
          partiallyRadio, radioButton1, radioButton2, radioButton3, radioButton4, radioButton5,
          reasonRadio, rightRadio, rightText, seekBar, seekText, stateText, stemChildrenList,
          stemWeb, timeText, wrongRadio, yoursText);
    }
    // Only reached through a break, so id holds the resource that was not found; getResourceName
    // gives it in package:type/entry form, ending in id/ and the field's name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it, and
    // it propagates to whoever inflated or bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
