/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * GSYConfig calls PlayerFactory.setPlayManager(SystemPlayerManager.class).
 */
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;

/** Which media player the video manager makes for each new video. */
public final class PlayerFactory {
    private static Class<? extends MediaPlayer> playManager = SystemPlayerManager.class;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends MediaPlayer> manager) {
        playManager = manager;
    }

    public static MediaPlayer getPlayManager() throws ReflectiveOperationException {
        return playManager.getDeclaredConstructor().newInstance();
    }
}
