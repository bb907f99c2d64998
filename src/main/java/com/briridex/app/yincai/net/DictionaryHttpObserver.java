/*
 * Adapts RxJava Observer callbacks to two abstract hooks: onNext passes each item to onSucceed,
 * and onError maps the thrown type to a message for onFailed. The subscribe, start, finish and
 * complete callbacks are left empty. decrypt helps subclasses turn a raw Retrofit Response into
 * plain text: it checks the body, the rescode and the payload, and on any miss it reports through
 * onFailed and returns null. Otherwise it returns the SM2-decrypted string.
 */
package com.briridex.app.yincai.net;

import android.text.TextUtils;
import android.util.Log;

import com.app.kent.base.net.exception.ApiFailedException;
import com.app.kent.base.net.json.ResponseJson;
import com.app.kent.base.net.exception.TokenInvalidException;
import com.app.kent.base.net.rx.RxHelper;
import com.briridex.app.yincai.net.response.ResponseParameter;
import com.briridex.app.yincai.utils.SM2Util;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class DictionaryHttpObserver<T> extends RxHelper implements Observer<T>, RxHelper.OnLoadingListener {

    public DictionaryHttpObserver() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onNext(T data) {
        onSucceed(data);
    }

    @Override
    public void onError(Throwable e) {
        // The checks run in order, and the first matching type decides the message; an unknown
        // host and a refused connection get the same message.
        if (e instanceof HttpException) {//HTTP错误
            HttpException exception = (HttpException) e;
            int code = exception.code();
            // 500 and 404 share one message; any other HTTP status is reported with its code.
            if (code == 500 || code == 404) {
                onFailed("\u670d\u52a1\u5668\u9519\u8bef,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
            } else {
                onFailed(code + "\uff1a\u8bf7\u6c42\u670d\u52a1\u5668\u5931\u8d25");
            }
        } else if (e instanceof UnknownHostException) {
            onFailed("\u7f51\u7edc\u5f02\u5e38");
        } else if (e instanceof ConnectException) {
            onFailed("\u7f51\u7edc\u5f02\u5e38");
        } else if (e instanceof SocketTimeoutException) {
            onFailed("\u8fde\u63a5\u670d\u52a1\u5668\u8d85\u65f6,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        } else if (e instanceof ApiFailedException) {
            onFailed("Api\u9519\u8bef\uff1a" + e.getMessage());
        } else if (e instanceof TokenInvalidException) {
            onFailed("TOKEN\u9a8c\u8bc1\u5931\u8d25\uff1a" + e.getMessage());
        } else {
            onFailed("\u672a\u77e5\u9519\u8bef\uff1a" + e.getMessage());
            // Only the fallback branch also writes the message to the debug log.
            Log.d("==========//==//", "" + e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 失败或者错误时调用
     *
     * @param errorMsg 错误信息
     */
    public abstract void onFailed(String errorMsg);

    /**
     * 成功后的方法
     *
     * @param data 返回数据
     */
    public abstract void onSucceed(T data);

    /**
     * The decrypted reply, or null after onFailed (no body, a failed rescode, no data).
     */
    protected String decrypt(Response<ResponseJson<ResponseParameter>> response) {
        // A non-2xx status wrapped in Response has a null body, so it lands here.
        if (response.body() == null) {
            onFailed("请求服务器失败");
        } else if (response.body().rescode != 10000) {
            onFailed(response.body().resmsg);
        } else if (response.body().data == null || TextUtils.isEmpty(response.body().data.respData)) {
            onFailed("返回数据为空");
        } else {
            // An empty result from decryption is reported with the same message as a missing
            // payload.
            String data = SM2Util.decrypt(response.body().data.respData, "YOUR_SM2_PRIVATE_KEY");
            if (!TextUtils.isEmpty(data)) {
                return data;
            }
            onFailed("返回数据为空");
        }
        return null;
    }
}
