package com.briridex.app.yincai.ui.error;

/** Pending: written by a later issue. */
public class ErrorBookReportActivity extends android.app.Activity {
}
