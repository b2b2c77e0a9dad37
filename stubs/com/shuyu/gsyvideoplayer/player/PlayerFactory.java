/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * GSYConfig calls PlayerFactory.setPlayManager(SystemPlayerManager.class).
 */
package com.shuyu.gsyvideoplayer.player;

/** Which IPlayerManager the video manager makes for each new video. */
public final class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    /** A new engine of the chosen class (SystemPlayerManager when none was chosen). */
    public static IPlayerManager getPlayManager() {
        Class<? extends IPlayerManager> type = playManager != null ? playManager : SystemPlayerManager.class;
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create player manager " + type.getName(), e);
        }
    }
}
