package cn.mellator.zt360.module.shop.helper;

import h8.b_2;

import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide registry of b_2 handles. The list is unsynchronized, so add, remove and removeAll
 * should run on one thread.
 */
public class DisposableHelper {
    private final List<b_2> disposables = new LinkedList<>();

    private static volatile DisposableHelper mInstance;

    private DisposableHelper() {
    }

    private void cancel(b_2 disposable) {
        if (disposable == null) return;
        // Null is ignored, and a() is called only while f() returns false.
        if (!disposable.f()) disposable.a();
    }

    public static DisposableHelper getInstance() {
        // Double-checked locking: the volatile field lets the unlocked read see only a fully built
        // instance.
        if (mInstance == null) {
            synchronized (DisposableHelper.class) {
                if (mInstance == null) mInstance = new DisposableHelper();
            }
        }
        return mInstance;
    }

    public void add(b_2 disposable) {
        disposables.add(disposable);
    }

    public void remove(b_2 disposable) {
        // A handle that was never added is not cancelled.
        if (disposables.contains(disposable)) {
            cancel(disposable);
            disposables.remove(disposable);
        }
    }

    public void removeAll() {
        for (b_2 disposable : disposables) cancel(disposable);
        disposables.clear();
    }
}
