/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * Zt360VideoPlayer reports a click on an errored player and clicks on the blank picture, and
 * VideoPlayerActivity clears the callback with setVideoAllCallBack(null).
 */
package com.shuyu.gsyvideoplayer.listener;

/** Told about clicks on a player; objects are (title, player). */
public interface VideoAllCallBack {
    void onClickStartError(String url, Object... objects);

    void onClickBlank(String url, Object... objects);

    void onClickBlankFullscreen(String url, Object... objects);
}
