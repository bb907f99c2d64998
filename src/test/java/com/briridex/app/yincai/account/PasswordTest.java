/*
 * Covers password reset and password change against the server from TestSupport. Each test drives
 * a screen through its view binding and checks the validation toasts in the order the screen
 * raises them. It then proves the outcome with logIn, a direct API login whose reply is either a
 * Login JSON or a "failed: ..." text. No @Before exists, so each test calls server() or signIn
 * itself. tearDown closes every opened screen.
 */
package com.briridex.app.yincai.account;

import static com.briridex.app.yincai.TestSupport.send;
import static com.briridex.app.yincai.TestSupport.server;
import static com.briridex.app.yincai.TestSupport.signIn;
import static com.briridex.app.yincai.TestSupport.waitUntil;
import static com.briridex.app.yincai.account.Account.binding;
import static com.briridex.app.yincai.account.Account.follow;
import static com.briridex.app.yincai.account.Account.open;
import static com.briridex.app.yincai.account.Account.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.databinding.LoginActivityBinding;
import com.briridex.app.yincai.databinding.UserForgetActivityBinding;
import com.briridex.app.yincai.databinding.UserPassActivityBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.request.LoginParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.ui.dialog.ForgetPassDialog;
import com.briridex.app.yincai.ui.login.LoginActivity;
import com.briridex.app.yincai.ui.user.UserForgetActivity;
import com.briridex.app.yincai.ui.user.UserPassActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4 of the account: a forgotten password reset by the parent's phone, and a password change. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @After
    public void tearDown() {
        // Destroys the opened screens so none stays subscribed after this test.
        Account.closeAll();
    }

    /**
     * Logs in through the API, bypassing the UI. The raw reply parses as a Login on success, or
     * reads like "failed: 密码错误" on refusal.
     */
    private static String logIn(String account, String password) {
        LoginParameter login = new LoginParameter();
        login.account = account;
        login.password = password;
        return send(AppApi.api().login(new RequestParameter<>(login)));
    }

    @Test
    public void forgottenPasswordIsResetWithTheParentsPhone() throws Exception {
        server();
        String name = "forget" + System.nanoTime() % 100000;
        String mobile = Account.mobile();
        Account.register(name, "abc12345", mobile);
        // Reaches the reset screen the way a user would: from the login screen's forget link with
        // the name typed in.
        LoginActivityBinding login = binding(open(LoginActivity.class, null), LoginActivityBinding.class);
        login.userEdit.setText(name);
        login.forgetText.performClick();
        UserForgetActivity activity = follow(UserForgetActivity.class);
        UserForgetActivityBinding b = binding(activity, UserForgetActivityBinding.class);
        // The account handed over by the login screen is shown read-only on the reset screen.
        assertEquals(name, b.idText.getText().toString());

        b.okButton.performClick();
        // An empty form is refused on the parent's phone first.
        waitToast("请输入家长手机号");
        b.phoneEdit.setText(mobile);
        b.sendVerificationText.performClick();
        waitToast("验证码发送成功");
        b.codeEdit.setText(server().lastCode(mobile));
        // "12345678" is all digits, so the password rule rejects it before the two entries are
        // compared.
        b.newPassEdit.setText("12345678");
        b.okButton.performClick();
        waitToast("密码必须是8-16位的英文字母、数字、字符组合(不能是纯数字)");
        b.newPassEdit.setText("new-pass9");
        // The entries differ only in the last character, enough to trip the mismatch check.
        b.againPassEdit.setText("new-pass8");
        b.okButton.performClick();
        waitToast("两次输入密码不一致");
        b.againPassEdit.setText("new-pass9");
        b.okButton.performClick();
        // Success shows a ForgetPassDialog asynchronously; tapping its okText finishes the reset
        // screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ForgetPassDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.okText).performClick();
        assertTrue(activity.isFinishing());
        // The old password must now fail and the new one succeed on the server.
        assertEquals("failed: 密码错误", logIn(name, "abc12345"));
        assertEquals(name, new Gson().fromJson(logIn(name, "new-pass9"), Login.class).account);
    }

    @Test
    public void resetWithAnotherPhoneIsRefused() throws Exception {
        server();
        String name = "other" + System.nanoTime() % 100000;
        Account.register(name, "abc12345", Account.mobile());
        String other = Account.mobile();
        // Opens the reset screen directly, with the account extra the login screen would pass.
        UserForgetActivityBinding b = binding(open(UserForgetActivity.class,
                new Intent().putExtra("account", name)), UserForgetActivityBinding.class);
        b.phoneEdit.setText(other);
        // A valid code, but for a second mobile not tied to the account, so the server refuses the
        // reset.
        b.codeEdit.setText(Account.code(other));
        b.newPassEdit.setText("new-pass9");
        b.againPassEdit.setText("new-pass9");
        b.okButton.performClick();
        waitToast("密码修改失败：手机号与账号不匹配");
    }

    @Test
    public void passwordIsChangedForTheSignedInUser() throws Exception {
        // The checks below assume signIn's account uses password "abc12345".
        Login login = signIn();
        UserPassActivity activity = open(UserPassActivity.class, null);
        UserPassActivityBinding b = binding(activity, UserPassActivityBinding.class);
        assertEquals("修改密码", b.titleLayout.titleText.getText().toString());
        assertEquals(login.account, b.idText.getText().toString());
        // The empty form is refused on the new password first, then on its confirmation.
        b.okButton.performClick();
        waitToast("请输入新密码");
        b.newPassEdit.setText("changed-1");
        b.okButton.performClick();
        waitToast("请输入确认新密码");
        b.againPassEdit.setText("changed-1");
        String mobile = AppApplication.getInstance().user.mobile;
        b.phoneEdit.setText(mobile);
        b.sendVerificationText.performClick();
        waitToast("验证码发送成功");
        // A prefix "x" spoils an otherwise valid code, so the server refuses and the old password
        // must still work.
        b.codeEdit.setText("x" + server().lastCode(mobile));
        b.okButton.performClick();
        waitToast("密码修改失败：验证码错误");
        assertEquals(login.account, new Gson().fromJson(logIn(login.account, "abc12345"), Login.class).account);
        // With the real code the change goes through, the screen finishes and the new password
        // logs in.
        b.codeEdit.setText(server().lastCode(mobile));
        b.okButton.performClick();
        waitToast("密码修改成功");
        assertTrue(activity.isFinishing());
        assertEquals(login.account, new Gson().fromJson(logIn(login.account, "changed-1"), Login.class).account);
    }
}
