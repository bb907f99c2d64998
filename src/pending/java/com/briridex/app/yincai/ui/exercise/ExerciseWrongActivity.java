package com.briridex.app.yincai.ui.exercise;

/** Pending: the first-commit class is brought into the build by a later issue. */
public class ExerciseWrongActivity extends android.app.Activity {
}
