package com.app.kent.base.net.rx;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Transformers every request is composed with: the work runs on io and the result comes back on
 * the main thread; a loading listener hears when the request starts and when it ends.
 */
public class RxHelper {

    public interface OnLoadingListener {
        void onStart();

        void onFinish();
    }

    public static <T> ObservableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> start_finish(OnLoadingListener listener) {
        return upstream -> upstream.doOnSubscribe(disposable -> listener.onStart())
                .doFinally(listener::onFinish);
    }
}
