package com.briridex.app.yincai.ui.web;

/** Pending: written by a later issue. */
public class WebActivity extends android.app.Activity {
}
