/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * GSYConfig picks the player implementation with PlayerFactory.setPlayManager(class).
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.io.IOException;

/** One media player engine, driven by GSYVideoBaseManager from its media thread. */
public interface IPlayerManager {

    /** Engine events, on whatever thread the engine reports them. */
    interface Callback {
        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);

        void onVideoSizeChanged(int width, int height);

        void onBufferingUpdate(int percent);
    }

    /** Opens the url (a path, file:// or content:// or http(s) uri) and starts preparing it. */
    void initVideoPlayer(Context context, String url, boolean looping, Callback callback) throws IOException;

    void setSurface(Surface surface);

    void start();

    void pause();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    int getVideoWidth();

    int getVideoHeight();

    void release();
}
