/*
 * Robolectric tests of the home screen, run after a fresh sign-in, which open HomeActivity through
 * HomeSupport.openHome and check the tab strip and header labels, the daily clock-in stored per
 * account through DataHelper and counted by the test server, and the upgrade dialog shown only
 * when the server offers a version. Replies arrive asynchronously, so each check on their results
 * first goes through TestSupport.waitUntil.
 */
package com.briridex.app.yincai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.databinding.UpgradeDialongBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.dialog.UpgradeDialog;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn();
    }

    @Test
    public void tabsFollowTheSubjectsAndTheSelectedTabIsLarger() {
        HomeActivity home = HomeSupport.openHome().get();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's label lives in its custom TextView, not the tab's own text, so titles are
            // read from there; every title gets a trailing space, which the expected string keeps.
            titles.append(((TextView) tabs.getTabAt(i).getCustomView()).getText()).append(' ');
        }
        assertEquals("我的因才 语文 数学 英语 物理 化学 精准资源 ", titles.toString());
        assertEquals(AppApplication.getInstance().user.userName, ((TextView) home.findViewById(R.id.userText)).getText().toString());
        assertEquals(AppApplication.getInstance().user.gradeName, ((TextView) home.findViewById(R.id.gradeText)).getText().toString());

        tabs.getTabAt(2).select();
        TextView first = (TextView) tabs.getTabAt(0).getCustomView();
        TextView maths = (TextView) tabs.getTabAt(2).getCustomView();
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(home.getColor(R.color.text_ffeefeff), maths.getCurrentTextColor());
        assertEquals(home.getColor(R.color.text_b3eefeff), first.getCurrentTextColor());
        // Tab 0 stays unselected once tab 2 is chosen, so it serves as the smaller, dimmer
        // reference.
        assertTrue(maths.getTextSize() > first.getTextSize());
    }

    @Test
    public void clocksInAndAgainWhenTheLastClockInIsADayOld() throws Exception {
        ActivityController<HomeActivity> home = HomeSupport.openHome();
        String account = AppApplication.getInstance().login.account;
        // Opening home sends a clock-in, and the wait ends once DataHelper holds a stored time,
        // after which the server page counts one day.
        TestSupport.waitUntil(() -> DataHelper.getClockin(home.get(), account) != null);
        String page = HomeSupport.fetch(System.getProperty("base_url") + "/h5/sign_in?token=" + AppApplication.getInstance().login.authToken);
        assertTrue(page, page.contains("累计签到 1 天"));

        HomeSupport.idleFor(500); // onCreate and the first onResume both send one; let both land
        // 25 hours back is 25 × 3,600,000 = 90,000,000 ms before now, more than a day old, so the
        // resume below is expected to replace the stored value.
        String dayOld = String.valueOf(System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        DataHelper.putClockin(home.get(), account, dayOld);
        home.pause().resume();
        TestSupport.waitUntil(() -> !dayOld.equals(DataHelper.getClockin(home.get(), account)));
    }

    @Test
    public void anOfferedVersionOpensTheUpgradeDialogAndAFailedDownloadReturnsToIt() {
        TestSupport.server().offerUpgrade("{\"appUrl\":\"" + System.getProperty("base_url") + "/app.apk\",\"lastVer\":\"2.0\",\"updateContent\":\"新的题目\"}");
        try {
            HomeSupport.openHome();
            TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        } finally {
            // Withdrawn in finally so later tests that open home get no offer, even when the wait
            // above fails.
            TestSupport.server().offerUpgrade(null);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's root layout is the first child of its content frame, so binding that child
        // gives typed access to the dialog's views.
        UpgradeDialongBinding binding = UpgradeDialongBinding.bind(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(binding.lastVer.getText().toString().contains("2.0"));
        assertEquals("新的题目", binding.updateContent.getText().toString());

        binding.okText.performClick();
        assertEquals(View.VISIBLE, binding.progressLayout.getVisibility());
        TestSupport.waitUntil(() -> binding.tipsLayout.getVisibility() == View.VISIBLE);
        assertEquals("下载失败：HTTP 404", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noOfferedVersionShowsNoDialog() {
        HomeSupport.openHome();
        // Three seconds of main-looper time, then one more real second, give any delayed upgrade
        // check room to show a dialog; every shown dialog is then checked, not only the latest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        HomeSupport.idleFor(1000);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpgradeDialog));
    }
}
