/*
 * Resets the password of an account passed in through the launching intent, using a verification
 * code sent to a phone number. onCreate shows the account and wires two buttons. One checks the
 * phone field and calls sendVerificationCode. The other checks phone, code and both password
 * fields, then hands a fresh UserUpdateParameter to updateUserInfo. A successful code request
 * starts countdown, which runs on one background thread and posts label changes to a main-thread
 * Handler, and onDestroy shuts that thread down. A successful update opens ForgetPassDialog, whose
 * callback finishes the screen.
 */
package com.briridex.app.yincai.ui.user;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.briridex.app.yincai.databinding.UserForgetActivityBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.SendCodeParameter;
import com.briridex.app.yincai.net.request.UserUpdateParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.dialog.ForgetPassDialog;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.PasswordUtils;
import com.briridex.app.yincai.utils.SM2Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

public class UserForgetActivity extends BaseActivity {

    /**
     * Assigned in getViewBinding; every click handler and every runnable posted by countdown
     * reaches the views through it.
     */
    private UserForgetActivityBinding binding;

    /**
     * Read once from the "account" intent extra and copied unchanged into every update request.
     */
    private String account;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = UserForgetActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        account = getIntent().getStringExtra("account");
        // With no account extra, onCreate returns before any listener is attached, so neither
        // button reacts and the account label is left unset.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        binding.idText.setText(account);

        // Only the phone field is needed to ask for a code; each tap sends a new request for as
        // long as the label is enabled.
        binding.sendVerificationText.setOnClickListener(v -> {
            String mobile = binding.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.makeText(context, "请输入家长手机号");
                return;
            }
            sendVerificationCode(mobile);
        });
        // Checks run in field order and stop at the first failure with a single toast: phone,
        // code, new password, password rule, confirmation, match. For example, an empty code field
        // toasts and returns before either password field is read.
        binding.okButton.setOnClickListener(v -> {
            String mobile = binding.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.makeText(context, "请输入家长手机号");
                return;
            }
            String code = binding.codeEdit.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.makeText(context, "请输入验证码");
                return;
            }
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
            if (!again.equals(pass)) {
                ToastUtil.makeText(context, "两次输入密码不一致");
                return;
            }

            // A new request object is built on each valid click, so nothing from an earlier
            // attempt carries over.
            UserUpdateParameter request = new UserUpdateParameter();
            request.account = account;
            request.newPassword = pass;
            request.mobile = mobile;
            request.verifycationCode = code;
            updateUserInfo(request);
        });

    }

    /**
     * One worker thread for countdown. shutdownNow in onDestroy interrupts its sleep and also
     * makes isShutdown return true, which ends the loop.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so its posted runnables may touch views.
     */
    private final Handler handler = new Handler();

    /**
     * Seconds left. countdown sets it on the caller's thread, then the worker thread reads and
     * decrements it.
     */
    private int size;

    /**
     * Counts down from 60 with a one-second sleep per step, so the send button stays disabled for
     * about 60 s (60 × 1000 ms). The single-thread executor runs a second call only after the
     * current loop ends; the loop ends when the screen is destroyed.
     */
    private void countdown() {
        size = 60;
        executor.execute(() -> {
            while (size > 0 && !executor.isShutdown()) {
                // The posted runnable shows the value taken when it was posted.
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
            // Runs whether the loop reached zero or was stopped by shutdown, restoring the label
            // text and re-enabling it.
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
                // Every check below routes to onFailed, so all failures share one toast: a null
                // body, a rescode other than 10000 (showing the server's resmsg), null data, or
                // empty respData.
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
                // The decrypted text is only logged; a non-empty respData alone is enough to
                // report success and start the countdown.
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
        // The call is built, passed through the two RxHelper transformers and subscribed in one
        // chain; all result handling is in the observer above.
        AppApi.api().send_validate_code(new RequestParameter<>(param))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    //修改用户信息
    private void updateUserInfo(UserUpdateParameter request) {
        // onSucceed and onFailed both hide this layout. When onSucceed fails early it hides it
        // once itself and once more through onFailed.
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
                // Unlike the code request, an empty decrypted result counts as failure here. Only
                // a non-empty one opens the dialog, and finish runs from the dialog's callback
                // rather than directly.
                if (!TextUtils.isEmpty(decryptedData)) {
                    ForgetPassDialog dialog = new ForgetPassDialog(context, () -> finish());
                    dialog.show();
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
