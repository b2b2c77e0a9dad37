/*
 * Adapts RxJava observer callbacks to api results: each item is kept in data, then routed by its
 * success flag either to onResponse or, with its message, to onFail. Stream errors go to
 * onFailure.
 */
package cn.mellator.zt360.library.common.helper.http;

import cn.mellator.zt360.library.common.base.BaseResult;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observes api responses
 *
 * Automatic processing of business exceptions
 *
 * Automatic processing of network exceptions
 *
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public T data;

    @Override
    public void onNext(T t) {
        data = t;
        // T must be a BaseResult subtype; any other item type throws ClassCastException here,
        // after data has already been set.
        BaseResult result = (BaseResult) t;
        if (result.isSuccess()) {
            onResponse(t);
        } else {
            onFail(t, result.getMsg());
        }
    }

    public abstract void onFail(T t, String failMessage);

    @Override
    public void onSubscribe(Disposable d) {

    }

    public abstract void onResponse(T response);

    @Override
    public void onComplete() {
    }

    public abstract void onFailure(Throwable e);

    @Override
    public void onError(Throwable t) {
        onFailure(t);
    }
}
