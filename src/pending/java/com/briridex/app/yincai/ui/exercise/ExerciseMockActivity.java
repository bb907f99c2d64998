package com.briridex.app.yincai.ui.exercise;

/** Pending: written by a later issue. */
public class ExerciseMockActivity extends android.app.Activity {
}
