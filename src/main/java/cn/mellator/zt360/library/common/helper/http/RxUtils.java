/*
 * Supplies a reusable transformer that subscribes to an Observable off the main thread, retries it
 * on failure and delivers its results on the Android main thread.
 */
package cn.mellator.zt360.library.common.helper.http;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn;
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryPredicate;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 线程帮助类
 * <p>
 */
public class RxUtils {
    public static final String TAG = "RxUtils";
    private RxUtils() {

    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> {
            Observable<T> scheduled = upstream.subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread());
            Predicate predicate = Functions.alwaysTrue();
            // retry up to 3 times
            ObservableRetryPredicate<T> retried = new ObservableRetryPredicate<>(scheduled, 3L, predicate);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            int bufferSize = Flowable.bufferSize();
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // With delayError false, an error reaching the main thread cuts ahead of and discards
            // any items still queued; bufferSize sets that queue's capacity hint.
            return new ObservableObserveOn<>(retried, mainThread, false, bufferSize);
        };
    }
}
