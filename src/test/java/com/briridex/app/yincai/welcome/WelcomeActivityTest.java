/*
 * Checks the splash screen's delayed navigation. launch() builds WelcomeActivity and advances the
 * main looper in two steps to find the moment it starts the next screen, then returns that
 * screen's class name. The stored first-launch flag decides which screen it is.
 */
package com.briridex.app.yincai.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.ui.login.LoginActivity;
import com.briridex.app.yincai.ui.login.RegisterActivity;
import com.briridex.app.yincai.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static String launch() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // At 1900 ms nothing has started yet. After 100 ms more, 2000 in all, the screen must be
        // finishing and must have started the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensRegisterAfterTwoSecondsAndLaterLaunchesOpenLogin() {
        assertNotNull(AppApplication.getInstance());
        assertEquals(RegisterActivity.class.getName(), launch());
        // The first launch stores "1" as the first-launch flag, which is why the second launch
        // goes to login.
        assertEquals("1", DataHelper.getIsFirst(AppApplication.getInstance()));
        assertEquals(LoginActivity.class.getName(), launch());
    }
}
