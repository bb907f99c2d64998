package com.briridex.app.yincai.ui.login;

/** Pending: written by a later issue. */
public class LoginActivity extends android.app.Activity {
}
