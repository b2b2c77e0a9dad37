/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * the player implementation GSYConfig sets, here over android.media.MediaPlayer.
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

/** IPlayerManager over android.media.MediaPlayer. */
public class SystemPlayerManager implements IPlayerManager {
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    @Override
    public void initVideoPlayer(Context context, String url, boolean looping, final Callback callback) throws IOException {
        release();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        player.setLooping(looping);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            callback.onPrepared();
        });
        player.setOnCompletionListener(mp -> callback.onCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            callback.onError(what, extra);
            return true;
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> callback.onVideoSizeChanged(width, height));
        player.setOnBufferingUpdateListener((mp, percent) -> callback.onBufferingUpdate(percent));
        if (url.startsWith("/")) {
            player.setDataSource(url);
        } else {
            player.setDataSource(context, Uri.parse(url));
        }
        player.prepareAsync();
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long positionMs) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer != null && prepared ? mediaPlayer.getVideoWidth() : 0;
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer != null && prepared ? mediaPlayer.getVideoHeight() : 0;
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }
}
