/*
 * After a one-second delay, loads and caches the signed-in user's data as a strict chain of four
 * requests: user info, then book versions for the user's grade, then subjects, then the semester
 * list. Each step starts only from the previous step's success. Every response passes the same
 * checks (non-null body, rescode 10000, non-null data, non-empty respData) before SM2Util decrypts
 * respData, and each result is stored through DataHelper. Any failed step ends in backToLogin, and
 * only the last success opens the home screen.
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
import com.briridex.app.yincai.bean.PeriodGradeSubject;
import com.briridex.app.yincai.bean.User;
import com.briridex.app.yincai.databinding.InitActivityBinding;
import com.briridex.app.yincai.db.DataHelper;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.BaseParameter;
import com.briridex.app.yincai.net.request.PeriodParameter;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.UserParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.IntentHelper;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

public class InitActivity extends BaseActivity {

    private InitActivityBinding binding;
    /**
     * Read from the application object when the delayed task runs. getPeriodGradeSubject,
     * getPeriodGradeSubjectSucceed and getSemesterList read its authToken and account, so they
     * depend on that task having run first.
     */
    private Login login;

    @Override
    protected ViewBinding getViewBinding(LayoutInflater inflater) {
        binding = InitActivityBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler made with no arguments posts to the current thread's looper, here the main
        // thread. Without a login whose userId is above zero, the task starts no request.
        new Handler().postDelayed(() -> {
            login = AppApplication.getInstance().login;
            if (login != null && login.userId > 0) {
                getUserInfo(login.authToken);
            }
        }, 1000);
    }

    /**
     * First step: the auth token is sent to get_user_info, and its success handler decides whether
     * the chain goes on.
     */
    private void getUserInfo(String authToken) {
        UserParameter request = new UserParameter();
        request.authToken = authToken;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> httpObserver = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> rootResponse) {
                // The checks run in this order, and each failing one goes to onFailed, so every
                // bad response ends in backToLogin with this step's message prefix.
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
                        // respData holds the encrypted payload, and only a non-empty decrypted
                        // string is passed on. An empty one goes to backToLogin directly rather
                        // than through onFailed.
                        String data = SM2Util.decrypt(response.respData, "YOUR_SM2_PRIVATE_KEY");
                        Logg.debug("get_user_info 请求结果，解密=" + data);
                        if (!TextUtils.isEmpty(data)) {
                            getUserInfoSucceed(data);
                        } else {
                            backToLogin("获取用户信息失败：数据为空");
                        }
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // The prefix names the failed step; errorMessage is the server's resmsg or one of
                // the local messages above.
                backToLogin("获取用户信息失败：" + errorMessage);
            }
        };
        AppApi.api().get_user_info(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }

    /**
     * Keeps the parsed User on the application object and the raw JSON in DataHelper, then takes
     * the grade code for the next request from that just-parsed user.
     */
    private void getUserInfoSucceed(String data) {
        Gson gson = new Gson();
        User user = gson.fromJson(data, User.class);
        AppApplication.getInstance().user = user;
        DataHelper.putUser(context, data);
        getPeriodGradeSubject(AppApplication.getInstance().user.gradeCode);
    }

    /**
     * Second step: sends the login token as userToken, together with the user's grade code, to
     * period_grade_subject.
     */
    private void getPeriodGradeSubject(String gradeCode) {
        PeriodParameter request = new PeriodParameter();
        request.userToken= login.authToken;
        request.gradeCode = gradeCode;
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> httpObserver = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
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
                        Logg.debug("period_grade_subject 请求结果，解密=" + data);
                        if (!TextUtils.isEmpty(data)) {
                            getPeriodGradeSubjectSucceed(data);
                        } else {
                            onFailed("返回数据为空");
                        }
                    }

                }
            }

            // A failure stops the chain and goes back to login, as a failed user info does.
            @Override
            public void onFailed(String errorMessage) {
                backToLogin("获取学段年级失败：" + errorMessage);
            }
        };
        AppApi.api().period_grade_subject(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }

    private void getPeriodGradeSubjectSucceed(String data) {
        // The raw server JSON is stored per account before parsing, so a parse failure below
        // leaves it cached; once parsed, it is stored again with each period's default version.
        DataHelper.putBookVersion(context, login.account, data);
        try {
            JSONArray array = new JSONArray(data);
            Gson gson = new Gson();
            // Each array element is one period, and it is parsed to a bean only to test that its
            // first subject has at least one book version. Example: for
            // [{"subjectDtos":[{"bookVersions":[A,B]},{"bookVersions":[C]}]}] only A gets
            // isSelected 1, while B and C keep their values.
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PeriodGradeSubject bean = gson.fromJson(o.toString(), PeriodGradeSubject.class);
                if (bean.subjectDtos != null && bean.subjectDtos.size() > 0 && bean.subjectDtos.get(0).bookVersions != null && bean.subjectDtos.get(0).bookVersions.size() > 0) {
                    bean.subjectDtos.get(0).bookVersions.get(0).isSelected = 1;
                    // The flag is also written into o because only the JSON array is stored.
                    // getJSONObject returns the object held in the array, so array.toString()
                    // below carries the change, while the bean is not stored.
                    o.getJSONArray("subjectDtos").getJSONObject(0).getJSONArray("bookVersions").getJSONObject(0).put("isSelected", 1);
                }
            }
            DataHelper.putBookVersion(context, login.account, array.toString());
        } catch (Exception e) {
            // Any exception, such as malformed JSON or a missing key, only skips the second store.
            // getSubject below still runs, so a parse problem never stops the chain.
            e.printStackTrace();
        }
        getSubject();
    }

    /**
     * Third step: period_subject gets a BaseParameter with no fields set here. The result is
     * stored under the account of the application object's login rather than under the login
     * field.
     */
    private void getSubject() {
        BaseParameter request = new BaseParameter();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> httpObserver = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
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
                        Logg.debug("period_subject 请求结果，解密=" + data);
                        if (!TextUtils.isEmpty(data)) {
                            DataHelper.putSubjects(context, AppApplication.getInstance().login.account, data);
                            getSemesterList();
                        } else {
                            onFailed("返回数据为空");
                        }
                    }
                }
            }

            // A failure stops the chain and goes back to login, as a failed user info does.
            @Override
            public void onFailed(String errorMessage) {
                backToLogin("获取科目失败：" + errorMessage);
            }
        };
        AppApi.api().period_subject(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }

    /**
     * Final step: fetches semester_list with a bare BaseParameter and stores the result under
     * login.account.
     */
    private void getSemesterList() {
        BaseParameter request = new BaseParameter();
        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> httpObserver = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>() {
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
                        Logg.debug("semester_list 请求结果，解密=" + data);
                        // Home opens only after the semester list is stored. An empty decrypt
                        // result is a failure.
                        if (!TextUtils.isEmpty(data)) {
                            DataHelper.putSemesterList(context, login.account, data);
                            Logg.debug("返回数据列表：：："+data);
                            // finish removes this screen, so going back from home does not rerun
                            // the chain.
                            IntentHelper.startHomeActivity(context);
                            finish();
                        } else {
                            onFailed("返回数据为空");
                        }
                    }

                }
            }

            // A failure stops the chain and goes back to login, as a failed user info does.
            @Override
            public void onFailed(String errorMessage) {
                backToLogin("获取学期失败：" + errorMessage);
            }
        };
        AppApi.api().semester_list(new RequestParameter<>(request))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(httpObserver))
                .subscribe(httpObserver);
    }

    /** A failed step shows why and goes back to login. */
    private void backToLogin(String message) {
        ToastUtil.makeText(context, message);
        IntentHelper.startLoginActivity(context);
        // Finishing here keeps the back key from returning to this loading screen.
        finish();
    }
}
