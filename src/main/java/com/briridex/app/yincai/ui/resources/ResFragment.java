/*
 * Shows the user's watch statistics on the resources tab and wires up its tiles. initView gives
 * every tile and the history entry a "stay tuned" toast, then requests statistics with the login
 * token. The response passes through a chain of checks: a missing body, a result code other than
 * 10000, missing data or an empty payload each goes to onFailed, which hides the loading layout
 * and toasts the message. A valid payload is decrypted with SM2Util, parsed by Gson into
 * Statistics, and written into the total, weekly and count labels.
 */
package com.briridex.app.yincai.ui.resources;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.kent.base.base.BaseFragment;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.rx.RxHelper;
import com.app.kent.base.utils.ToastUtil;
import com.google.gson.Gson;
import com.briridex.app.yincai.AppApplication;
import com.briridex.app.yincai.bean.video.Statistics;
import com.briridex.app.yincai.databinding.ResourcesFragmentBinding;
import com.briridex.app.yincai.net.AppApi;
import com.briridex.app.yincai.net.DictionaryHttpObserver;
import com.briridex.app.yincai.net.request.RequestParameter;
import com.briridex.app.yincai.net.request.video.StatisParameter;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.Logg;
import com.briridex.app.yincai.utils.SM2Util;
import com.briridex.app.yincai.utils.TimeUtil;

import retrofit2.Response;

public class ResFragment extends BaseFragment {

    private ResourcesFragmentBinding binding;

    /**
     * The bundle carries no values, but it still makes getArguments non-null.
     */
    public static ResFragment newInstance() {
        ResFragment fragment = new ResFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public ViewBinding getFragmentLayout(LayoutInflater inflater, ViewGroup container) {
        return binding = ResourcesFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();

        binding.layout1.setOnClickListener(v -> ToastUtil.makeText(context,"敬请期待"));
        binding.layout2.setOnClickListener(v -> ToastUtil.makeText(context,"敬请期待"));
        binding.layout3.setOnClickListener(v -> ToastUtil.makeText(context,"敬请期待"));
        binding.layout4.setOnClickListener(v -> ToastUtil.makeText(context,"敬请期待"));
        binding.layout5.setOnClickListener(v -> ToastUtil.makeText(context,"敬请期待"));
        binding.layout6.setOnClickListener(v -> ToastUtil.makeText(context,"敬请期待"));

        binding.history.setOnClickListener(v -> ToastUtil.makeText(context,"敬请期待"));

        getUserWatchStatis();
    }


    /**
     *
     * 获取用户统计
     *
     */
    private void getUserWatchStatis() {
        // The loading layout shown here is hidden by both onSucceed and onFailed, so every path
        // through the observer must reach one of them.
        showLoadingLayout();
        StatisParameter statisParameter = new StatisParameter();
        statisParameter.userToken = AppApplication.getInstance().login.authToken;

        DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>> observer = new DictionaryHttpObserver<Response<ResponseJson<ResponseParameter>>>(){
            @Override
            public void onSucceed(Response<ResponseJson<ResponseParameter>> responseJsonResponse) {
                hideLoadingLayout();
                // A null body, as Retrofit gives for a non-success HTTP status, is reported as a
                // server request failure (请求服务器失败).
                if (responseJsonResponse.body()==null){
                    onFailed("请求服务器失败");
                    return;
                }
                // Only result code 10000 leads on to parsing; any other code shows the server's
                // resmsg as the toast.
                if (responseJsonResponse.body().rescode==10000){
                    ResponseParameter responseParameter = responseJsonResponse.body().data;
                    if (responseParameter==null){
                        onFailed("返回数据为空");
                        return;
                    }

                    if (TextUtils.isEmpty(responseParameter.respData)){
                        onFailed("返回数据为空");
                        return;
                    }

                    // The payload arrives as SM2 ciphertext and must be decrypted before Gson can
                    // parse it.
                    String respDataJson = SM2Util.decrypt(responseParameter.respData, "SM2_PRIVATE_KEY_PLACEHOLDER");
                    Logg.debug("user_watch_statis 请求结果，解密="+respDataJson);
                    // An empty decrypted result is dropped without any message. The loading layout
                    // is already hidden, so the labels just keep their previous text.
                    if (!TextUtils.isEmpty(respDataJson)){

                        Gson gson = new Gson();
                        Statistics statistics = gson.fromJson(respDataJson, Statistics.class);

                        // Both durations are in seconds and are formatted by
                        // TimeUtil.secondsToHoursMinutes.
                        binding.totalText.setText(TimeUtil.secondsToHoursMinutes(statistics.totalDuration));
                        binding.weekText.setText(TimeUtil.secondsToHoursMinutes(statistics.weekDuration));

                        String numString = statistics.watchNum+"个";
                        SpannableString numSpannable = new SpannableString(numString);
                        // The span covers every character except the last one. With watchNum 12,
                        // the text "12个" shows "12" at 20dp while the unit character 个 keeps its
                        // default size.
                        numSpannable.setSpan(new AbsoluteSizeSpan(20, true), 0, numString.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        binding.numberText.setText(numSpannable);
                    }

                }else {
                    onFailed(responseJsonResponse.body().resmsg);
                }
            }

            @Override
            public void onFailed(String msg) {
                hideLoadingLayout();
                ToastUtil.makeText(context, msg);
            }
        };

        // The token parameter is wrapped in RequestParameter, and the same observer is both passed
        // to RxHelper.start_finish and subscribed, so its callbacks receive the result.
        AppApi.api().user_watch_statis(new RequestParameter<>(statisParameter))
                .compose(RxHelper.io_main())
                .compose(RxHelper.start_finish(observer))
                .subscribe(observer);
    }
}
