package com.briridex.app.yincai.ui.mathematics;

/** Pending: written by a later issue. */
public class MathematicsStudyActivity extends android.app.Activity {
}
