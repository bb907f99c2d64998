package com.briridex.app.yincai.ui.error;

/** Pending: written by a later issue. */
public class ErrorBookActivity extends android.app.Activity {
}
