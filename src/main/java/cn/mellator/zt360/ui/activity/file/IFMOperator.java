/*
 * Per-file lock, unlock and delete, written as Kotlin suspend functions whose Boolean result
 * reports success.
 */
package cn.mellator.zt360.ui.activity.file;

import kotlin.coroutines.Continuation;

public interface IFMOperator {
    Object lock(FMData data, Continuation<? super Boolean> continuation);

    Object unlock(FMData data, Continuation<? super Boolean> continuation);

    Object delete(FMData data, Continuation<? super Boolean> continuation);
}
