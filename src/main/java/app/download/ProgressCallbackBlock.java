/*
 * Handles a progress event, which arrives with the task, a block index and an offset. It stores
 * the offset as the record's current length and passes the same record to the listener.
 */
package app.download;

import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressCallbackBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    public final DownloadInfo downloadInfo;
    public final DownloadTaskFactory taskFactory;
    public final DownloadListener listener;

    public ProgressCallbackBlock(DownloadInfo downloadInfo, DownloadTaskFactory taskFactory, DownloadListener downloadListener) {
        super(3);
        this.downloadInfo = downloadInfo;
        this.taskFactory = taskFactory;
        this.listener = downloadListener;
    }

    @Override
    public Object invoke(Object task, Object blockIndex, Object offset) {
        DownloadTask downloadTask = (DownloadTask) task;
        ((Number) blockIndex).intValue();
        long currentOffset = ((Number) offset).longValue();
        // A null task throws NullPointerException here, before the record changes.
        Intrinsics.checkNotNullParameter(downloadTask, "$noName_0");
        // The record is updated in place, so the completion block later sees the latest offset.
        this.downloadInfo.setCurrentLength(currentOffset);
        this.taskFactory.getClass();
        Log.d(DownloadTaskFactory.TAG, Intrinsics.stringPlus("onProgressBlock ", this.downloadInfo));
        DownloadListener current = this.listener;
        if (current != null) {
            current.onProgress(this.downloadInfo);
        }
        return kotlin.Unit.INSTANCE;
    }
}
