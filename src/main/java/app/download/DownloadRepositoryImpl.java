/*
 * Answers whether a URL is already downloaded. A cached completed record whose file exists settles
 * it. Otherwise the library's status for a rebuilt task decides.
 */
package app.download;

import android.app.Application;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadRepositoryImpl implements DownloadRepository {

    public final static DownloadRepositoryImpl INSTANCE = new DownloadRepositoryImpl();
    /**
     * Must be assigned before any download or cache call, since cache-directory lookups throw when
     * it is null.
     */
    public static Application appContext;

    public final DownloadInfo getDownloadInfo(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return DownloadInfoCache.INSTANCE.readInfo(url);
    }

    /**
     * Whether url is downloaded, the file name left to the cached record (the default-argument
     * form of isDownloaded). Answers at once, so callers may block on it.
     */
    public static boolean fetchDefault(String url) {
        Object result = DownloadRepository.DownloadRepositoryDefaults.fetchDefault(INSTANCE, url, null, null, 2, null);
        return Boolean.TRUE.equals(result);
    }

    public Object isDownloaded(String url, String fileName, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        DownloadInfo downloadInfo = getDownloadInfo(url);
        // When the cached record is completed and has a path, the answer is that file's existence
        // alone. The library status is not consulted, even when the file is gone.
        if (downloadInfo != null && downloadInfo.isCompleted()) {
            String path = downloadInfo.getPath();
            if (path != null) {
                File file = new File(path);
                return file.exists();
            }
        }
        // Reached when there is no record, the record is incomplete, or it has no path. A fresh
        // factory is enough because checkStatus keeps no state.
        DownloadTaskFactory downloadTaskFactory = new DownloadTaskFactory();
        return downloadTaskFactory.checkStatus(url, fileName, continuation);
    }
}
