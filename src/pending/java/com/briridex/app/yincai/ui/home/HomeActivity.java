package com.briridex.app.yincai.ui.home;

/** Pending: the first-commit class is brought into the build by a later issue. */
public class HomeActivity extends android.app.Activity {
}
