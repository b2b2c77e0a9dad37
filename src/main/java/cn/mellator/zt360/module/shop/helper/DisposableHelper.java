package cn.mellator.zt360.module.shop.helper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide registry of Disposable handles. The list is unsynchronized, so add, remove and removeAll
 * should run on one thread.
 */
public class DisposableHelper {
    private final List<Disposable> disposables = new LinkedList<>();

    private static volatile DisposableHelper mInstance;

    private DisposableHelper() {
    }

    private void cancel(Disposable disposable) {
        if (disposable == null) return;
        // Null is ignored, and dispose() is called only while isDisposed() returns false.
        if (!disposable.isDisposed()) disposable.dispose();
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

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    public void remove(Disposable disposable) {
        // A handle that was never added is not cancelled.
        if (disposables.contains(disposable)) {
            cancel(disposable);
            disposables.remove(disposable);
        }
    }

    public void removeAll() {
        for (Disposable disposable : disposables) cancel(disposable);
        disposables.clear();
    }
}
