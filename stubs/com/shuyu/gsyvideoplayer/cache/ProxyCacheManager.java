/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * the cache implementation GSYConfig sets. Local files are played where they are; an http(s)
 * video played with caching on is streamed while a copy is saved, and the copy is played next time.
 */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/** Saves remote videos under cacheDir/video-cache, named by the MD5 of the url. */
public class ProxyCacheManager implements ICacheManager {
    private static final String TAG = "ProxyCacheManager";
    private volatile Thread download;

    @Override
    public String cachedUrl(Context context, String url, boolean cacheWithPlay) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://")) || !cacheWithPlay) {
            return url;
        }
        File dir = new File(context.getCacheDir(), "video-cache");
        File done = new File(dir, md5(url));
        if (done.isFile() && done.length() > 0) {
            return done.getAbsolutePath();
        }
        startDownload(url, dir, done);
        return url;
    }

    private void startDownload(String url, File dir, File done) {
        Thread thread = new Thread(() -> {
            File part = new File(dir, done.getName() + ".part");
            HttpURLConnection connection = null;
            try {
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    return;
                }
                connection = (HttpURLConnection) new URL(url).openConnection();
                if (connection.getResponseCode() / 100 != 2) {
                    return;
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16384];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        out.write(buffer, 0, n);
                    }
                }
                if (!part.renameTo(done)) {
                    Log.w(TAG, "cannot keep " + done);
                }
            } catch (Exception e) {
                Log.w(TAG, "caching " + url + " failed", e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                if (part.exists() && !done.exists()) {
                    part.delete();
                }
            }
        }, "video-cache");
        download = thread;
        thread.start();
    }

    @Override
    public void release() {
        Thread thread = download;
        if (thread != null) {
            thread.interrupt();
            download = null;
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode());
        }
    }
}
