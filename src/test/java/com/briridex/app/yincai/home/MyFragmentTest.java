/*
 * Robolectric tests of the home screen's first page, which shows the week's figures, the error
 * total and one report card per subject. Setup signs in and saves one wrong maths answer, so the
 * maths card has data while the others stay empty. The my helper waits until five cards are laid
 * out and the maths one can be found, and card looks a card up by its subject label among the
 * children laid out now, returning null when none matches; tests look cards up again after each
 * change instead of keeping an old binding.
 */
package com.briridex.app.yincai.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.databinding.MyFragmentBinding;
import com.briridex.app.yincai.databinding.MyReportListItemBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.error.ErrorBookActivity;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.ui.mock.MockActivity;
import com.briridex.app.yincai.ui.my.LearningReportActivity;
import com.briridex.app.yincai.ui.my.MyFragment;
import com.briridex.app.yincai.ui.my.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Before
    public void signIn() throws Exception {
        TestSupport.signIn();
        HomeSupport.wrongMathsAnswer();
    }

    private static MyFragmentBinding my(HomeActivity home) {
        MyFragmentBinding my = (MyFragmentBinding) ((MyFragment) HomeSupport.page(home, 0)).getBinding();
        // Finding the maths card as well as counting five children means the labels are bound, not
        // just the rows laid out.
        TestSupport.waitUntil(() -> my.reportList.getChildCount() == 5 && card(my, "数学") != null);
        return my;
    }

    /** The report card of the subject, as laid out now. */
    private static MyReportListItemBinding card(MyFragmentBinding my, String subject) {
        for (int i = 0; i < my.reportList.getChildCount(); i++) {
            MyReportListItemBinding card = MyReportListItemBinding.bind(my.reportList.getChildAt(i));
            if (subject.equals(card.subjectText.getText().toString())) return card;
        }
        return null;
    }

    @Test
    public void showsTheWeekTheErrorTotalAndOneReportCardPerSubject() {
        MyFragmentBinding my = my(HomeSupport.openHome().get());
        // The day count and the error total arrive separately, so the wait covers both.
        TestSupport.waitUntil(() -> "1道".equals(my.qumText.getText().toString()) && my.dayText.length() > 0);
        assertEquals("1天", my.dayText.getText().toString());
        assertEquals("1道", my.quesText.getText().toString());
        // The saved answer took 90 seconds, shown as 0 hours 1 minute, so only whole minutes
        // appear.
        assertEquals("0小时1分", my.durationText.getText().toString());
        assertEquals(View.GONE, my.reportEmpty.getVisibility());
        MyReportListItemBinding maths = card(my, "数学");
        assertEquals(View.VISIBLE, maths.dataLayout.getVisibility());
        assertEquals("1题", maths.meText6.getText().toString());
        // One answer, and it wrong, gives a 0% rate.
        assertEquals("0%", maths.meText4.getText().toString());
        assertEquals(View.VISIBLE, card(my, "语文").emptyText.getVisibility());
    }

    @Test
    public void theSemesterArrowsMoveTheCardsStartAndTheEditPanelChoosesTheirRows() {
        // A semester begun and the next, in place of the server's (its dates are fixed), as InitActivity stores them.
        long now = System.currentTimeMillis(), day = 24 * 60 * 60 * 1000L;
        // Semester 1 runs from 10 days ago to 10 days ahead and semester 2 starts 11 days ahead,
        // so now falls in semester 1 and semester 2 holds no answers.
        DataHelper.putSemesterList(AppApplication.getInstance(), AppApplication.getInstance().login.account,
                "[{\"code\":\"1\",\"startTime\":" + (now - 10 * day) + ",\"endTime\":" + (now + 10 * day) + "},"
                        + "{\"code\":\"2\",\"startTime\":" + (now + 11 * day) + ",\"endTime\":" + (now + 99 * day) + "}]");
        MyFragmentBinding my = my(HomeSupport.openHome().get());
        assertEquals(View.VISIBLE, card(my, "数学").dataLayout.getVisibility());
        // After the first next tap the maths card is empty; one back tap after a second next tap
        // must bring data back, so the second next tap is expected not to move past the last
        // semester.
        my.nextImage.performClick();
        TestSupport.waitUntil(() -> card(my, "数学").emptyText.getVisibility() == View.VISIBLE);
        my.nextImage.performClick();
        my.lastImage.performClick();
        TestSupport.waitUntil(() -> card(my, "数学").dataLayout.getVisibility() == View.VISIBLE);

        // Before editing, maths hides row 4 and Chinese shows row 5; after OK the edit panel's
        // choices apply to every card.
        assertEquals(View.GONE, card(my, "数学").reportData4.getVisibility());
        assertEquals(View.VISIBLE, card(my, "语文").reportData5.getVisibility());
        my.editImage.performClick();
        assertEquals(View.VISIBLE, my.editLayout.getVisibility());
        my.checkbox4.setChecked(true);
        my.radioButton2.setChecked(true);
        // Choosing radioButton2 swaps the visible checkbox group from checkLayout1 to
        // checkLayout2.
        assertEquals(View.VISIBLE, my.checkLayout2.getVisibility());
        assertEquals(View.GONE, my.checkLayout1.getVisibility());
        my.checkbox9.setChecked(false);
        my.okButton.performClick();
        assertEquals(View.GONE, my.editLayout.getVisibility());
        TestSupport.waitUntil(() -> card(my, "数学").reportData4.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card(my, "语文").reportData5.getVisibility());
        assertEquals(View.VISIBLE, card(my, "语文").reportData4.getVisibility());
    }

    @Test
    public void shortcutsOpenTheErrorBookMockExamsAndTheSignInAndReportPages() throws Exception {
        HomeActivity home = HomeSupport.openHome().get();
        MyFragmentBinding my = my(home);
        my.errorLayout.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ErrorBookActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("语文", ((Subjects.Subject) intent.getSerializableExtra("subject")).name);
        my.mockLayout.performClick();
        assertEquals(MockActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        String base = System.getProperty("base_url"), token = AppApplication.getInstance().login.authToken;
        my.medalImage.performClick();
        // The started intent is replayed into a real activity so its WebView's last loaded URL can
        // be read.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        String url = shadowOf(signIn.<android.webkit.WebView>findViewById(com.briridex.app.yincai.R.id.webView)).getLastLoadedUrl();
        assertEquals(base + "/h5/sign_in?token=" + token, url);
        // Home's clock-in must be stored before the server page is fetched, so that it counts one
        // day.
        TestSupport.waitUntil(() -> DataHelper.getClockin(home, AppApplication.getInstance().login.account) != null);
        assertTrue(HomeSupport.fetch(url).contains("累计签到 1 天"));

        my.learnLayout.performClick();
        LearningReportActivity report = Robolectric.buildActivity(LearningReportActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        url = shadowOf(report.<android.webkit.WebView>findViewById(com.briridex.app.yincai.R.id.webView)).getLastLoadedUrl();
        // The report URL carries type=1 and subjectCode=01, and the page the server returns for it
        // is the Chinese report.
        assertEquals(base + "/h5/learning_report?token=" + token + "&type=1&subjectCode=01", url);
        assertTrue(HomeSupport.fetch(url).contains("语文学习报告"));
    }
}
