package com.briridex.app.yincai.ui.user;

/** Pending: written by a later issue. */
public class UserProfileActivity extends android.app.Activity {
}
