package com.briridex.app.yincai.ui.english;

/** Pending: written by a later issue. */
public class EnglishConciseActivity extends android.app.Activity {
}
