package com.briridex.app.yincai.ui.my;

/** Pending: written by a later issue. */
public class LearningReportActivity extends android.app.Activity {
}
