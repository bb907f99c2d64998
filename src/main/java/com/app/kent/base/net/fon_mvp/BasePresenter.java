/*
 * Base for presenters that subscribe to Observables on the io scheduler and deliver results on the
 * Android main thread. Every subscription goes into one lazily created CompositeDisposable.
 * Subclasses call addDisposable for each request and unSubscribe to dispose all of them at once.
 * mContext is not assigned here.
 */
package com.app.kent.base.net.fon_mvp;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

public class BasePresenter {
    protected Context mContext;
    private CompositeDisposable mCompositeDisposable;

    public void unSubscribe() {
        // When nothing was ever added, the composite is null or empty and the call does nothing.
        if (mCompositeDisposable != null && mCompositeDisposable.size() != 0) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
        }
    }

    public void addDisposable(Observable observable, DisposableObserver consumer) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add((Disposable) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(consumer));

    }

    public void addDisposable(DisposableObserver consumer, Observable... observable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Only observable[0] is subscribed, so at least one Observable must be passed or the index
        // throws.
        mCompositeDisposable.add((Disposable) observable[0].subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(consumer));
    }

    protected <T> boolean checkListIsEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
