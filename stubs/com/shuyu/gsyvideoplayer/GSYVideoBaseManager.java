/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * FMActivity builds a GSYVideoBaseManager$MediaHandler by reflection (outer manager, Looper) and
 * puts it into the manager's field mMediaHandler, so that media work runs on its own thread.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

import java.util.function.Consumer;
import java.util.function.ToIntFunction;

/**
 * Owns the one media player of the process. Opening, display, start, pause, seek and release run
 * on mMediaHandler's thread; prepared, completion and error go to the player view on the main
 * thread.
 */
public class GSYVideoBaseManager {
    /** Runs the media work; may be replaced by one on another looper. */
    protected MediaHandler mMediaHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile MediaPlayer player;
    private volatile boolean prepared;
    private volatile NormalGSYVideoPlayer listener;

    protected GSYVideoBaseManager() {
        HandlerThread thread = new HandlerThread("GSYVideoBaseManager");
        thread.start();
        mMediaHandler = new MediaHandler(thread.getLooper());
    }

    /** The media thread's handler. */
    public class MediaHandler extends Handler {
        public MediaHandler(Looper looper) {
            super(looper);
        }
    }

    public void setListener(NormalGSYVideoPlayer listener) {
        this.listener = listener;
    }

    public NormalGSYVideoPlayer listener() {
        return listener;
    }

    /** Opens a path or uri; the surface may be null and be given later with setDisplay. */
    public void prepare(Context context, String url, Surface surface) {
        Context app = context.getApplicationContext();
        mMediaHandler.post(() -> {
            releaseNow();
            try {
                MediaPlayer mp = PlayerFactory.getPlayManager();
                player = mp;
                mp.setOnPreparedListener(p -> {
                    prepared = true;
                    toListener(NormalGSYVideoPlayer::onPrepared);
                });
                mp.setOnCompletionListener(p -> toListener(NormalGSYVideoPlayer::onAutoCompletion));
                mp.setOnErrorListener((p, what, extra) -> {
                    toListener(l -> l.onError(what, extra));
                    return true;
                });
                if (url.startsWith("/")) {
                    mp.setDataSource(url);
                } else {
                    mp.setDataSource(app, Uri.parse(url));
                }
                if (surface != null) {
                    mp.setSurface(surface);
                }
                mp.prepareAsync();
            } catch (Exception e) {
                Debuger.printfError("cannot open " + url + ": " + e);
                releaseNow();
                toListener(l -> l.onError(-1, 0));
            }
        });
    }

    public void setDisplay(Surface surface) {
        mMediaHandler.post(() -> {
            MediaPlayer mp = player;
            if (mp != null) {
                mp.setSurface(surface);
            }
        });
    }

    public void start() {
        whenPrepared(MediaPlayer::start);
    }

    public void pause() {
        whenPrepared(MediaPlayer::pause);
    }

    public void seekTo(long positionMs) {
        whenPrepared(mp -> mp.seekTo((int) positionMs));
    }

    public void releaseMediaPlayer() {
        mMediaHandler.post(this::releaseNow);
    }

    public long getCurrentPosition() {
        return query(MediaPlayer::getCurrentPosition);
    }

    public long getDuration() {
        return query(MediaPlayer::getDuration);
    }

    private void whenPrepared(Consumer<MediaPlayer> work) {
        mMediaHandler.post(() -> {
            MediaPlayer mp = player;
            if (mp != null && prepared) {
                work.accept(mp);
            }
        });
    }

    /** A value of the prepared player, or 0 (also while it is being released on the media thread). */
    private long query(ToIntFunction<MediaPlayer> value) {
        MediaPlayer mp = player;
        try {
            return mp != null && prepared ? value.applyAsInt(mp) : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    private void releaseNow() {
        MediaPlayer mp = player;
        player = null;
        prepared = false;
        if (mp != null) {
            mp.release();
        }
    }

    private void toListener(Consumer<NormalGSYVideoPlayer> call) {
        mainHandler.post(() -> {
            NormalGSYVideoPlayer l = listener;
            if (l != null) {
                call.accept(l);
            }
        });
    }
}
