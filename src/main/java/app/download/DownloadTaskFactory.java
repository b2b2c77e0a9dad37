/*
 * Builds library download tasks that save into the app cache directory, and reports whether such a
 * task has completed. The target file name comes from the URL's cached record when there is one.
 */
package app.download;

import android.app.Application;
import android.net.Uri;
import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTaskFactory implements DownloadRepository {

    /**
     * Both branches target the app cache directory, and both need
     * DownloadRepositoryImpl.appContext to be set.
     */
    public final DownloadTask buildTask(String url, String fileName) {
        // With no usable name, the task gets the cache directory as its Uri and no file name, so
        // the library chooses the name.
        if (fileName == null || kotlin.text.StringsKt.isBlank(fileName)) {
            Application application = DownloadRepositoryImpl.appContext;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sApplication");
                throw null;
            }
            File cacheDir = application.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "sApplication.cacheDir");
            return new DownloadTask(url, Uri.fromFile(cacheDir), 0, 8192, 32768, 65536, 2000, true, 60, null, null, true, false, null, 1, Boolean.FALSE);
        }
        Application application = DownloadRepositoryImpl.appContext;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sApplication");
            throw null;
        }
        File cacheDir = application.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "sApplication.cacheDir");
        String absolutePath = cacheDir.getAbsolutePath();
        // A given name uses the builder, which places the file directly in the cache directory
        // under that name.
        DownloadTask.Builder builder = new DownloadTask.Builder(url, absolutePath, fileName);
        builder.setMinIntervalMillisCallbackProcess(60);
        builder.setPassIfAlreadyCompleted(true);
        builder.setPreAllocateLength(false);
        builder.setFlushBufferSize(32768);
        builder.setReadBufferSize(8192);
        builder.setConnectionCount(1);
        return builder.build();
    }

    /**
     * Gives the last segment of the cached path, for example a.apk for a path ending in
     * /cache/a.apk. It returns null when there is no record or the record has no path.
     */
    public final String fileNameOf(String url) {
        DownloadInfo readInfo = DownloadInfoCache.INSTANCE.readInfo(url);
        if (readInfo == null) {
            return null;
        }
        String path = readInfo.getPath();
        if (path == null) {
            return null;
        }
        return new File(path).getName();
    }

    public Object checkStatus(String url, String fileName, kotlin.coroutines.Continuation<? super Boolean> continuation) {
        // The name comes from the cached record, not the fileName argument, so the status is
        // looked up for the file the earlier download wrote.
        DownloadTask buildTask = buildTask(url, fileNameOf(url));
        StatusUtil.Status status = StatusUtil.getStatus(buildTask);
        Log.d(TAG, "status(url=" + url + ", " + status + ")");
        // Only COMPLETED gives true; every other status gives false.
        return status == StatusUtil.Status.COMPLETED;
    }

    public final static String TAG="TCDownloadAnyAgency";
}
