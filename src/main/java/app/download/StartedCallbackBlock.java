package app.download;

import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StartedCallbackBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {

    public final DownloadInfo $downloadInfo;
    public final DownloadTaskFactory this$0;
    public final DownloadListener $listener;

    public StartedCallbackBlock(DownloadInfo downloadInfo, DownloadTaskFactory taskFactory, DownloadListener downloadListener) {
        super(4);
        this.$downloadInfo = downloadInfo;
        this.this$0 = taskFactory;
        this.$listener = downloadListener;
    }


    @Override
    public Object invoke(Object task, Object info, Object flag, Object model) {
        DownloadTask downloadTask = (DownloadTask) task;
        x6.c_2 taskInfo = (x6.c_2) info;
        ((Boolean) flag).booleanValue();
        h7.a_2.b_2 taskModel = (h7.a_2.b_2) model;
        Intrinsics.checkNotNullParameter(taskInfo, "info");
        this.$downloadInfo.setTotalLength(taskInfo.e());
        this.$downloadInfo.setCurrentLength(taskInfo.f());
        DownloadInfo downloadInfo = this.$downloadInfo;
        File file = taskInfo.d();
        // The path stays null when the info has no file yet. CompletedCallbackBlock may fill it in
        // on completion.
        downloadInfo.setPath(file != null ? file.getAbsolutePath() : null);
        this.this$0.getClass();
        Log.d(DownloadTaskFactory.TAG, Intrinsics.stringPlus("onInfoReady ", downloadInfo));
        DownloadListener current = $listener;
        // The listener is optional; a null listener only skips the notification.
        if (current != null) {
            current.onStarted(downloadInfo);
        }
        return kotlin.Unit.INSTANCE;
    }
}
