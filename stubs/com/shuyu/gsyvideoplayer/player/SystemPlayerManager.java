/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * the player implementation GSYConfig sets.
 */
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;

/** The platform's android.media.MediaPlayer. */
public class SystemPlayerManager extends MediaPlayer {
}
