package com.briridex.app.yincai.ui.english;

/** Pending: written by a later issue. */
public class EnglishStudyActivity extends android.app.Activity {
}
