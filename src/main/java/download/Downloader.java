/*
 * Declares the download contract; only the nested listener's four callbacks for start, progress,
 * success and failure are defined.
 */
package download;

import java.io.File;

/**
 * 更新包下载器，进度通过 {@link DownloadListener} 在主线程通知
 */
public interface Downloader {

    interface DownloadListener {

        void onStart();

        void onProgress(long current, long total);

        void onSuccess(File file);

        void onFailed(Throwable error);
    }
}
