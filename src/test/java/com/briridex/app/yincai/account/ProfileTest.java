/*
 * Tests the profile screen of a signed-in user. setUp signs in, opens Home, taps its user header
 * and follows to the profile, keeping Home's binding so tests can see Home react to profile edits.
 * Each test works on the profile binding b. It checks results three ways: the screen, the server's
 * user record from user(), and what DataHelper stored. Editing the info needs a code sent to the
 * user's mobile first. Saving a new grade restarts the app through InitActivity, finishing both
 * Home and the profile. tearDown destroys every opened screen.
 */
package com.briridex.app.yincai.account;

import static com.briridex.app.yincai.TestSupport.send;
import static com.briridex.app.yincai.TestSupport.server;
import static com.briridex.app.yincai.TestSupport.signIn;
import static com.briridex.app.yincai.TestSupport.waitUntil;
import static com.briridex.app.yincai.account.Account.binding;
import static com.briridex.app.yincai.account.Account.follow;
import static com.briridex.app.yincai.account.Account.open;
import static com.briridex.app.yincai.account.Account.started;
import static com.briridex.app.yincai.account.Account.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.bean.User;
import com.briridex.app.yincai.databinding.HomeActivityBinding;
import com.briridex.app.yincai.databinding.UserProfileActivityBinding;
import com.briridex.app.yincai.databinding.WebActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.TokenParameter;
import com.briridex.app.yincai.net.request.UserParameter;
import com.briridex.app.yincai.ui.dialog.VerificationDialog;
import com.briridex.app.yincai.ui.home.HomeActivity;
import com.briridex.app.yincai.ui.login.LoginActivity;
import com.briridex.app.yincai.ui.user.UserPassActivity;
import com.briridex.app.yincai.ui.user.UserProfileActivity;
import com.briridex.app.yincai.ui.web.WebActivity;
import com.briridex.app.yincai.ui.welcome.InitActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Jobs 5 and 8 of the account: the profile page of a signed-in pupil (七年级), opened from home
 * (which follows what the profile changes), and a web page it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The session from signIn; its token is used for direct server queries and for the logout
     * check.
     */
    private Login login;
    private HomeActivity home;
    /**
     * Home's binding; its header text shows whether a profile change reached Home.
     */
    private HomeActivityBinding header;
    private UserProfileActivity activity;
    private UserProfileActivityBinding b;

    @Before
    public void setUp() throws Exception {
        login = signIn();
        home = open(HomeActivity.class, null);
        header = binding(home, HomeActivityBinding.class);
        // The profile is opened the way a user reaches it, from Home's header, so Home is live to
        // receive the change.
        header.userLayout.performClick();
        activity = follow(UserProfileActivity.class);
        b = binding(activity, UserProfileActivityBinding.class);
    }

    @After
    public void tearDown() {
        Account.closeAll();
    }

    /**
     * Reads the user record straight from the server with this session's token, to check what was
     * really saved.
     */
    private User user() {
        UserParameter user = new UserParameter();
        user.authToken = login.authToken;
        return new Gson().fromJson(send(AppApi.api().get_user_info(new RequestParameter<>(user))), User.class);
    }

    @Test
    public void infoIsEditedAfterTheParentsCodeAndANewGradeReloads() {
        // row1 shows the account and row9 the grade of the signed-in user.
        assertEquals(login.account, b.row1.valueText.getText().toString());
        assertEquals("七年级", b.row9.valueText.getText().toString());
        String mobile = AppApplication.getInstance().user.mobile;
        assertEquals(mobile, b.phoneText.getText().toString());

        // Edit opens a VerificationDialog first; the edit layout appears only after a code the
        // server accepts.
        b.editButton.performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        assertTrue(check instanceof VerificationDialog);
        EditText code = check.findViewById(R.id.verificationCodeView);
        // "000000" is refused by the server and the edit layout stays hidden.
        code.setText("000000");
        check.findViewById(R.id.okText).performClick();
        waitToast("校验验证码：验证码错误");
        assertEquals(View.GONE, b.editLayout.getVisibility());
        check.findViewById(R.id.sendVerificationText).performClick();
        waitToast("验证码发送成功");
        code.setText(server().lastCode(mobile));
        check.findViewById(R.id.okText).performClick();
        waitUntil(() -> b.editLayout.getVisibility() == View.VISIBLE);

        // Saving with an empty name is refused.
        b.row5.editText.setText("");
        b.saveButton.performClick();
        waitToast("请输入姓名");
        b.row5.editText.setText("小明");
        // The second gender radio is saved as gender "1", as checked below.
        b.row6.radio2.setChecked(true);
        b.photoImage.performClick();
        Dialog photos = ShadowDialog.getLatestDialog();
        // The photo dialog's list sits inside its window; row 1 is the avatar whose URL ends in
        // "/h5/avatar/2.png".
        Account.tapRow(Account.list(photos.getWindow().getDecorView()), 1);
        waitUntil(() -> b.row10.flowLayout.getChildCount() == 6);
        // Of the six grade chips, index 4 is saved as grade "22", shown as 八年级.
        b.row10.flowLayout.getChildAt(4).performClick();
        b.saveButton.performClick();

        // The grade change restarts through InitActivity and finishes Home and the profile. Home's
        // header has already taken the new name and grade.
        started(InitActivity.class);
        assertEquals("小明", header.userText.getText().toString());
        assertEquals("八年级", header.gradeText.getText().toString());
        assertTrue(home.isFinishing());
        assertTrue(activity.isFinishing());
        User user = user();
        assertEquals("小明", user.userName);
        assertEquals("1", user.gender);
        assertEquals("22", user.gradeCode);
        assertTrue(user.avatarUrl.endsWith("/h5/avatar/2.png"));
        // The user copy stored on the device is updated as well.
        assertEquals("小明", new Gson().fromJson(DataHelper.getUser(activity), User.class).userName);
    }

    @Test
    public void textbookVersionIsChosenAndStored() {
        // The book tab swaps the info layout for the book layout, listing five subjects.
        b.bookSettingRadio.setChecked(true);
        assertEquals(View.VISIBLE, b.bookLayout.getVisibility());
        assertEquals(View.GONE, b.infoLayout.getVisibility());
        assertEquals(5, b.bookListShow.getAdapter().getItemCount());
        b.editButtonBook.performClick();
        // Row 1 of the editable list opens an AlertDialog of versions; picking its item 1 then
        // saving stores 北师大版 for subject "02" in period "2".
        Account.tapRow(b.bookList, 1);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        b.saveButtonBook.performClick();
        waitToast("保存成功");
        assertEquals(View.VISIBLE, b.bookShowLayout.getVisibility());
        assertEquals("北师大版", DataHelper.getBookVersionBySubject(activity, login.account, "02", "2").name);
    }

    @Test
    public void settingsOpenThePasswordChangeAndHelpPage() throws Exception {
        b.setupRadio.setChecked(true);
        // The settings tab shows version "1.0".
        assertEquals("1.0", b.visionLayout.valueText.getText().toString());
        b.passLayout.getRoot().performClick();
        started(UserPassActivity.class);
        // The help row opens WebActivity titled 帮助中心. The test then checks that the WebView loaded
        // the URL from the intent.
        b.helpLayout.getRoot().performClick();
        WebActivity web = follow(WebActivity.class);
        WebActivityBinding page = binding(web, WebActivityBinding.class);
        assertEquals("帮助中心", page.titleLayout.titleText.getText().toString());
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertEquals(web.getIntent().getStringExtra("url"), url);
        // Fetches the page itself from the server and checks its heading.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>帮助中心</h2>"));
        }
    }

    @Test
    public void logoutRevokesTheTokenAndClearsTheStoredLogin() {
        // Logout returns to the login screen and finishes Home and the profile. The stored login
        // is null or empty afterwards.
        b.logoutLayout.getRoot().performClick();
        started(LoginActivity.class);
        assertTrue(home.isFinishing());
        assertTrue(activity.isFinishing());
        assertTrue(DataHelper.getLogin(activity) == null || DataHelper.getLogin(activity).isEmpty());
        TokenParameter token = new TokenParameter();
        token.authToken = login.authToken;
        // The old token is revoked on the server, not only forgotten on the device.
        assertEquals("failed: 登录已失效，请重新登录", send(AppApi.api().get_user_by_token(new RequestParameter<>(token))));
    }
}
