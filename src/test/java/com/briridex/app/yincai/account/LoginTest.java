/*
 * Drives the login-side screens under Robolectric against the server that TestSupport reaches.
 * Each test opens a screen with Account.open or follows one the app started, fills fields through
 * its view binding and taps buttons. It then checks the toast, the next started activity, what
 * DataHelper stored and what the server answers. Names carry a System.nanoTime() % 100000 suffix
 * and mobiles come from Account.mobile(), so registrations in different tests do not share a name
 * or number. tearDown destroys every screen a test opened, so none keeps reacting to events in the
 * next test.
 */
package com.briridex.app.yincai.account;

import static com.briridex.app.yincai.TestSupport.registerAndLogIn;
import static com.briridex.app.yincai.TestSupport.send;
import static com.briridex.app.yincai.TestSupport.server;
import static com.briridex.app.yincai.TestSupport.waitUntil;
import static com.briridex.app.yincai.account.Account.binding;
import static com.briridex.app.yincai.account.Account.follow;
import static com.briridex.app.yincai.account.Account.open;
import static com.briridex.app.yincai.account.Account.started;
import static com.briridex.app.yincai.account.Account.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.bean.User;
import com.briridex.app.yincai.databinding.LoginActivityBinding;
import com.briridex.app.yincai.databinding.RegisterActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.UserParameter;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.ui.login.LoginActivity;
import com.briridex.app.yincai.ui.login.RegisterActivity;
import com.briridex.app.yincai.ui.login.adapter.LoginListAdapter;
import com.briridex.app.yincai.ui.user.UserForgetActivity;
import com.briridex.app.yincai.ui.web.WebActivity;
import com.briridex.app.yincai.ui.welcome.InitActivity;
import com.briridex.app.yincai.ui.welcome.WelcomeActivity;
import com.briridex.app.yincai.utils.Settings;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1-3 of the account: resume a stored session, register, log in, as a pupil reaches them. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Application context used for every DataHelper read and write in these tests.
     */
    private Context app;

    @After
    public void tearDown() {
        // Destroys the screens opened through Account so they stop receiving events after this
        // test.
        Account.closeAll();
    }

    @Before
    public void setUp() {
        server();
        app = RuntimeEnvironment.getApplication();
        // Stores the is-first flag as "1" before each test, so every screen that reads it starts
        // from the same value.
        DataHelper.putIsFirst(app, "1");
    }

    @Test
    public void storedLoginIsCheckedAndPreloadedThenHomeOpens() {
        // The suffix keeps names short and apart, e.g. nanoTime 123456789 gives "resume56789".
        // Grade code "21" is the one the assertion below expects to come back as 七年级.
        Login login = registerAndLogIn("resume" + System.nanoTime() % 100000, "abc12345", "21");
        // A stored login JSON is what sends the welcome screen down the resume path instead of the
        // login screen.
        DataHelper.putLogin(app, new Gson().toJson(login));
        open(WelcomeActivity.class, null);
        // Following InitActivity actually runs its preload; Home is only checked as started,
        // because the assertions below read what Init already left behind.
        follow(InitActivity.class);
        started(HomeActivity.class);
        assertEquals(login.account, AppApplication.getInstance().user.account);
        assertEquals("七年级", AppApplication.getInstance().user.gradeName);
        // Preloaded caches: five subjects for period "2", 人教版 as the book of subject "02", and at
        // least one semester, all keyed by the account.
        assertEquals(5, DataHelper.getSubjects(app, login.account, "2").size());
        assertEquals("人教版", DataHelper.getBookVersionBySubject(app, login.account, "02", "2").name);
        assertTrue(DataHelper.getSemesterList(app, login.account).size() > 0);
    }

    @Test
    public void unknownTokenHasExpiredAndGoesToLogin() {
        // A token the server has never issued, so the check at startup must fail and land on the
        // login screen with the expiry toast.
        DataHelper.putLogin(app, "{\"account\":\"gone\",\"authToken\":\"no-such-token\",\"userId\":1}");
        open(WelcomeActivity.class, null);
        started(LoginActivity.class);
        waitToast("登录已过期");
    }

    @Test
    public void registerRefusesEmptyFieldsThenHandsTheAccountToLogin() throws Exception {
        RegisterActivity register = open(RegisterActivity.class, null);
        RegisterActivityBinding b = binding(register, RegisterActivityBinding.class);
        // The six grade chips fill in asynchronously; without this wait, the later getChildAt(3)
        // tap would hit nothing.
        waitUntil(() -> b.gradeFlowLayout.getChildCount() == 6);
        // An empty form is refused on the user name first, before any other field is checked.
        b.okButton.performClick();
        waitToast("请输入用户名");
        String name = "reg" + System.nanoTime() % 100000;
        String mobile = Account.mobile();
        b.userEdit.setText(name);
        b.passEdit.setText("abc12345");
        b.phoneEdit.setText(mobile);
        b.sendVerificationText.performClick();
        waitToast("验证码发送成功");
        // The code is read back from the server for this mobile, as a user would read it off the
        // SMS.
        b.codeEdit.setText(server().lastCode(mobile));
        b.okButton.performClick();
        waitToast("请选择年级");
        // Chip index 3 is the grade whose code is "21", as the next assertion confirms through
        // DataHelper.
        b.gradeFlowLayout.getChildAt(3).performClick();
        assertEquals("21", DataHelper.getGradeSelect(register).code);
        b.okButton.performClick();

        // After a successful register, Login opens with the new name and password filled in, and
        // Register is finishing.
        LoginActivityBinding login = binding(follow(LoginActivity.class), LoginActivityBinding.class);
        assertTrue(register.isFinishing());
        assertEquals(name, login.userEdit.getText().toString());
        assertEquals("abc12345", login.passEdit.getText().toString());
        // Without the agreement box ticked, login is refused before any request (see the password
        // test below).
        login.agreeCheck.setChecked(true);
        login.loginButton.performClick();
        started(InitActivity.class);
        UserParameter user = new UserParameter();
        user.authToken = AppApplication.getInstance().login.authToken;
        // Confirms on the server side, with the token the app now holds, that the grade chosen in
        // the UI was saved.
        assertEquals("七年级", new Gson().fromJson(send(AppApi.api().get_user_info(new RequestParameter<>(user))), User.class).gradeName);
    }

    @Test
    public void passwordLoginIsStoredAndLoadsTheData() throws Exception {
        String name = "pass" + System.nanoTime() % 100000;
        // Registers through the API directly, so only the login screen itself is exercised here.
        Account.register(name, "abc12345", Account.mobile());
        LoginActivity activity = open(LoginActivity.class, null);
        LoginActivityBinding b = binding(activity, LoginActivityBinding.class);
        b.userEdit.setText(name);
        // Checks run in order: agreement first, then the server's wrong-password reply, then a
        // successful login.
        b.passEdit.setText("wrong-pass1");
        b.loginButton.performClick();
        waitToast("请阅读并同意用户协议");
        b.agreeCheck.setChecked(true);
        b.loginButton.performClick();
        waitToast("登录失败：密码错误");
        b.passEdit.setText("abc12345");
        b.loginButton.performClick();
        started(InitActivity.class);
        // The stored login JSON and the in-memory login must agree on account and token.
        Login stored = new Gson().fromJson(DataHelper.getLogin(app), Login.class);
        assertEquals(name, stored.account);
        assertEquals(stored.authToken, AppApplication.getInstance().login.authToken);
    }

    @Test
    public void phoneWithTwoAccountsListsThemAndLogsIntoThePickedOne() throws Exception {
        String mobile = Account.mobile();
        String first = "sib" + System.nanoTime() % 100000;
        // Two accounts share one mobile, so a phone login has to ask which account to use.
        Account.register(first, "abc12345", mobile);
        Account.register(first + "b", "abc12345", mobile);
        LoginActivity activity = open(LoginActivity.class, null);
        LoginActivityBinding b = binding(activity, LoginActivityBinding.class);
        // Phone mode hides the user-name field and uses phone plus code instead.
        b.phoneRadio.setChecked(true);
        assertEquals(View.GONE, b.userEdit.getVisibility());
        b.phoneEdit.setText(mobile);
        b.sendVerificationText.performClick();
        waitToast("验证码发送成功");
        b.codeEdit.setText(server().lastCode(mobile));
        b.agreeCheck.setChecked(true);
        b.loginButton.performClick();
        // With two accounts on the number, the login shows a picker list of exactly two rows
        // instead of continuing.
        waitUntil(() -> b.userLayout.getVisibility() == View.VISIBLE);
        assertEquals(2, b.userList.getAdapter().getItemCount());
        // a row that showed an account's picture, bound again to one without, drops the picture
        LoginListAdapter users = (LoginListAdapter) b.userList.getAdapter();
        // A holder made by hand lets the same row be bound twice in a row.
        BaseViewHolder row = users.createViewHolder(b.userList, 0);
        ImageView photo = row.getView(R.id.photoImage);
        // The first account gets a picture served from the server's base URL; the second gets
        // none.
        users.getData().get(0).avatarUrl = Settings.get("base_url", null) + "/h5/avatar/1.png";
        users.getData().get(1).avatarUrl = null;
        users.onBindViewHolder(row, 0);
        // The picture loads asynchronously, so wait for the drawable before rebinding.
        waitUntil(() -> photo.getDrawable() != null);
        users.onBindViewHolder(row, 1);
        // The rebind must clear the old drawable, not leave the first account's picture showing.
        assertNull(photo.getDrawable());
        b.okButton.performClick();
        // Confirming with no row picked is refused.
        waitToast("请选择账号");
        // Row 1 is the second account, first + "b", which the stored login must name afterwards.
        Account.tapRow(b.userList, 1);
        b.okButton.performClick();
        started(InitActivity.class);
        assertEquals(first + "b", new Gson().fromJson(DataHelper.getLogin(app), Login.class).account);
    }

    @Test
    public void forgetAndProtocolLinksOpenTheirScreens() throws Exception {
        LoginActivity activity = open(LoginActivity.class, null);
        LoginActivityBinding b = binding(activity, LoginActivityBinding.class);
        b.userEdit.setText("pupil9");
        b.forgetText.performClick();
        // The forget link hands the typed account to UserForgetActivity as extra "account".
        assertEquals("pupil9", started(UserForgetActivity.class).getStringExtra("account"));
        b.protocolText.performClick();
        assertTrue(started(WebActivity.class).getStringExtra("url").endsWith("/h5/protocol"));
        b.registerButton.performClick();
        started(RegisterActivity.class);
        // Going to register finishes the login screen.
        assertTrue(activity.isFinishing());
    }
}
