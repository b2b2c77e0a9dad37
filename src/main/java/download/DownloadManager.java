/*
 * Runs a DownloadTask on a worker thread. The task fetches the URL with the shared OkHttp client,
 * streams the body to a .tmp file beside the target and renames it into place. Progress, success
 * and failure go back through mainHandler, and listener is read when each post runs, not when it
 * is queued. Each task clears downloadFuture when it ends, on success or failure.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import http.HttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import util.Logger;

/**
 * 单任务下载：同一时间只有一个 {@link DownloadTask}（downloadFuture 非null 表示正在下载，
 * 读写都在 DownloadManager.class 上同步）。先写到 .tmp 文件，完成后改名为目标文件。
 */
public class DownloadManager implements Downloader {

    private static final String TAG = "DownloadManager";

    /**
     * Read on the main thread inside each post; null there drops the call.
     */
    public Downloader.DownloadListener listener;
    public Future<?> downloadFuture; // 正在进行的下载
    public ThreadPoolExecutor executor;

    /**
     * Bound to the main looper, so every listener call runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public class DownloadTask implements Runnable {

        public final String url;
        public final File saveFile;

        public DownloadTask(String url, File saveFile) {
            this.url = url;
            this.saveFile = saveFile;
        }

        @Override
        public void run() {
            // The partial file sits next to the target, so the target is only replaced by a
            // finished download.
            File tmp = new File(saveFile.getPath() + ".tmp");
            try {
                download(tmp);
                // The old target is deleted first. If that delete fails, renameTo is not tried,
                // and either failure throws.
                if (saveFile.exists() && !saveFile.delete() || !tmp.renameTo(saveFile)) {
                    throw new IOException("rename failed: " + saveFile);
                }
                // Cleared before the success post, so downloadFuture is already null when
                // onSuccess runs.
                finish();
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(saveFile);
                    }
                });
            } catch (final Exception e) {
                Logger.error(TAG, e, "download failed " + url);
                // Any failure, including an interrupt or a failed rename, removes the partial file
                // before the failure is reported.
                tmp.delete();
                finish();
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onFailed(e);
                    }
                });
            }
        }

        private void download(File tmp) throws IOException {
            File dir = tmp.getParentFile();
            // Creating the parent folder first lets FileOutputStream open the .tmp file on a fresh
            // path.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("can not create " + dir);
            }
            Request request = new Request.Builder().url(url).get().build();
            try (Response response = HttpClient.Holder.INSTANCE.okHttpClient.newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body ends the task as a failure, with the status
                // code in the message.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                long total = body.contentLength();
                long current = 0;
                int lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        // An interrupt of the worker thread stops the copy at the next chunk and
                        // ends the task as a failure named "canceled".
                        if (Thread.currentThread().isInterrupted()) {
                            throw new IOException("canceled");
                        }
                        out.write(buffer, 0, read);
                        current += read;
                        // With no known length, progress goes out once per MiB.
                        int percent = total > 0 ? (int) (current * 100 / total) : (int) (current >> 20);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            // Posts only when the whole percent changes, so a known length gives
                            // at most 101 posts. For 1,000,000 bytes, a first chunk of 8,192 gives
                            // 819,200 / 1,000,000 = 0, which posts because lastPercent starts at
                            // -1. The next post comes at 1%. With an unknown length, current is
                            // sent as total.
                            postProgress(current, total > 0 ? total : current);
                        }
                    }
                }
            }
        }

        private void postProgress(final long current, final long total) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onProgress(current, total);
                }
            });
        }

        private void finish() {
            // Clearing under the class lock marks the manager idle. The Future object itself is
            // left as it is.
            synchronized (DownloadManager.class) {
                downloadFuture = null;
            }
        }
    }
}
