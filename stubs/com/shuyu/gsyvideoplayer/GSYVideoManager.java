/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * FMActivity takes GSYVideoManager.instance() and swaps its media handler; NormalGSYVideoPlayer
 * plays through it.
 */
package com.shuyu.gsyvideoplayer;

/** The process-wide video manager. */
public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager instance;

    private GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }
}
