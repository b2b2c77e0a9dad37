/*
 * Handles the end of a download. The library calls it with the task, the end cause, the underlying
 * exception and a model. On a COMPLETED end it makes sure the DownloadInfo has a path and lengths,
 * then reports success to the listener. Any other end reports a DownloadFailed. An exception is
 * logged whatever the end cause was.
 */
package app.download;

import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CompletedCallbackBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {

    /**
     * Used only to reach the log tag. Its getClass calls do nothing beyond forcing a null check.
     */
    public final DownloadTaskFactory taskFactory;
    /**
     * The same record that the start and progress blocks update. The listener receives this
     * instance, not a copy.
     */
    public final DownloadInfo downloadInfo;
    public final DownloadListener listener;

    public CompletedCallbackBlock(DownloadTaskFactory downloadTaskFactory, DownloadInfo downloadInfo, DownloadListener downloadListener) {
        super(4);
        this.taskFactory = downloadTaskFactory;
        this.downloadInfo = downloadInfo;
        this.listener = downloadListener;
    }

    @Override
    public Object invoke(Object task, Object cause, Object realCause, Object model) {
        String taskPath;
        DownloadTask downloadTask = (DownloadTask) task;
        com.liulishuo.okdownload.core.cause.EndCause endCause = (com.liulishuo.okdownload.core.cause.EndCause) cause;
        Exception exception = (Exception) realCause;
        com.liulishuo.okdownload.core.listener.assist.Listener4Assist.Listener4Model taskModel = (com.liulishuo.okdownload.core.listener.assist.Listener4Assist.Listener4Model) model;
        // A null end cause throws NullPointerException here, before anything is logged or
        // reported.
        Intrinsics.checkNotNullParameter(endCause, "cause");
        this.taskFactory.getClass();
        Log.d(DownloadTaskFactory.TAG, Intrinsics.stringPlus("onCompleted ", endCause));
        if (endCause == com.liulishuo.okdownload.core.cause.EndCause.COMPLETED) {
            DownloadTaskFactory downloadTaskFactory = this.taskFactory;
            DownloadInfo downloadInfo = this.downloadInfo;
            downloadTaskFactory.getClass();
            Log.d(DownloadTaskFactory.TAG, "checkDownloadInfo task=" + downloadTask + ", downloadInfo=" + downloadInfo);
            String path = downloadInfo.getPath();
            String infoPath = null;
            boolean pathBlank = false;
            // The path is filled in only when the record lacks one. A path set by
            // StartedCallbackBlock is kept as it is.
            if (path == null || kotlin.text.StringsKt.isBlank(path)) {
                pathBlank = true;
            }
            if (pathBlank) {
                // Breakpoint info from the library's store is tried first. The task's own file is
                // used only when there is no such info.
                com.liulishuo.okdownload.core.breakpoint.BreakpointInfo taskInfo = StatusUtil.getCurrentInfo(downloadTask);
                Log.d(DownloadTaskFactory.TAG, Intrinsics.stringPlus("taskInfo=", taskInfo));
                if (taskInfo != null) {
                    File file = taskInfo.getFile();
                    // When breakpoint info exists but has no file, nothing is set, and the task's
                    // file is not consulted.
                    if (!(file == null || (infoPath = file.getAbsolutePath()) == null)) {
                        Log.d(DownloadTaskFactory.TAG, Intrinsics.stringPlus("checkDownloadInfo info set path=", infoPath));
                        downloadInfo.setPath(infoPath);
                        // Both lengths are taken from the finished file's size on disk. A
                        // 1048576-byte file makes the current and total lengths both 1048576.
                        long length = new File(infoPath).length();
                        downloadInfo.setCurrentLength(length);
                        downloadInfo.setTotalLength(length);
                    }
                } else {
                    File file = downloadTask.getFile();
                    if (file != null) {
                        taskPath = file.getAbsolutePath();
                    } else {
                        taskPath = infoPath;
                    }
                    if (taskPath != null) {
                        Log.d(DownloadTaskFactory.TAG, Intrinsics.stringPlus("checkDownloadInfo task set path=", taskPath));
                        downloadInfo.setPath(taskPath);
                        long length = new File(taskPath).length();
                        downloadInfo.setCurrentLength(length);
                        downloadInfo.setTotalLength(length);
                    } else {
                        Log.w(DownloadTaskFactory.TAG, "checkDownloadInfo path is empty.");
                        path = infoPath;
                        Log.d(DownloadTaskFactory.TAG, Intrinsics.stringPlus("checkDownloadInfo path=", path));
                    }
                }
            } else {
                Log.d(DownloadTaskFactory.TAG, Intrinsics.stringPlus("checkDownloadInfo path=", path));
            }
            // Success is reported even when no path could be found. The record then keeps its
            // blank path.
            DownloadListener current = this.listener;
            if (current != null) {
                current.onCompleted(this.downloadInfo, DownloadResult.DownloadSuccess.INSTANCE);
            }
        } else {
            // Any other end cause gives a DownloadFailed carrying the exception as its cause (none
            // when the task was canceled).
            DownloadListener current = this.listener;
            if (current != null) {
                current.onCompleted(this.downloadInfo, new DownloadResult.DownloadFailed(null, exception, 1));
            }
        }
        // This runs after either branch, so a failure is both logged and passed to the listener
        // inside DownloadFailed.
        if (exception != null) {
            this.taskFactory.getClass();
            Log.e(DownloadTaskFactory.TAG, "download error", exception);
        }
        return kotlin.Unit.INSTANCE;
    }
}
