package com.briridex.app.yincai.ui.exercise;

/** Pending: written by a later issue. */
public class ExerciseSpecialActivity extends android.app.Activity {
}
