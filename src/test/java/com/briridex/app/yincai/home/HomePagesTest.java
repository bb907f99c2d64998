/*
 * Robolectric tests of the home screen's subject, resources and app-centre pages, each after a
 * fresh sign-in. A test reaches a page by its tab index through HomeSupport.page, taps its views,
 * and checks which panes show, the latest toast, or the intent home would start next, which
 * Robolectric records without launching. The app-centre test installs a launchable package in
 * Robolectric's package manager before home opens, then builds the list screen from the recorded
 * intent.
 */
package com.briridex.app.yincai.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briridex.app.yincai.R;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.EnglishFragmentBinding;
import com.briridex.app.yincai.databinding.ResourcesFragmentBinding;
import com.briridex.app.yincai.ui.app.AppListActivity;
import com.briridex.app.yincai.ui.english.EnglishFragment;
import com.briridex.app.yincai.ui.error.ErrorBookActivity;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.ui.mathematics.MathematicsFragment;
import com.briridex.app.yincai.ui.mock.MockActivity;
import com.briridex.app.yincai.ui.resources.ResFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn();
    }

    @Test
    public void subjectPagesCountErrorsSwitchPanesAndOpenTheirErrorBookAndMockExams() throws Exception {
        // The wrong maths answer is saved before home opens, so the maths page can count one error
        // when it loads.
        HomeSupport.wrongMathsAnswer();
        HomeActivity home = HomeSupport.openHome().get();
        MathematicsFragment maths = (MathematicsFragment) HomeSupport.page(home, 2);
        TestSupport.waitUntil(() -> "1道".equals(maths.binding.qumText.getText().toString()));
        maths.binding.trainRadio.performClick();
        assertEquals(View.VISIBLE, maths.binding.mathTrainLayout.getVisibility());
        assertEquals(View.GONE, maths.binding.mathStudyLayout.getVisibility());
        maths.binding.errorLayout.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap is checked against the
        // one intent that tap started.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ErrorBookActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("数学", ((Subjects.Subject) intent.getSerializableExtra("subject")).name);
        maths.binding.mockLayout.performClick();
        intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MockActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("数学", ((Subjects.Subject) intent.getSerializableExtra("subject")).name);

        EnglishFragmentBinding english = (EnglishFragmentBinding) ((EnglishFragment) HomeSupport.page(home, 3)).getBinding();
        english.conciseRadio.performClick();
        assertEquals(View.VISIBLE, english.englishConciseLayout.getVisibility());
        assertEquals(View.GONE, english.englishStudyLayout.getVisibility());
        english.errorLayout.performClick();
        // Only the subject extra of the English error-book intent is checked here.
        assertEquals("英语", ((Subjects.Subject) shadowOf(home).getNextStartedActivity().getSerializableExtra("subject")).name);
        english.dictationLayout.performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resourcesTabShowsTheWatchStatisticsAndItsComingEntries() {
        HomeActivity home = HomeSupport.openHome().get();
        // Index 6 is the last tab, the resources page, matching the tab order checked in the home
        // screen tests.
        ResourcesFragmentBinding res = (ResourcesFragmentBinding) ((ResFragment) HomeSupport.page(home, 6)).getBinding();
        // The count is filled by a reply, so the wait comes first; with no viewing recorded for
        // this account, every figure reads zero.
        TestSupport.waitUntil(() -> res.numberText.length() > 0);
        assertEquals("0个", res.numberText.getText().toString());
        assertEquals("0小时0分", res.totalText.getText().toString());
        assertEquals("0小时0分", res.weekText.getText().toString());
        res.layout4.performClick();
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appCentreListsOtherLaunchableAppsAndStartsTheOneTapped() {
        ShadowPackageManager packages = shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext().getPackageManager());
        PackageInfo reader = new PackageInfo();
        reader.packageName = "org.example.reader";
        reader.applicationInfo = new ApplicationInfo();
        reader.applicationInfo.packageName = reader.packageName;
        packages.installPackage(reader);
        ComponentName main = new ComponentName(reader.packageName, "org.example.reader.Main");
        packages.addActivityIfNotPresent(main);
        // The MAIN action with the LAUNCHER category makes the reader's activity answer a launcher
        // query.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);

        HomeActivity home = HomeSupport.openHome().get();
        home.findViewById(R.id.applicationImage).performClick();
        // The intent the app-centre icon started is replayed into a real AppListActivity so its
        // list can be inspected.
        AppListActivity apps = Robolectric.buildActivity(AppListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = apps.findViewById(R.id.appList);
        TestSupport.waitUntil(() -> list.getChildCount() > 0);
        // One item is expected: the reader installed above.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(main, shadowOf(apps).getNextStartedActivity().getComponent());

        // With the activity removed the same row can no longer be started, so the tap shows an
        // error toast instead.
        packages.removeActivity(main);
        list.getChildAt(0).performClick();
        assertEquals("应用程序不存在或无法启动", ShadowToast.getTextOfLatestToast());
    }
}
