package com.briridex.app.yincai.ui.mock;

/** Pending: the first-commit class is brought into the build by a later issue. */
public class MockRecordListActivity extends android.app.Activity {
}
