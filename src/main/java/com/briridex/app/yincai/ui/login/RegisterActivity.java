/*
 * onCreate sets up the listeners and starts the grade request. The grade list arrives
 * asynchronously and feeds the flow layout, and a tap there sets the chosen grade. okButton checks
 * the fields in order, stopping at the first failure with a toast, then sends register. On
 * success, the entered phone, name and password are posted as a sticky event before the login
 * screen opens.
 */
package com.briridex.app.yincai.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseActivity;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.example.library.FlowAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.briridex.app.yincai.R;
import com.briridex.app.yincai.bean.GradeList;
import com.briridex.app.yincai.databinding.RegisterActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.event.RegisterEvent;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.BaseParameter;
import com.briridex.app.yincai.net.request.RegisterParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.SendCodeParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.PasswordUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Registers an account: name, password, the parent's phone with its SMS code, and a grade picked
 * from grade_list. The new account is handed to the login screen (RegisterEvent).
 */
public class RegisterActivity extends BaseActivity {

    private RegisterActivityBinding binding;

    /**
     * Replaced as a whole by getGradeList, so the flow adapter and the tap listener read the same
     * list. It stays empty if the request fails.
     */
    private ArrayList<GradeList> grades = new ArrayList<>();
    /**
     * Stays null until a grade is tapped, and okButton refuses to register while it is null.
     */
    private GradeList grade;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = RegisterActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.sendVerificationText.setOnClickListener(v -> {
            String mobile = binding.phoneEdit.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.makeText(context, "请输入家长手机号");
                return;
            }
            sendVerificationCode(mobile);
        });
        binding.gradeFlowLayout.setOnItemClickListener((position, view) -> {
            grade = grades.get(position);
            // The choice is stored straight away, whether or not registration completes.
            DataHelper.putGradeSelect(context, grade);
        });
        binding.okButton.setOnClickListener(v -> {
            RegisterParameter request = new RegisterParameter();
            request.userName = binding.userEdit.getText().toString();
            request.password = binding.passEdit.getText().toString();
            request.mobile = binding.phoneEdit.getText().toString();
            request.verifycationCode = binding.codeEdit.getText().toString();
            if (TextUtils.isEmpty(request.userName)) {
                ToastUtil.makeText(context, "请输入用户名");
                return;
            }
            if (TextUtils.isEmpty(request.password)) {
                ToastUtil.makeText(context, "请输入密码");
                return;
            }
            // Checked only once the password is non-empty. The rule itself lives in PasswordUtils,
            // and the toast describes it as 8 to 16 characters mixing letters, digits and symbols,
            // not digits only.
            if (!PasswordUtils.isValidPassword(request.password)) {
                ToastUtil.makeText(context, "密码必须是8-16位的英文字母、数字、字符组合(不能是纯数字)");
                return;
            }
            if (TextUtils.isEmpty(request.mobile)) {
                ToastUtil.makeText(context, "请输入家长手机号");
                return;
            }
            if (TextUtils.isEmpty(request.verifycationCode)) {
                ToastUtil.makeText(context, "请输入验证码");
                return;
            }
            // Without grades (for example, after a failed grade request), registration always
            // stops here.
            if (grade == null) {
                ToastUtil.makeText(context, "请选择年级");
                return;
            }
            // Both codes come from the same chosen grade.
            request.gradeCode = grade.code;
            request.periodCode = grade.periodCode;
            register(request);
        });
        binding.loginText.setOnClickListener(v -> {
            IntentHelper.startLoginActivity(context);
            finish();
        });

        // Grades are requested once per creation of the screen; nothing here retries after a
        // failure.
        getGradeList();
    }

    //年级列表
    private void getGradeList() {
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                String data = decrypt(t);
                if (data == null) {
                    return;
                }
                Logg.debug("grade_list 请求结果，解密=" + data);
                // The raw JSON is stored before it is parsed.
                DataHelper.putGradeList(context, data);
                grades = new Gson().fromJson(data, new TypeToken<ArrayList<GradeList>>() {
                }.getType());
                // The adapter is built inside the callback, so grade taps can only happen once the
                // list has arrived.
                binding.gradeFlowLayout.setAdapter(new FlowAdapter<GradeList>(grades) {
                    @Override
                    public View getView(int position) {
                        View view = LayoutInflater.from(context).inflate(R.layout.grade_flow_item, null);
                        TextView textView = view.findViewById(R.id.textView);
                        textView.setText(grades.get(position).name);
                        return view;
                    }
                });
                // Only one grade can be checked at a time.
                binding.gradeFlowLayout.setMultiChecked(false);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.makeText(context, "获取年级失败：" + msg);
            }
        };
        AppApi.api().grade_list(new RequestParameter<>(new BaseParameter()))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }

    //发送验证码
    private void sendVerificationCode(String mobile) {
        SendCodeParameter param = new SendCodeParameter();
        // Type "0" is used for registration codes; the login screen sends "1".
        param.type = "0";
        param.mobile = mobile;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> t) {
                String data = decrypt(t);
                if (data != null) {
                    Logg.debug("send_validate_code 请求结果，解密=" + data);
                    ToastUtil.makeText(context, "验证码发送成功");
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
     * On success the account and password go to the login screen, which takes them when it opens
     * (a sticky event).
     */
    private void register(RegisterParameter request) {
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
                Logg.debug("register 请求结果");
                ToastUtil.makeText(context, "注册成功");
                RegisterEvent event = new RegisterEvent();
                event.phone = request.mobile;
                event.user = request.userName;
                event.pass = request.password;
                // The event is posted before the login screen starts, so that screen finds it when
                // it subscribes and then removes it.
                EventBus.getDefault().postSticky(event);
                IntentHelper.startLoginActivity(context);
                // This screen closes, leaving the new login screen in its place.
                finish();
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, "注册失败：" + msg);
            }
        };
        AppApi.api().register(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
