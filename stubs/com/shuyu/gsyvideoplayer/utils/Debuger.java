/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * Zt360VideoPlayer logs clicks with printfLog and a missing url with printfError.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

/** The player's log. */
public final class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    private Debuger() {
    }

    public static void printfLog(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void printfError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
