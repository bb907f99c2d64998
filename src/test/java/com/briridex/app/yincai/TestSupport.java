package com.briridex.app.yincai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.LoginParameter;
import com.briridex.app.yincai.net.request.RegisterParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.SendCodeParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.welcome.InitActivity;
import com.briridex.app.yincai.utils.SM2Util;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Response;
import server.AppServer;

/**
 * What the tests share: the replacement server, started once and pointed at by the app's setting;
 * requests sent as the screens send them; a pupil signed in as the login screen and InitActivity
 * leave the app; running the main looper until a condition holds.
 */
public final class TestSupport {
    private static final AtomicInteger PUPILS = new AtomicInteger();
    private static AppServer server;

    private TestSupport() {
    }

    public static AppServer server() {
        if (server == null) {
            try {
                server = AppServer.start(0);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        // Each Robolectric sandbox loads this class, and so starts a server, of its own; the
        // setting is JVM-wide, so it is pointed at this sandbox's server on every use.
        System.setProperty("base_url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Runs the main looper, and its delayed tasks as their time comes, until the condition holds (10 s at most). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends a request as the app's screens do; the decrypted reply, or "failed: " and what onFailed got. */
    public static String send(Observable<Response<ResponseJson<ResponseParameter>>> call) {
        server();
        AtomicReference<String> result = new AtomicReference<>();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> response) {
                if (response.body() == null) {
                    onFailed("请求服务器失败");
                } else if (response.body().rescode != 10000) {
                    onFailed(response.body().resmsg);
                } else if (response.body().data == null || TextUtils.isEmpty(response.body().data.respData)) {
                    onFailed("返回数据为空");
                } else {
                    result.set(SM2Util.decrypt(response.body().data.respData, "YOUR_SM2_PRIVATE_KEY"));
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                result.set("failed: " + errorMsg);
            }
        };
        call.compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
        waitUntil(() -> result.get() != null);
        return result.get();
    }

    /** Registers with the code the server sent (its console's stand-in for the SMS) and logs in; the login. */
    public static Login registerAndLogIn(String name, String password, String gradeCode) {
        SendCodeParameter code = new SendCodeParameter();
        code.mobile = "1380000" + String.format("%04d", PUPILS.incrementAndGet());
        code.type = "0";
        send(AppApi.api().send_validate_code(new RequestParameter<>(code)));
        RegisterParameter register = new RegisterParameter();
        register.mobile = code.mobile;
        register.verifycationCode = server().lastCode(code.mobile);
        register.userName = name;
        register.password = password;
        register.gradeCode = gradeCode;
        send(AppApi.api().register(new RequestParameter<>(register)));
        LoginParameter login = new LoginParameter();
        login.account = name;
        login.password = password;
        login.loginType = "1";
        return new Gson().fromJson(send(AppApi.api().login(new RequestParameter<>(login))), Login.class);
    }

    /**
     * A new pupil of 七年级 (grade code "21") signed in as the login screen leaves the app (the login
     * stored), preloaded by the app's own InitActivity up to the moment it opens the home screen.
     */
    public static Login signIn() {
        Login login = registerAndLogIn("pupil" + PUPILS.incrementAndGet() + "x" + System.nanoTime() % 100000, "abc12345", "21");
        DataHelper.putLogin(RuntimeEnvironment.getApplication(), new Gson().toJson(login));
        AppApplication.getInstance().login = login;
        Activity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        AtomicReference<Intent> home = new AtomicReference<>();
        waitUntil(() -> home.get() != null || (home.getAndSet(shadowOf(init).getNextStartedActivity()) != null));
        return login;
    }
}
