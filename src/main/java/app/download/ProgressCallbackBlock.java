package app.download;

import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;

import u4.m_2;

public final class ProgressCallbackBlock extends j9.j_2 implements i9.q_2 {

    public final DownloadInfo $downloadInfo;
    public final DownloadTaskFactory this$0;
    public final DownloadListener $listener;

    public ProgressCallbackBlock(DownloadInfo downloadInfo, DownloadTaskFactory taskFactory, DownloadListener downloadListener) {
        super(3);
        this.$downloadInfo = downloadInfo;
        this.this$0 = taskFactory;
        this.$listener = downloadListener;
    }

    @Override
    public Object i(Object task, Object blockIndex, Object offset) {
        DownloadTask downloadTask = (DownloadTask) task;
        ((Number) blockIndex).intValue();
        long currentOffset = ((Number) offset).longValue();
        m_2.f(downloadTask, "$noName_0");
        $downloadInfo.setCurrentLength(currentOffset);
        this$0.getClass();
        Log.d(DownloadTaskFactory.TAG, m_2.l("onProgressBlock ", $downloadInfo));
        DownloadListener current = $listener;
        // The listener is optional and receives the same DownloadInfo it got in onStarted.
        if (current != null) {
            current.onProgress($downloadInfo);
        }
        return a9.n_2.a;
    }
}
