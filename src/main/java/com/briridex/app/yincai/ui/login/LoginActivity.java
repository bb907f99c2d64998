/*
 * The radio group switches between the account/password fields and the phone/code fields. The
 * login button checks the fields for the chosen mode and the agreement, then calls login. A phone
 * login that returns several accounts swaps the form for userList; okButton sends the selected
 * account to getAccountToken. Every successful path ends in loginSucceed. A sticky RegisterEvent
 * from the register screen fills in the form when this screen opens.
 */
package com.briridex.app.yincai.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.Login;
import com.briridex.app.yincai.databinding.LoginActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.event.RegisterEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.LoginParameter;
import com.briridex.app.yincai.net.request.LoginTokenParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.SendCodeParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.ui.login.adapter.LoginListAdapter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.Settings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Response;

/**
 * Logs in by account and password, or by phone and SMS code. A phone with several accounts lists
 * them, and the one picked gets its token from get_account_token. The login is stored and the
 * data are loaded (InitActivity).
 */
public class LoginActivity extends BaseActivity {

    private LoginActivityBinding binding;

    /**
     * Final and refilled in place, so the adapter created in onCreate keeps showing the same list
     * object.
     */
    private final ArrayList<Login> logins = new ArrayList<>();
    private LoginListAdapter adapter;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = LoginActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // The phone radio shows the phone and code fields and hides account and password; any
            // other checked radio does the reverse.
            int phone = checkedId == R.id.phoneRadio ? View.VISIBLE : View.GONE;
            int account = checkedId == R.id.phoneRadio ? View.GONE : View.VISIBLE;
            binding.phoneEdit.setVisibility(phone);
            binding.codeLayout.setVisibility(phone);
            binding.userEdit.setVisibility(account);
            binding.passEdit.setVisibility(account);
        });
        // Only an empty number is refused here; the format is left to the server.
        binding.sendVerificationText.setOnClickListener(v -> {
            String mobile = binding.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.makeText(context, "请输入手机号");
                return;
            }
            sendVerificationCode(mobile);
        });
        binding.loginButton.setOnClickListener(v -> {
            LoginParameter request = new LoginParameter();
            if (binding.phoneRadio.isChecked()) {
                // "2" marks a phone login. The account branch leaves loginType unset, and login()
                // treats any value other than "2" as a password login.
                request.loginType = "2";
                request.mobile = binding.phoneEdit.getText().toString();
                request.verifycationCode = binding.codeEdit.getText().toString();
                if (TextUtils.isEmpty(request.mobile)) {
                    ToastUtil.makeText(context, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(request.verifycationCode)) {
                    ToastUtil.makeText(context, "请输入验证码");
                    return;
                }
            } else {
                request.account = binding.userEdit.getText().toString();
                request.password = binding.passEdit.getText().toString();
                if (TextUtils.isEmpty(request.account)) {
                    ToastUtil.makeText(context, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(request.password)) {
                    ToastUtil.makeText(context, "请输入密码");
                    return;
                }
            }
            // The agreement is checked last, so a missing field is reported before it.
            if (!binding.agreeCheck.isChecked()) {
                ToastUtil.makeText(context, "请阅读并同意用户协议");
                return;
            }
            login(request);
        });

        // The accounts of one phone: a tap selects one, okButton logs into it.
        adapter = new LoginListAdapter(logins);
        binding.userList.setLayoutManager(new LinearLayoutManager(context));
        binding.userList.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            // Single selection: only the tapped account stays selected.
            for (int i = 0; i < logins.size(); i++) {
                logins.get(i).isSelected = i == position;
            }
            adapter.notifyDataSetChanged();
        });
        binding.okButton.setOnClickListener(v -> {
            // The first selected account is used; with none selected, a toast asks for one.
            for (Login login : logins) {
                if (login.isSelected) {
                    getAccountToken(login.account);
                    return;
                }
            }
            ToastUtil.makeText(context, "请选择账号");
        });

        binding.forgetText.setOnClickListener(v -> {
            String account = binding.userEdit.getText().toString();
            // The forgotten-password screen needs the account name, so the field must be filled
            // first.
            if (TextUtils.isEmpty(account)) {
                ToastUtil.makeText(context, "请输入账号");
                return;
            }
            IntentHelper.startUserForgetActivity(context, account);
        });
        binding.protocolText.setOnClickListener(v -> IntentHelper.startWebActivity(context,
                Settings.get("base_url", AppApi.BASE_URL_RELEASE) + "/h5/protocol", "用户协议"));
        binding.registerButton.setOnClickListener(v -> {
            IntentHelper.startRegisterActivity(context);
            // This screen closes; after registering, the register screen opens a new login screen.
            finish();
        });
    }

    @Override
    protected boolean isEventBusOpen() {
        // Opts into the event bus through the base class, which onRegisterEvent depends on.
        return true;
    }

    /**
     * A new registration (posted sticky, as this screen may open after it) fills in its account
     * and password.
     */
    @Subscribe(sticky = true)
    public void onRegisterEvent(RegisterEvent event) {
        // Removed here so the event is handled once and a later login screen does not fill the
        // form again.
        EventBus.getDefault().removeStickyEvent(event);
        // Checking the account radio runs the group listener, which shows the user and password
        // fields being filled here.
        binding.accountRadio.setChecked(true);
        binding.userEdit.setText(event.user);
        binding.passEdit.setText(event.pass);
        binding.phoneEdit.setText(event.phone);
    }

    //发送验证码
    private void sendVerificationCode(String mobile) {
        SendCodeParameter param = new SendCodeParameter();
        // Type "1" is used for login codes; the register screen sends "0".
        param.type = "1";
        param.mobile = mobile;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                String data = decrypt(t);
                if (data != null) {
                    Logg.debug("send_validate_code 请求结果，解密=" + data);
                    ToastUtil.makeText(context, "验证码发送成功");
                    // The countdown starts only after the server has accepted the request.
                    countdown(binding.sendVerificationText, "获取验证码");
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, "获取验证码失败：" + msg);
            }
        };
        AppApi.api().send_validate_code(new RequestParameter<>(param))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * By password: one Login with its token. By phone: the phone's accounts, still without a
     * token; one is logged into at once, several are listed to pick from.
     */
    private void login(LoginParameter request) {
        // The loading layout is hidden again in both callbacks.
        showLoadingLayout();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                hideLoadingLayout();
                String data = decrypt(t);
                if (data == null) {
                    return;
                }
                // This is the same loginType value set in the click handler; only phone logins
                // return an account list.
                if (!"2".equals(request.loginType)) {
                    loginSucceed(data);
                    return;
                }
                // Exactly one account logs in straight away. An empty list, like two or more, goes
                // to the selection view.
                ArrayList<Login> list = new Gson().fromJson(data, new TypeToken<ArrayList<Login>>() {
                }.getType());
                if (list.size() == 1) {
                    getAccountToken(list.get(0).account);
                } else {
                    logins.clear();
                    logins.addAll(list);
                    adapter.notifyDataSetChanged();
                    // The form is hidden and the account list takes its place.
                    binding.loginLayout.setVisibility(View.GONE);
                    binding.userLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "登录失败：" + msg);
            }
        };
        AppApi.api().login(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    private void getAccountToken(String account) {
        LoginTokenParameter request = new LoginTokenParameter();
        request.account = account;
        // The request carries the device's IPv4 address, its ANDROID_ID and the fixed phone login
        // type "2".
        request.loginIp = getIp();
        request.loginDevice = android.provider.Settings.System.getString(getContentResolver(), android.provider.Settings.System.ANDROID_ID);
        request.loginType = "2";
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                // Unlike login(), this path does not show or hide the loading layout.
                String data = decrypt(t);
                if (data != null) {
                    loginSucceed(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, "登录失败：" + msg);
            }
        };
        AppApi.api().get_account_token(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    /**
     * As the splash does with a resumed session: the login is kept in memory and stored raw, then
     * the data are loaded.
     */
    private void loginSucceed(String data) {
        // The parsed login is kept on the application, and the raw JSON is stored as it came.
        // finish() then takes this screen out of the back stack.
        AppApplication.getInstance().login = new Gson().fromJson(data, Login.class);
        DataHelper.putLogin(context, data);
        IntentHelper.startInitActivity(context);
        finish();
    }

    /** The device's own IPv4 address, sent with the login. */
    private String getIp() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }
}
