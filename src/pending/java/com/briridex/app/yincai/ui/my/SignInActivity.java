package com.briridex.app.yincai.ui.my;

/** Pending: written by a later issue. */
public class SignInActivity extends android.app.Activity {
}
