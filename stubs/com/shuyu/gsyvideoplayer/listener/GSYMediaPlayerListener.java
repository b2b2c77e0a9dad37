/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * how GSYVideoManager tells the player view (NormalGSYVideoPlayer) what the media player did.
 */
package com.shuyu.gsyvideoplayer.listener;

/** Media events, delivered on the main thread. */
public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    /** Another player view took the media player over. */
    void onCompletion();

    void onError(int what, int extra);

    void onVideoSizeChanged();

    void onBufferingUpdate(int percent);
}
