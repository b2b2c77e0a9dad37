package download;

import android.os.Handler;
import android.os.Looper;

import app.download.DownloadInfo;
import app.download.DownloadListener;
import app.download.DownloadResult;

/**
 * Hands the download callbacks, which okdownload delivers on its own threads, to the wrapped
 * listener on the main thread, so the listener may touch views. Calls already on the main thread
 * go straight through.
 */
public final class CallbackHolder implements DownloadListener {
    private final DownloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CallbackHolder(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStarted(DownloadInfo downloadInfo) {
        post(() -> listener.onStarted(downloadInfo));
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        post(() -> listener.onProgress(downloadInfo));
    }

    @Override
    public void onCompleted(DownloadInfo downloadInfo, DownloadResult downloadResult) {
        post(() -> listener.onCompleted(downloadInfo, downloadResult));
    }

    private void post(Runnable r) {
        if (listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }
}
