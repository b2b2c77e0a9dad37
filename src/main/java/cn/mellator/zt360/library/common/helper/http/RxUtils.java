package cn.mellator.zt360.library.common.helper.http;

import f8.AndroidSchedulers;

import g8.Flowable;
import g8.Observable;
import g8.ObservableTransformer;
import g8.Scheduler;

import j8.Predicate;

import l8.Functions;
import l8.ObjectHelper;

import p8.ObservableObserveOn;
import p8.ObservableRetryPredicate;

import w8.Schedulers;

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
            Observable<T> scheduled = upstream.e(Schedulers.c).e(AndroidSchedulers.mainThread());
            Predicate predicate = Functions.e;
            // retry up to 3 times
            ObservableRetryPredicate<T> retried = new ObservableRetryPredicate<>(scheduled, 3L, predicate);
            Scheduler mainThread = AndroidSchedulers.mainThread();
            int bufferSize = Flowable.a;
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // Results are delivered on the Android main thread; bufferSize must be positive or
            // verifyPositive throws.
            return new ObservableObserveOn<>(retried, mainThread, false, bufferSize);
        };
    }
}
