/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * FMActivity builds a GSYVideoBaseManager$MediaHandler by reflection (outer manager, Looper) and
 * puts it into the manager's field mMediaHandler, so that media work runs on its own thread.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;

import java.lang.ref.WeakReference;

/**
 * Owns the one media player of the process. Opening, display, start, pause, seek and release are
 * sent to mMediaHandler and run on its thread; events go back to the current listener on the main
 * thread.
 */
public class GSYVideoBaseManager {
    protected static final int MSG_PREPARE = 0;
    protected static final int MSG_SET_DISPLAY = 1;
    protected static final int MSG_RELEASE = 2;
    protected static final int MSG_START = 3;
    protected static final int MSG_PAUSE = 4;
    protected static final int MSG_SEEK = 5;

    /** Runs the media work; may be replaced by one on another looper. */
    protected MediaHandler mMediaHandler;
    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    protected volatile IPlayerManager playerManager;
    protected volatile ICacheManager cacheManager;
    private volatile WeakReference<GSYMediaPlayerListener> listener;
    private volatile int videoWidth;
    private volatile int videoHeight;

    protected GSYVideoBaseManager() {
        HandlerThread thread = new HandlerThread("GSYVideoBaseManager");
        thread.start();
        mMediaHandler = new MediaHandler(thread.getLooper());
    }

    /** Handles the media messages on its looper's thread. */
    public class MediaHandler extends Handler {
        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            IPlayerManager player = playerManager;
            switch (msg.what) {
                case MSG_PREPARE:
                    openVideo((PrepareRequest) msg.obj);
                    break;
                case MSG_SET_DISPLAY:
                    if (player != null) {
                        player.setSurface((Surface) msg.obj);
                    }
                    break;
                case MSG_START:
                    if (player != null) {
                        player.start();
                    }
                    break;
                case MSG_PAUSE:
                    if (player != null) {
                        player.pause();
                    }
                    break;
                case MSG_SEEK:
                    if (player != null) {
                        player.seekTo((Long) msg.obj);
                    }
                    break;
                case MSG_RELEASE:
                    releaseNow();
                    break;
                default:
                    break;
            }
        }
    }

    private static final class PrepareRequest {
        final Context context;
        final String url;
        final boolean cacheWithPlay;
        final boolean looping;
        final Surface surface;

        PrepareRequest(Context context, String url, boolean cacheWithPlay, boolean looping, Surface surface) {
            this.context = context;
            this.url = url;
            this.cacheWithPlay = cacheWithPlay;
            this.looping = looping;
            this.surface = surface;
        }
    }

    private void openVideo(PrepareRequest request) {
        releaseNow();
        videoWidth = 0;
        videoHeight = 0;
        try {
            ICacheManager cache = CacheFactory.getCacheManager();
            cacheManager = cache;
            String source = cache.cachedUrl(request.context, request.url, request.cacheWithPlay);
            IPlayerManager player = PlayerFactory.getPlayManager();
            playerManager = player;
            player.initVideoPlayer(request.context, source, request.looping, new IPlayerManager.Callback() {
                @Override
                public void onPrepared() {
                    videoWidth = player.getVideoWidth();
                    videoHeight = player.getVideoHeight();
                    toListener(l -> l.onPrepared());
                }

                @Override
                public void onCompletion() {
                    toListener(l -> l.onAutoCompletion());
                }

                @Override
                public void onError(int what, int extra) {
                    toListener(l -> l.onError(what, extra));
                }

                @Override
                public void onVideoSizeChanged(int width, int height) {
                    videoWidth = width;
                    videoHeight = height;
                    toListener(l -> l.onVideoSizeChanged());
                }

                @Override
                public void onBufferingUpdate(int percent) {
                    toListener(l -> l.onBufferingUpdate(percent));
                }
            });
            if (request.surface != null) {
                player.setSurface(request.surface);
            }
        } catch (Exception e) {
            Debuger.printfError("cannot open " + request.url + ": " + e);
            releaseNow();
            toListener(l -> l.onError(-1, 0));
        }
    }

    private void releaseNow() {
        IPlayerManager player = playerManager;
        playerManager = null;
        if (player != null) {
            player.release();
        }
        ICacheManager cache = cacheManager;
        cacheManager = null;
        if (cache != null) {
            cache.release();
        }
    }

    private interface ListenerCall {
        void call(GSYMediaPlayerListener listener);
    }

    private void toListener(ListenerCall call) {
        mMainHandler.post(() -> {
            GSYMediaPlayerListener l = listener();
            if (l != null) {
                call.call(l);
            }
        });
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    public GSYMediaPlayerListener listener() {
        WeakReference<GSYMediaPlayerListener> ref = listener;
        return ref == null ? null : ref.get();
    }

    /** Opens a video; surface may be null and be given later with setDisplay. */
    public void prepare(Context context, String url, boolean cacheWithPlay, boolean looping, Surface surface) {
        send(MSG_PREPARE, new PrepareRequest(context.getApplicationContext() != null
                ? context.getApplicationContext() : context, url, cacheWithPlay, looping, surface));
    }

    public void setDisplay(Surface surface) {
        send(MSG_SET_DISPLAY, surface);
    }

    public void start() {
        send(MSG_START, null);
    }

    public void pause() {
        send(MSG_PAUSE, null);
    }

    public void seekTo(long positionMs) {
        send(MSG_SEEK, positionMs);
    }

    public void releaseMediaPlayer() {
        send(MSG_RELEASE, null);
    }

    private void send(int what, Object obj) {
        Message message = mMediaHandler.obtainMessage(what, obj);
        message.sendToTarget();
    }

    public long getCurrentPosition() {
        IPlayerManager player = playerManager;
        try {
            return player == null ? 0 : player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getDuration() {
        IPlayerManager player = playerManager;
        try {
            return player == null ? 0 : player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public boolean isPlaying() {
        IPlayerManager player = playerManager;
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public int getCurrentVideoWidth() {
        return videoWidth;
    }

    public int getCurrentVideoHeight() {
        return videoHeight;
    }
}
