/*
 * Keeps one DownloadInfo per URL as a JSON file in the app cache directory. The file name is
 * derived from the URL's hash. writeInfo saves a record only when it has an md5, a path and
 * positive lengths. readInfo parses the stored JSON with Gson and returns null for a missing file,
 * blank content or either of the two placeholder records. The cache directory, the holder for it
 * and the placeholders are all built lazily on first use.
 */
package app.download;

import android.util.Log;

import java.io.File;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadInfoCache {

    /**
     * Calls made through INSTANCE resolve statically, so this null reference is never
     * dereferenced.
     */
    public final static DownloadInfoCache INSTANCE = null;
    public static final kotlin.Lazy cacheFileHolder = kotlin.LazyKt.lazy(InfoHolderFactory.INSTANCE);

    public static final kotlin.Lazy emptyInfo = kotlin.LazyKt.lazy(EmptyInfoFactory.INSTANCE);

    public static final kotlin.Lazy cachedInfo = kotlin.LazyKt.lazy(CachedInfoFactory.INSTANCE);

    public static final DownloadInfo readInfo(String url) {
        DownloadInfo downloadInfo;
        String content;
        Intrinsics.checkNotNullParameter(url, "url");
        CacheDirHolder cacheDirHolder = (CacheDirHolder) ((kotlin.Lazy) cacheFileHolder).getValue();
        // Masking with Integer.MAX_VALUE clears the sign bit, so the name has no minus sign. A
        // hash of -5 becomes 2147483643.json.
        String key = String.valueOf(url.hashCode() & Integer.MAX_VALUE);
        Intrinsics.checkNotNullParameter(key, "key");
        File file = new File((File) cacheDirHolder.cacheDir.getValue(), Intrinsics.stringPlus(key, ".json"));
        // A missing file reads as empty content, which yields null below.
        if (!file.exists()) {
            content = "";
        } else try {
            BufferedSource source = Okio.buffer(Okio.source(file));
            try {
                BufferedSource bufferedSource = source;
                content = bufferedSource.readUtf8();
                bufferedSource.close();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(source, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(source, null);
        } catch (java.io.IOException thrown) {
            // As in writeInfo, I/O failures escape unchecked.
            throw sneakyThrow(thrown);
        }
        if (kotlin.text.StringsKt.isBlank(content)) {
            downloadInfo = null;
        } else {
            Object parsed = new com.google.gson.Gson().fromJson(content, DownloadInfo.class);
            downloadInfo = (DownloadInfo) com.google.gson.internal.Primitives.wrap(DownloadInfo.class).cast(parsed);
            // Records equal by equals to either placeholder count as absent, so readInfo returns
            // null for them.
            if (Intrinsics.areEqual(downloadInfo, (DownloadInfo) ((kotlin.Lazy) emptyInfo).getValue()) || Intrinsics.areEqual(downloadInfo, (DownloadInfo) ((kotlin.Lazy) cachedInfo).getValue())) {
                downloadInfo = null;
            }
        }
        return downloadInfo;
    }

    public static final boolean writeInfo(String url, DownloadInfo downloadInfo) {
        try {
            Intrinsics.checkNotNullParameter(url, "url");
            // A null or blank md5 rejects the record before any file is touched. The call returns
            // false and logs a warning.
            String md5 = downloadInfo.getMd5();
            boolean md5Blank = true;
            if (md5 != null) {
                md5Blank = kotlin.text.StringsKt.isBlank(md5);
            }
            if (md5Blank) {
                Log.w("TCDownloadAnyCache", Intrinsics.stringPlus("md5 is null or blank. ", downloadInfo));
                return false;
            }
            String path = downloadInfo.getPath();
            boolean pathBlank = true;
            if (path != null) {
                pathBlank = kotlin.text.StringsKt.isBlank(path);
            }
            if (pathBlank) {
                Log.w("TCDownloadAnyCache", Intrinsics.stringPlus("path is null or blank. ", downloadInfo));
                return false;
            } else if (downloadInfo.getTotalLength() <= 0 || downloadInfo.getCurrentLength() <= 0) {
                Log.w("TCDownloadAnyCache", Intrinsics.stringPlus("fileLength or fileRealLength is <= 0 ", downloadInfo));
                return false;
            } else {
                CacheDirHolder cacheDirHolder = (CacheDirHolder) ((kotlin.Lazy) cacheFileHolder).getValue();
                String key = String.valueOf(url.hashCode() & Integer.MAX_VALUE);
                String json = new com.google.gson.Gson().toJson(downloadInfo);
                Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(info)");
                Intrinsics.checkNotNullParameter(key, "key");
                // This is the same file name readInfo uses for the URL, so a later write replaces
                // the earlier record.
                File file = new File((File) cacheDirHolder.cacheDir.getValue(), Intrinsics.stringPlus(key, ".json"));
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Okio.sink opens the file without append, so any earlier JSON is overwritten
                // rather than extended.
                Sink sink = Okio.sink(file);
                BufferedSink bufferedSink = Okio.buffer(sink);
                try {
                    bufferedSink.writeUtf8(json);
                    bufferedSink.flush();
                    bufferedSink.close();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(bufferedSink, e);
                    }
                }
                kotlin.io.CloseableKt.closeFinally(bufferedSink, null);
                return true;
            }
        } catch (Throwable thrown) {
            // Any failure, including IOException from file creation or writing, propagates
            // unchecked instead of returning false.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op at runtime, so the original exception propagates
        // unchanged. The method never returns; its RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public DownloadInfoCache() {
    }

    /**
     * Holds the cache directory as its own lazy value. Because the holder itself is created
     * lazily, the directory is resolved when a read or write first needs it.
     */
    public final static class CacheDirHolder {
        public final kotlin.Lazy cacheDir = kotlin.LazyKt.lazy(CacheDirFactory.INSTANCE);
    }

}
