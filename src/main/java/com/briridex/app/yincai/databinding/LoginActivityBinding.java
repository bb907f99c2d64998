/*
 * Exposes the eighteen named views of the login_activity layout, whose root is a FrameLayout. The
 * views include radio buttons and their group, edit fields, text views, a checkbox, an OK button,
 * nested layouts and a RecyclerView. inflate creates the view tree and passes its root to bind,
 * which resolves each view by ID in a fixed order. If any lookup comes back null, bind stops and
 * throws a NullPointerException carrying that view's resource name, so a binding is only built
 * when all eighteen views are present.
 */
package com.briridex.app.yincai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.briridex.app.yincai.R;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton accountRadio;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final TextView forgetText;

  /**
   * Declared as TextView even though the name says button, so only TextView methods are available
   * on it; the same holds for registerButton.
   */
  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  /**
   * Unlike loginButton and registerButton, this field is typed as Button.
   */
  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText passEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final RadioButton phoneRadio;

  @NonNull
  public final TextView protocolText;

  /**
   * Held separately from accountRadio and phoneRadio; this class only looks the three up by ID and
   * sets no listeners or checked state on them.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextView sendVerificationText;

  @NonNull
  public final EditText userEdit;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * This class sets no adapter on the RecyclerView; whoever holds the binding has to attach one.
   */
  @NonNull
  public final RecyclerView userList;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only views whose
   * lookup returned non-null.
   */
  private LoginActivityBinding(@NonNull FrameLayout rootView, @NonNull RadioButton accountRadio,
      @NonNull CheckBox agreeCheck, @NonNull EditText codeEdit,
      @NonNull RelativeLayout codeLayout, @NonNull TextView forgetText,
      @NonNull TextView loginButton, @NonNull LinearLayout loginLayout, @NonNull Button okButton,
      @NonNull EditText passEdit, @NonNull EditText phoneEdit, @NonNull RadioButton phoneRadio,
      @NonNull TextView protocolText, @NonNull RadioGroup radioGroup,
      @NonNull TextView registerButton, @NonNull TextView sendVerificationText,
      @NonNull EditText userEdit, @NonNull LinearLayout userLayout,
      @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.accountRadio = accountRadio;
    this.agreeCheck = agreeCheck;
    this.codeEdit = codeEdit;
    this.codeLayout = codeLayout;
    this.forgetText = forgetText;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.okButton = okButton;
    this.passEdit = passEdit;
    this.phoneEdit = phoneEdit;
    this.phoneRadio = phoneRadio;
    this.protocolText = protocolText;
    this.radioGroup = radioGroup;
    this.registerButton = registerButton;
    this.sendVerificationText = sendVerificationText;
    this.userEdit = userEdit;
    this.userLayout = userLayout;
    this.userList = userList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The tree is always built unattached and
    // added by hand below, so bind receives the layout root rather than the parent the inflater
    // would otherwise return.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every failed lookup breaks out here with id still set to the ID that was tried, which is how
    // the throw below knows what to report; for example, with codeEdit and userList both missing,
    // only codeEdit is named, since it is checked third.
    missingId: {
      id = R.id.accountRadio;
      RadioButton accountRadio = ViewBindings.findChildViewById(rootView, id);
      if (accountRadio == null) {
        break missingId;
      }

      id = R.id.agreeCheck;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      RelativeLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.forgetText;
      TextView forgetText = ViewBindings.findChildViewById(rootView, id);
      if (forgetText == null) {
        break missingId;
      }

      id = R.id.loginButton;
      TextView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.passEdit;
      EditText passEdit = ViewBindings.findChildViewById(rootView, id);
      if (passEdit == null) {
        break missingId;
      }

      id = R.id.phoneEdit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phoneRadio;
      RadioButton phoneRadio = ViewBindings.findChildViewById(rootView, id);
      if (phoneRadio == null) {
        break missingId;
      }

      id = R.id.protocolText;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.registerButton;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sendVerificationText;
      TextView sendVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (sendVerificationText == null) {
        break missingId;
      }

      id = R.id.userEdit;
      EditText userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      id = R.id.userLayout;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, which follows the same order
      // as the lookups above; swapping two views of the same type, such as passEdit and phoneEdit,
      // would still compile.
      return new LoginActivityBinding((FrameLayout) rootView, accountRadio, agreeCheck, codeEdit,
          codeLayout, forgetText, loginButton, loginLayout, okButton, passEdit, phoneEdit,
          phoneRadio, protocolText, radioGroup, registerButton, sendVerificationText, userEdit,
          userLayout, userList);
    }
    // Reached only through a break, after id has been set to the missing view's ID;
    // getResourceName turns it into the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
