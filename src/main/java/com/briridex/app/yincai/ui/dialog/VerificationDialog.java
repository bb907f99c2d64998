/*
 * Verifies the user's mobile number by SMS code. initView wires three controls: send requests a
 * code, OK reads the typed code and validates it, and cancel dismisses. Both requests go through
 * AppApi, and their observers make the same checks in order (non-null body, rescode 10000,
 * non-null data, non-empty respData) before decrypting respData with SM2Util. A successful send
 * starts a 60-second countdown on a background thread that posts label updates through the
 * Handler. Validation dismisses the dialog and calls back only when the decrypted text equals
 * "true".
 */
package com.briridex.app.yincai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.User;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.SendCodeParameter;
import com.briridex.app.yincai.net.request.ValidateCodeParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;
import com.tuo.customview.VerificationCodeView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

public class VerificationDialog extends Dialog {
    /**
     * Having a single thread means countdown tasks run one after another, never at the same time.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * dialog, where the label updates run.
     */
    private final Handler handler = new Handler();
    private Context context;
    private Click okClick;
    /**
     * Set to 60 by countdown and decremented once per second by the worker loop.
     */
    private int secondsLeft;
    private TextView sendVerificationText;
    private User user;

    public VerificationDialog(Context context, User user, Click okClick) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.okClick = okClick;
        this.user = user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verification_dialong);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initView();
    }

    private void initView() {
        TextView text1 = findViewById(R.id.text1);
        text1.setText(user.mobile + "，可以通过短信验证");

        sendVerificationText = findViewById(R.id.sendVerificationText);
        sendVerificationText.setOnClickListener(view -> sendVerificationCode(user.mobile));

        TextView okText = findViewById(R.id.okText);
        okText.setOnClickListener(view -> {
            // The view is looked up at click time, and whatever has been typed is sent for
            // validation.
            VerificationCodeView verificationCodeView = findViewById(R.id.verificationCodeView);
            String code = verificationCodeView.getInputContent();
            validateVerificationCode(user.mobile, code);
        });

        findViewById(R.id.cancelJoinText).setOnClickListener(view -> dismiss());
    }

    private void countdown() {
        // The reset happens on the calling thread before the task is queued.
        secondsLeft = 60;

        executor.execute(() -> {
            // shutdownNow from onStop interrupts the sleep, the interrupt is caught, and the
            // isShutdown check then ends the loop.
            while (secondsLeft > 0 && !executor.isShutdown()) {
                // The posted lambda needs the value from this moment, so it is copied into a
                // local. The label then reads "60s后重新获取" down to "1s后重新获取".
                int left = secondsLeft;
                handler.post(() -> {
                    sendVerificationText.setText(left + "s后重新获取");
                    sendVerificationText.setEnabled(false);
                });
                secondsLeft--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Runs after a normal finish and after shutdown alike, restoring the label and
            // re-enabling the button.
            handler.post(() -> {
                sendVerificationText.setText("获取验证码");
                sendVerificationText.setEnabled(true);
            });
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing the dialog ends the countdown thread.
        executor.shutdownNow();
    }

    private void sendVerificationCode(String phone) {
        SendCodeParameter parameter = new SendCodeParameter();
        // The send request carries type "2" and the user's mobile.
        parameter.type = "2";
        parameter.mobile = phone;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> response) {
                // Each failed check goes to onFailed, which only shows a toast, so the countdown
                // does not start.
                if (response.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }

                // Any code other than 10000 shows the server's resmsg.
                if (response.body().rescode != 10000) {
                    onFailed(response.body().resmsg);
                    return;
                }

                ResponseParameter resParam = response.body().data;
                if (resParam == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(resParam.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                // The decrypted text is only logged: passing the checks above counts as a
                // successful send.
                String decodeJson = SM2Util.decrypt(resParam.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("send_validate_code 请求结果，解密=" + decodeJson);

                ToastUtil.makeText(VerificationDialog.this.context, "验证码发送成功");
                countdown();
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.makeText(VerificationDialog.this.context, "获取验证码失败：" + error);
            }
        };
        AppApi.api().send_validate_code(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    private void validateVerificationCode(String phone, String code) {
        ValidateCodeParameter parameter = new ValidateCodeParameter();
        // Validation uses type "3" with the mobile and the typed code.
        parameter.type = "3";
        parameter.mobile = phone;
        parameter.code = code;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> response) {
                if (response.body() == null) {
                    onFailed("请求服务器失败");
                    return;
                }

                if (response.body().rescode != 10000) {
                    onFailed(response.body().resmsg);
                    return;
                }

                ResponseParameter resParam = response.body().data;
                if (resParam == null) {
                    onFailed("返回数据为空");
                    return;
                }

                if (TextUtils.isEmpty(resParam.respData)) {
                    onFailed("返回数据为空");
                    return;
                }

                String decodeJson = SM2Util.decrypt(resParam.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                Logg.debug("validate_verification_code 请求结果，解密=" + decodeJson);

                // Any decrypted text other than exactly "true" does nothing: no toast, and the
                // dialog stays open.
                if ("true".equals(decodeJson)) {
                    // Dismissal comes before the callback, so whatever the callback shows appears
                    // with this dialog already closing.
                    VerificationDialog.this.dismiss();
                    if (okClick != null) {
                        okClick.onClick();
                    }
                }
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.makeText(VerificationDialog.this.context, "校验验证码：" + error);
            }
        };
        AppApi.api().validate_verification_code(new RequestParameter<>(parameter)).compose(RxHelper.io_main()).compose(RxHelper.start_finish(observer)).subscribe(observer);
    }

    public interface Click {
        void onClick();
    }
}
