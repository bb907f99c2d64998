package com.briridex.app.yincai.ui.mock;

/** Pending: written by a later issue. */
public class MockPaperListActivity extends android.app.Activity {
}
