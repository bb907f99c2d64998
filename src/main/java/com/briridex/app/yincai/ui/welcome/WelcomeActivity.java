/*
 * Splash screen that, two seconds after opening, reads the stored login JSON and sends its auth
 * token to get_user_by_token. A valid reply replaces the login on the application object and in
 * DataHelper, then opens InitActivity, which reads that login. A missing token, any failed check
 * or an empty decrypted reply goes through toRegister instead. toRegister picks the register or
 * login screen by the stored first-run flag.
 */
package com.briridex.app.yincai.ui.welcome;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.databinding.WelcomeActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.TokenParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import retrofit2.Response;

public class WelcomeActivity extends BaseActivity {

    private WelcomeActivityBinding binding;

    /**
     * Held as a field so onDestroy can drop the delayed task posted in onCreate.
     */
    private final Handler handler = new Handler();

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = WelcomeActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after two seconds, unless the screen is left before. A missing stored login, or
        // one without an authToken, goes straight to toRegister.
        handler.postDelayed(() -> {
            String data = DataHelper.getLogin(context);
            if (!TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                Login login = gson.fromJson(data, Login.class);
                if (login != null && !TextUtils.isEmpty(login.authToken)) {
                    getUserByToken(login.authToken);
                } else {
                    toRegister();
                }
            } else {
                toRegister();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on this handler, so the delayed
        // task cannot navigate after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void getUserByToken(String authToken) {
        TokenParameter request = new TokenParameter();
        request.authToken = authToken;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> httpObserver = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            // Runs the same response checks as the InitActivity steps, but every failure shows the
            // login-expired toast and goes to toRegister.
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> rootResponse) {
                if (rootResponse.body() == null) {
                    onFailed("请求服务器失败");
                } else if (rootResponse.body().rescode != 10000) {
                    onFailed(rootResponse.body().resmsg);
                } else {
                    ResponseParameter response = rootResponse.body().data;
                    if (response == null) {
                        onFailed("返回数据为空");
                    } else if (TextUtils.isEmpty(response.respData)) {
                        onFailed("返回数据为空");
                    } else {
                        String data = SM2Util.decrypt(response.respData, "YOUR_SM2_PRIVATE_KEY");
                        // the decrypted login data carries the auth token, so it is not logged
                        Logg.debug("get_user_by_token 请求结果");
                        if (!TextUtils.isEmpty(data)) {
                            getUserByTokenSucceed(data);
                        } else {
                            ToastUtil.makeText(context, "登录已过期");
                            toRegister();
                        }
                    }

                }
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastUtil.makeText(context, "登录已过期");
                toRegister();
            }
        };
        AppApi.api().get_user_by_token(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }

    /**
     * The application's login must be set before startInitActivity, because InitActivity reads it
     * after its delay. The decrypted JSON is also saved with DataHelper.putLogin.
     */
    private void getUserByTokenSucceed(String data) {
        Gson gson = new Gson();
        Login bean = gson.fromJson(data, Login.class);
        AppApplication.getInstance().login = bean;
        DataHelper.putLogin(context, data);
        IntentHelper.startInitActivity(context);
        finish();
    }

    /**
     * A stored first-run flag of "0", or no flag at all, marks a first run: the register screen
     * opens and "1" is written, so a later call opens login. Example: a fresh install with no
     * stored login goes to register, and the next launch without a login goes to login.
     */
    private void toRegister() {
        String first = DataHelper.getIsFirst(context);
        if ("0".equals(first) || TextUtils.isEmpty(first)) {
            IntentHelper.startRegisterActivity(context);
            DataHelper.putIsFirst(context, "1");
        } else {
            IntentHelper.startLoginActivity(context);
        }
        // Both branches finish this splash, so back does not return to it.
        finish();
    }

}
