/*
 * Gives typed, final references to the views of the user_profile_activity layout, whose root is a
 * LinearLayout. The two inflate methods build the view tree from that layout resource and pass its
 * root to bind. bind finds each required child by id, wraps each included sub-layout in its own
 * binding object, and hands all results to the private constructor. If any id lookup comes back
 * null, bind stops there and throws a NullPointerException naming that resource, so an instance
 * exists only when every field was found. After construction nothing here changes; the binding
 * only holds references for other code to use.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

/**
 * Every field is final and set once by the constructor, so a binding never switches to other views
 * after bind returns.
 */
public final class UserProfileActivityBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; it is exposed only through getRoot rather than
   * as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Included sub-layouts such as this one are held as their own binding objects, so their child
   * views are reached through this field, for example aboutLayout.getRoot() for the included root.
   */
  @NonNull
  public final UserProfileSetupItemBinding aboutLayout;

  @NonNull
  public final LinearLayout bookEditLayout;

  @NonNull
  public final LinearLayout bookLayout;

  /**
   * Only the view reference is held; nothing in this class sets an adapter or layout manager on
   * this list or on bookListShow.
   */
  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final RecyclerView bookListShow;

  @NonNull
  public final RadioButton bookSettingRadio;

  @NonNull
  public final LinearLayout bookShowLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView cancelButtonBook;

  @NonNull
  public final UserProfileSetupItemBinding closeLayout;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView editButtonBook;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final UserProfileSetupItemBinding feedbackLayout;

  @NonNull
  public final UserProfileSetupItemBinding helpLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RadioButton infoRadio;

  @NonNull
  public final UserProfileSetupItemBinding logoutLayout;

  @NonNull
  public final RadioGroup menuGroup;

  @NonNull
  public final UserProfileSetupItemBinding passLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * row1 to row4 share UserProfileInfoItemBinding, while row5 to row10 each use a different
   * binding type, so which child views a row exposes depends on that row's own type.
   */
  @NonNull
  public final UserProfileInfoItemBinding row1;

  @NonNull
  public final UserProfileGradeEditItemBinding row10;

  @NonNull
  public final UserProfileInfoItemBinding row2;

  @NonNull
  public final UserProfileInfoItemBinding row3;

  @NonNull
  public final UserProfileInfoItemBinding row4;

  @NonNull
  public final UserProfileEditItem11Binding row5;

  @NonNull
  public final UserProfileEditItem21Binding row6;

  @NonNull
  public final UserProfileEditItem2Binding row7;

  @NonNull
  public final UserProfileEditItem3Binding row8;

  @NonNull
  public final UserProfileGradeShowItemBinding row9;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView saveButtonBook;

  @NonNull
  public final LinearLayout setupLayout;

  @NonNull
  public final RadioButton setupRadio;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final TextView userText;

  /**
   * Unlike aboutLayout, closeLayout, feedbackLayout, helpLayout, logoutLayout and passLayout,
   * which all use UserProfileSetupItemBinding, this row uses UserProfileSetupItem2Binding.
   */
  @NonNull
  public final UserProfileSetupItem2Binding visionLayout;

  @NonNull
  public final RadioButton weixinRadio;

  @NonNull
  public final LinearLayout wxLayout;

  /**
   * Private, so instances come only from bind; it stores each argument as is without checks,
   * relying on bind to have rejected any missing view first.
   */
  private UserProfileActivityBinding(@NonNull LinearLayout rootView,
      @NonNull UserProfileSetupItemBinding aboutLayout, @NonNull LinearLayout bookEditLayout,
      @NonNull LinearLayout bookLayout, @NonNull RecyclerView bookList,
      @NonNull RecyclerView bookListShow, @NonNull RadioButton bookSettingRadio,
      @NonNull LinearLayout bookShowLayout, @NonNull TextView cancelButton,
      @NonNull TextView cancelButtonBook, @NonNull UserProfileSetupItemBinding closeLayout,
      @NonNull TextView editButton, @NonNull TextView editButtonBook,
      @NonNull LinearLayout editLayout, @NonNull UserProfileSetupItemBinding feedbackLayout,
      @NonNull UserProfileSetupItemBinding helpLayout, @NonNull LinearLayout infoLayout,
      @NonNull RadioButton infoRadio, @NonNull UserProfileSetupItemBinding logoutLayout,
      @NonNull RadioGroup menuGroup, @NonNull UserProfileSetupItemBinding passLayout,
      @NonNull TextView phoneText, @NonNull ImageView photoImage, @NonNull ImageView qrCodeImage,
      @NonNull UserProfileInfoItemBinding row1, @NonNull UserProfileGradeEditItemBinding row10,
      @NonNull UserProfileInfoItemBinding row2, @NonNull UserProfileInfoItemBinding row3,
      @NonNull UserProfileInfoItemBinding row4, @NonNull UserProfileEditItem11Binding row5,
      @NonNull UserProfileEditItem21Binding row6, @NonNull UserProfileEditItem2Binding row7,
      @NonNull UserProfileEditItem3Binding row8, @NonNull UserProfileGradeShowItemBinding row9,
      @NonNull TextView saveButton, @NonNull TextView saveButtonBook,
      @NonNull LinearLayout setupLayout, @NonNull RadioButton setupRadio,
      @NonNull LinearLayout showLayout, @NonNull TitleLayoutBinding titleLayout,
      @NonNull TextView userText, @NonNull UserProfileSetupItem2Binding visionLayout,
      @NonNull RadioButton weixinRadio, @NonNull LinearLayout wxLayout) {
    // Plain assignments in declaration order; no field is reassigned after this point.
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.bookEditLayout = bookEditLayout;
    this.bookLayout = bookLayout;
    this.bookList = bookList;
    this.bookListShow = bookListShow;
    this.bookSettingRadio = bookSettingRadio;
    this.bookShowLayout = bookShowLayout;
    this.cancelButton = cancelButton;
    this.cancelButtonBook = cancelButtonBook;
    this.closeLayout = closeLayout;
    this.editButton = editButton;
    this.editButtonBook = editButtonBook;
    this.editLayout = editLayout;
    this.feedbackLayout = feedbackLayout;
    this.helpLayout = helpLayout;
    this.infoLayout = infoLayout;
    this.infoRadio = infoRadio;
    this.logoutLayout = logoutLayout;
    this.menuGroup = menuGroup;
    this.passLayout = passLayout;
    this.phoneText = phoneText;
    this.photoImage = photoImage;
    this.qrCodeImage = qrCodeImage;
    this.row1 = row1;
    this.row10 = row10;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
    this.saveButton = saveButton;
    this.saveButtonBook = saveButtonBook;
    this.setupLayout = setupLayout;
    this.setupRadio = setupRadio;
    this.showLayout = showLayout;
    this.titleLayout = titleLayout;
    this.userText = userText;
    this.visionLayout = visionLayout;
    this.weixinRadio = weixinRadio;
    this.wxLayout = wxLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the view to place on screen,
    // for example with an activity's setContentView.
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the view tree is built with no parent and is not
   * attached anywhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates user_profile_activity, optionally adds it to parent, then binds it; the returned
   * binding is the same whether or not the view was attached.
   */
  @NonNull
  public static UserProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent is used only to build the root's
    // layout params; adding the view, when asked, is done separately just below.
    View root = inflater.inflate(R.layout.user_profile_activity, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so bind sees the same tree in both cases and the lookups do
    // not depend on parent.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated user_profile_activity: it is searched beneath for
   * each id, and at the end it is cast to LinearLayout. On success it returns a new binding and
   * never returns null.
   */
  @NonNull
  public static UserProfileActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried; any break leaves this block with that value so the code
    // after it can report which view was missing. The block ends only by return or by break.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing id
      // in this order is reported even if several are absent.
      id = R.id.aboutLayout;
      View aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by its own binding's bind; only the
      // null check above guards the include itself here.
      UserProfileSetupItemBinding binding_aboutLayout = UserProfileSetupItemBinding.bind(aboutLayout);

      id = R.id.bookEditLayout;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id of another class fails with ClassCastException instead of the missing-view error.
      LinearLayout bookEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookEditLayout == null) {
        break missingId;
      }

      id = R.id.bookLayout;
      LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.bookList;
      RecyclerView bookList = ViewBindings.findChildViewById(rootView, id);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.bookListShow;
      RecyclerView bookListShow = ViewBindings.findChildViewById(rootView, id);
      if (bookListShow == null) {
        break missingId;
      }

      id = R.id.bookSettingRadio;
      RadioButton bookSettingRadio = ViewBindings.findChildViewById(rootView, id);
      if (bookSettingRadio == null) {
        break missingId;
      }

      id = R.id.bookShowLayout;
      LinearLayout bookShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookShowLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelButtonBook;
      TextView cancelButtonBook = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonBook == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      View closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }
      UserProfileSetupItemBinding binding_closeLayout = UserProfileSetupItemBinding.bind(closeLayout);

      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.editButtonBook;
      TextView editButtonBook = ViewBindings.findChildViewById(rootView, id);
      if (editButtonBook == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      View feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }
      UserProfileSetupItemBinding binding_feedbackLayout = UserProfileSetupItemBinding.bind(feedbackLayout);

      id = R.id.helpLayout;
      View helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }
      UserProfileSetupItemBinding binding_helpLayout = UserProfileSetupItemBinding.bind(helpLayout);

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoRadio;
      RadioButton infoRadio = ViewBindings.findChildViewById(rootView, id);
      if (infoRadio == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      View logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }
      UserProfileSetupItemBinding binding_logoutLayout = UserProfileSetupItemBinding.bind(logoutLayout);

      id = R.id.menuGroup;
      RadioGroup menuGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.passLayout;
      View passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }
      UserProfileSetupItemBinding binding_passLayout = UserProfileSetupItemBinding.bind(passLayout);

      id = R.id.phoneText;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.row1;
      View row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      UserProfileInfoItemBinding binding_row1 = UserProfileInfoItemBinding.bind(row1);

      // row10 is looked up right after row1 and before row2, so if both row2 and row10 are
      // missing, row10 is the one named in the exception.
      id = R.id.row10;
      View row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }
      UserProfileGradeEditItemBinding binding_row10 = UserProfileGradeEditItemBinding.bind(row10);

      id = R.id.row2;
      View row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      UserProfileInfoItemBinding binding_row2 = UserProfileInfoItemBinding.bind(row2);

      id = R.id.row3;
      View row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      UserProfileInfoItemBinding binding_row3 = UserProfileInfoItemBinding.bind(row3);

      id = R.id.row4;
      View row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      UserProfileInfoItemBinding binding_row4 = UserProfileInfoItemBinding.bind(row4);

      id = R.id.row5;
      View row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }
      UserProfileEditItem11Binding binding_row5 = UserProfileEditItem11Binding.bind(row5);

      id = R.id.row6;
      View row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }
      UserProfileEditItem21Binding binding_row6 = UserProfileEditItem21Binding.bind(row6);

      id = R.id.row7;
      View row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }
      UserProfileEditItem2Binding binding_row7 = UserProfileEditItem2Binding.bind(row7);

      id = R.id.row8;
      View row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }
      UserProfileEditItem3Binding binding_row8 = UserProfileEditItem3Binding.bind(row8);

      id = R.id.row9;
      View row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }
      UserProfileGradeShowItemBinding binding_row9 = UserProfileGradeShowItemBinding.bind(row9);

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonBook;
      TextView saveButtonBook = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonBook == null) {
        break missingId;
      }

      id = R.id.setupLayout;
      LinearLayout setupLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupLayout == null) {
        break missingId;
      }

      id = R.id.setupRadio;
      RadioButton setupRadio = ViewBindings.findChildViewById(rootView, id);
      if (setupRadio == null) {
        break missingId;
      }

      id = R.id.showLayout;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.userText;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.visionLayout;
      View visionLayout = ViewBindings.findChildViewById(rootView, id);
      if (visionLayout == null) {
        break missingId;
      }
      // Wrapped with UserProfileSetupItem2Binding.bind to match the type of the visionLayout
      // field, not the binding used by the other setup rows.
      UserProfileSetupItem2Binding binding_visionLayout = UserProfileSetupItem2Binding.bind(visionLayout);

      id = R.id.weixinRadio;
      RadioButton weixinRadio = ViewBindings.findChildViewById(rootView, id);
      if (weixinRadio == null) {
        break missingId;
      }

      id = R.id.wxLayout;
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout happens only here, and
      // arguments must follow the constructor's order, including row10 before row2; swapping two
      // arguments of the same type, such as row2 and row3, would still compile but bind the wrong
      // views.
      return new UserProfileActivityBinding((LinearLayout) rootView, binding_aboutLayout,
          bookEditLayout, bookLayout, bookList, bookListShow, bookSettingRadio, bookShowLayout,
          cancelButton, cancelButtonBook, binding_closeLayout, editButton, editButtonBook,
          editLayout, binding_feedbackLayout, binding_helpLayout, infoLayout, infoRadio,
          binding_logoutLayout, menuGroup, binding_passLayout, phoneText, photoImage, qrCodeImage,
          binding_row1, binding_row10, binding_row2, binding_row3, binding_row4, binding_row5,
          binding_row6, binding_row7, binding_row8, binding_row9, saveButton, saveButtonBook,
          setupLayout, setupRadio, showLayout, binding_titleLayout, userText, binding_visionLayout,
          weixinRadio, wxLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name of the form package:id/entry, for example ending in id/row10 when row10 was the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view yields this one exception type, with the message prefix followed by that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
