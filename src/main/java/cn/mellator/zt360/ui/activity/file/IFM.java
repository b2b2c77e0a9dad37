/*
 * Batch file operations: list the files of one type under a directory, and lock, unlock or delete
 * a list through an IFMOperator, each producing FMData lists via Kotlin continuations.
 */
package cn.mellator.zt360.ui.activity.file;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface IFM {
    Object list(String dir, FMType type, Continuation<? super List<FMData>> continuation);

    Object lock(List<FMData> dataList, IFMOperator op, Continuation<? super List<FMData>> continuation);

    Object unlock(List<FMData> dataList, IFMOperator op, Continuation<? super List<FMData>> continuation);

    Object delete(List<FMData> dataList, cn.mellator.zt360.ui.activity.file.IFMOperator op, Continuation<? super List<FMData>> continuation);
}
