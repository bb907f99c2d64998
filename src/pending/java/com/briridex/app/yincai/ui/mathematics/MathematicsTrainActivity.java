package com.briridex.app.yincai.ui.mathematics;

/** Pending: the first-commit class is brought into the build by a later issue. */
public class MathematicsTrainActivity extends android.app.Activity {
}
