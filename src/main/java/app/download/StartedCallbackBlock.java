/*
 * Handles the info-ready event. It copies the total length, the bytes already written and the
 * target file from the library's breakpoint info into the shared DownloadInfo, then calls
 * onStarted.
 */
package app.download;

import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StartedCallbackBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {

    public final DownloadInfo downloadInfo;
    public final DownloadTaskFactory taskFactory;
    public final DownloadListener listener;

    public StartedCallbackBlock(DownloadInfo downloadInfo, DownloadTaskFactory taskFactory, DownloadListener downloadListener) {
        super(4);
        this.downloadInfo = downloadInfo;
        this.taskFactory = taskFactory;
        this.listener = downloadListener;
    }


    @Override
    public Object invoke(Object task, Object info, Object flag, Object model) {
        DownloadTask downloadTask = (DownloadTask) task;
        com.liulishuo.okdownload.core.breakpoint.BreakpointInfo taskInfo = (com.liulishuo.okdownload.core.breakpoint.BreakpointInfo) info;
        ((Boolean) flag).booleanValue();
        com.liulishuo.okdownload.core.listener.assist.Listener4Assist.Listener4Model taskModel = (com.liulishuo.okdownload.core.listener.assist.Listener4Assist.Listener4Model) model;
        // Null breakpoint info throws NullPointerException before the record is touched.
        Intrinsics.checkNotNullParameter(taskInfo, "info");
        this.downloadInfo.setTotalLength(taskInfo.getTotalLength());
        // For a resumed download the current length begins at the bytes already written. For
        // example, 4000 of 10000 gives currentLength 4000 and totalLength 10000.
        this.downloadInfo.setCurrentLength(taskInfo.getTotalOffset());
        DownloadInfo downloadInfo = this.downloadInfo;
        File file = taskInfo.getFile();
        // When the info has no file, the path becomes null. CompletedCallbackBlock then looks the
        // path up again when the download ends.
        downloadInfo.setPath(file != null ? file.getAbsolutePath() : null);
        this.taskFactory.getClass();
        Log.d(DownloadTaskFactory.TAG, Intrinsics.stringPlus("onInfoReady ", downloadInfo));
        DownloadListener current = this.listener;
        if (current != null) {
            current.onStarted(downloadInfo);
        }
        return kotlin.Unit.INSTANCE;
    }
}
