/*
 * Helpers shared by the study tests. They read the signed-in pupil's subjects and textbook
 * versions from DataHelper, keyed by the account and period held on AppApplication. They also host
 * one fragment in a bare activity and wait for the next activity start. The lookups read app.login
 * and app.user, so the tests call them only after TestSupport.signIn has filled those in.
 */
package com.briridex.app.yincai.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.TestSupport;
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.Subjects;
import com.briridex.app.yincai.db.DataHelper;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** What the study tests share: a signed-in pupil's subjects and textbooks, a plain host for a pane, the next screen started. */
final class Study {
    private Study() {
    }

    /** A plain activity that shows one fragment, as a subject page hosts its panes. */
    public static class Host extends BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because setTheme only affects views inflated
            // after it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected ViewBinding getViewBinding(LayoutInflater inflater) {
            // host() looks this frame up as the first child of the content view and adds the
            // fragment into it by id, so the frame needs a unique generated id.
            FrameLayout frame = new FrameLayout(this);
            frame.setId(View.generateViewId());
            return () -> frame;
        }
    }

    /**
     * Scans the stored subjects for an exact code match. A code that is not present fails the test
     * with an AssertionError instead of returning null.
     */
    static Subjects.Subject subject(String code) {
        AppApplication app = AppApplication.getInstance();
        for (Subjects.Subject subject : DataHelper.getSubjects(app, app.login.account, app.user.periodCode)) {
            if (subject.code.equals(code)) {
                return subject;
            }
        }
        throw new AssertionError("no subject " + code);
    }

    static PeriodGradeSubject.Subject.BookVersions bookVersion(String code) {
        AppApplication app = AppApplication.getInstance();
        return DataHelper.getBookVersionBySubject(app, app.login.account, code, app.user.periodCode);
    }

    static Host host(Fragment fragment) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View frame = ((android.view.ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
        // commitNow runs the transaction at once, so the fragment's view exists by the time the
        // test reads views through the returned host.
        host.getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment).commitNow();
        return host;
    }

    /** Waits for the screen that the activity starts next. */
    static Intent next(Activity activity) {
        AtomicReference<Intent> intent = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns. The reference therefore keeps the
        // first non-null intent, and the short-circuit stops later polls from replacing it with
        // null.
        TestSupport.waitUntil(() -> intent.get() != null || intent.getAndSet(shadowOf(activity).getNextStartedActivity()) != null);
        return intent.get();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass retargets an intent captured from one activity at the given class, so
        // Robolectric builds that activity with the intent's extras.
        return Robolectric.buildActivity(type, intent.setClass(AppApplication.getInstance(), type)).setup().get();
    }
}
