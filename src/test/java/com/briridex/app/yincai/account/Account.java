package com.briridex.app.yincai.account;

import static com.briridex.app.yincai.TestSupport.send;
import static com.briridex.app.yincai.TestSupport.server;
import static com.briridex.app.yincai.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.request.RegisterParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.SendCodeParameter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** What the account tests share: following the screens the app opens, toasts, codes, list rows. */
final class Account {
    private static int mobiles;
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Account() {
    }

    /** A new mobile number for this run. */
    static String mobile() {
        return "1390000" + String.format("%04d", ++mobiles);
    }

    /** Sends a code to the mobile as the screens do; the code the server's SMS stand-in sent. */
    static String code(String mobile) {
        SendCodeParameter code = new SendCodeParameter();
        code.mobile = mobile;
        code.type = "0";
        send(AppApi.api().send_validate_code(new RequestParameter<>(code)));
        return server().lastCode(mobile);
    }

    /** Registers an account of 七年级 with the mobile, through the server. */
    static void register(String name, String password, String mobile) {
        RegisterParameter register = new RegisterParameter();
        register.mobile = mobile;
        register.verifycationCode = code(mobile);
        register.userName = name;
        register.password = password;
        register.gradeCode = "21";
        assertEquals("expected a new user", '{', send(AppApi.api().register(new RequestParameter<>(register))).charAt(0));
    }

    /** Waits for the next screen the app starts, which must be of the class; its intent. */
    static Intent started(Class<? extends Activity> cls) {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitUntil(() -> next.get() != null || next.getAndSet(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), next.get().getComponent().getClassName());
        return next.get();
    }

    /** Opens the screen (with the intent the app started it with, if any). */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Opens the next screen the app starts, which must be of the class. */
    static <T extends Activity> T follow(Class<T> cls) {
        return open(cls, started(cls));
    }

    /** Destroys the screens opened, so that none stays subscribed to events after its test. */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** The screen's view binding (its field "binding"). */
    static <T> T binding(Object activity, Class<T> type) throws Exception {
        Field field = activity.getClass().getDeclaredField("binding");
        field.setAccessible(true);
        return type.cast(field.get(activity));
    }

    static void waitToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first list inside the view (e.g. a dialog's content). */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** Taps row i of the list once it shows. */
    static void tapRow(RecyclerView list, int i) {
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1000, list.getMeasuredHeight());
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }
}
