/*
 * Changes the password of the logged-in user from a screen with a transparent status bar and a
 * title bar whose back area closes it. Tapping the send label requests a code for the entered
 * phone. On success it starts a 60-step countdown on one worker thread, which posts its label
 * changes to a main-thread Handler. Tapping OK checks the two password fields, fills the shared
 * parameter field and sends it through updateUserInfo. A non-empty decrypted reply shows a success
 * toast and closes the screen. onDestroy shuts the worker thread down, which ends any running
 * countdown.
 */
package com.briridex.app.yincai.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.jaeger.library.StatusBarUtil;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.User;
import com.briridex.app.yincai.databinding.UserPassActivityBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.SendCodeParameter;
import com.briridex.app.yincai.net.request.UserUpdateParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.PasswordUtils;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * Changes the password of the user held in AppApplication. The request carries the userId, the new
 * password, and the parent's phone and the code sent to it.
 */
public class UserPassActivity extends BaseActivity {

    /**
     * Assigned in getViewBinding and read by onCreate, the click handlers and the runnables that
     * countdown posts.
     */
    private UserPassActivityBinding binding;

    /**
     * Taken from AppApplication in onCreate. onCreate reads user.account with no null check, so a
     * user must already be set there before this screen opens.
     */
    private User user;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = UserPassActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparent(this);
        // These flags lay content out behind the now-transparent status bar and ask for dark
        // status-bar icons over a light background.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        binding.titleLayout.titleText.setText("修改密码");
        binding.titleLayout.backLayout.setOnClickListener(v -> finish());

        user = AppApplication.getInstance().user;
        binding.idText.setText(user.account);

        // Only an empty phone field is rejected; each tap while the label is enabled sends a new
        // code request.
        binding.sendVerificationText.setOnClickListener(v -> {
            String mobile = binding.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.makeText(context, "请输入家长手机号");
                return;
            }
            sendVerificationCode(mobile);
        });
        // Only the two password fields are checked before sending; the server checks the phone and
        // code.
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pass = binding.newPassEdit.getText().toString();
                if (TextUtils.isEmpty(pass)) {
                    ToastUtil.makeText(context, "请输入新密码");
                    return;
                }
                if (!PasswordUtils.isValidPassword(pass)) {
                    ToastUtil.makeText(context, "密码必须是8-16位的英文字母、数字、字符组合(不能是纯数字)");
                    return;
                }
                String again = binding.againPassEdit.getText().toString();
                if (TextUtils.isEmpty(again)) {
                    ToastUtil.makeText(context, "请输入确认新密码");
                    return;
                }
                if (!pass.equals(again)) {
                    ToastUtil.makeText(context, "两次输入密码不一致");
                    return;
                }
                // The same parameter object is reused on every click, and each click overwrites
                // its fields.
                parameter.userId = user.userId;
                parameter.newPassword = pass;
                // Phone and code are read here without checks, so a blank field is sent as an
                // empty string.
                parameter.mobile = binding.phoneEdit.getText().toString();
                parameter.verifycationCode = binding.codeEdit.getText().toString();
                updateUserInfo(parameter);
            }
        });
    }

    /**
     * Declared after onCreate, but field initializers run when the activity is constructed, so it
     * exists before any click.
     */
    private final UserUpdateParameter parameter = new UserUpdateParameter();

    /**
     * A single worker thread, so a second countdown call queues behind a running loop instead of
     * running beside it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Created with the activity on the main thread, so runnables posted from the worker may update
     * views.
     */
    private final Handler handler = new Handler();

    /**
     * Seconds remaining. countdown resets it to 60, and each worker step copies it into left
     * before decrementing it.
     */
    private int size;

    /**
     * Counts down from 60 with a one-second sleep per step, which keeps the send button disabled
     * for about 60 s. Each post shows the value taken when it was posted; the loop ends when the
     * screen is destroyed.
     */
    private void countdown() {
        size = 60;
        executor.execute(() -> {
            while (size > 0 && !executor.isShutdown()) {
                int left = size;
                handler.post(() -> {
                    binding.sendVerificationText.setText(left + "s重新获取");
                    binding.sendVerificationText.setEnabled(false);
                });
                size--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop stops once the executor is shut down.
                    e.printStackTrace();
                }
            }
            // Reached both when size hits zero and when shutdown ends the loop early; it restores
            // the label and makes it tappable again.
            handler.post(() -> {
                binding.sendVerificationText.setText("获取验证码");
                binding.sendVerificationText.setEnabled(true);
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        executor.shutdownNow();
    }

    //发送验证码
    private void sendVerificationCode(String mobile) {
        SendCodeParameter param = new SendCodeParameter();
        param.type = "2";
        param.mobile = mobile;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                // Failures fall through to onFailed in order: null body, rescode not 10000 (with
                // the server's resmsg), null data, then empty respData.
                if (t.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (t.body().rescode != 10000) {
                    onFailed(t.body().resmsg);
                    return;
                }
                ResponseParameter data = t.body().data;
                if (data == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(data.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                // The decrypted text only goes to the debug log; success is decided by the checks
                // above, and the countdown then blocks repeat taps.
                String decryptedData = SM2Util.decrypt(data.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("send_validate_code 请求结果，解密=" + decryptedData);

                ToastUtil.makeText(context, "验证码发送成功");

                countdown();
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, "获取验证码失败：" + msg);
            }
        };
        // Built, transformed by the two RxHelper helpers and subscribed in one chain, with all
        // result handling in the observer.
        AppApi.api().send_validate_code(new RequestParameter<>(param))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    //修改用户信息
    private void updateUserInfo(UserUpdateParameter request) {
        // Both observer callbacks hide this layout, so it is cleared on every path that reaches
        // the observer.
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                hideLoadingLayout();
                if (t.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }
                if (t.body().rescode != 10000) {
                    onFailed(t.body().resmsg);
                    return;
                }
                ResponseParameter data = t.body().data;
                if (data == null) {
                    onFailed("返回数据为空");
                    return;
                }
                if (TextUtils.isEmpty(data.respData)) {
                    onFailed("返回数据为空");
                    return;
                }
                String decryptedData = SM2Util.decrypt(data.respData, "YOUR_SM2_PRIVATE_KEY");
                Logg.debug("updata_user_info 请求结果，解密=" + decryptedData);
                // An empty decrypted result is a failure here even though respData was non-empty.
                // A non-empty one toasts success and closes the screen at once, without a dialog.
                if (!TextUtils.isEmpty(decryptedData)) {
                    ToastUtil.makeText(context, "密码修改成功");
                    finish();
                } else {
                    ToastUtil.makeText(context, "密码修改失败：数据为空");
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "密码修改失败：" + msg);
            }
        };
        AppApi.api().updata_user_info(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
