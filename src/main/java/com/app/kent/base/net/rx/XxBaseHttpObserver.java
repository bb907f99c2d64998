/*
 * Turns a stream of ResponseJson envelopes into two callbacks. onSucceed receives msg and data
 * when success is true, and onFailed receives a message otherwise. Transport errors that reach
 * onError are mapped to short user-facing messages by exception type and also end in onFailed. A
 * subclass therefore handles every outcome through the two abstract methods. onSubscribe and
 * onComplete do nothing.
 */
package com.app.kent.base.net.rx;

import com.app.kent.base.net.exception.ApiFailedException;
import com.app.kent.base.net.exception.TokenInvalidException;
import com.app.kent.base.net.json.ResponseJson;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class XxBaseHttpObserver<T> extends RxHelper implements Observer<ResponseJson<T>> , RxHelper.OnLoadingListener{

    public abstract void onSucceed(String msg, T data);

    public abstract void onFailed(String msg);


    @Override
    public void onSubscribe(Disposable disposable) {
    }

    /**
     * On failure errorMsg is passed on, not msg. Anything thrown by either callback is caught here
     * and passed on to onError.
     */
    @Override
    public void onNext(ResponseJson<T> o) {
        try {
            if (o.success) {
                onSucceed(o.msg,o.data);
            } else {
                onFailed(o.errorMsg);
            }
        } catch (Exception e) {
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every HTTP error reaches onFailed with its code.
        if (e instanceof HttpException) { //   HTTP错误
            int code = ((HttpException) e).code();
            // For example, a 503 falls to the last branch and yields the code followed by the
            // generic request-failed text.
            if (code == 500) {//服务端错误
                onFailed("500：服务器错误,请稍后重试");
            }  else if (code == 404) {//服务端错误
                onFailed("404：服务器错误,请稍后重试");
            } else {
                onFailed(code + "：请求服务器失败");
            }
        } else if (e instanceof UnknownHostException) {  //  没网
            onFailed("网络异常");
        } else if (e instanceof ConnectException) {  //  连接错误
            onFailed("网络连接异常");
        } else if (e instanceof SocketTimeoutException) { //  连接超时
            onFailed("连接服务器超时,请稍后重试");
        } else if (e instanceof ApiFailedException) {
            onFailed("Api错误：" + e.getMessage());
        } else if (e instanceof TokenInvalidException) {
            onFailed("TOKEN验证失败：" + e.getMessage());
        } else {
            onFailed("未知错误：" + e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

}
