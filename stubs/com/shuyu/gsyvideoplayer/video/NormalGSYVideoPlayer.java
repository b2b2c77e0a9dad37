/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * Zt360VideoPlayer extends it (its layout, click and touch handling, the drag-to-seek, the timers,
 * setStateAndUi and startPrepare), and VideoPlayerActivity sets it up with a local file, shows the
 * back button and title, and pauses, resumes and releases it.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * A player view. The layout of getLayoutId() holds its views under these id names:
 * "surface_container" (the picture; a TextureView goes into it), "start", "layout_top" with "back"
 * and "title", and "layout_bottom" with "current", "progress" (a SeekBar), "total" and
 * "fullscreen". Plays through GSYVideoManager; the subclass handles the clicks and touches.
 */
public abstract class NormalGSYVideoPlayer extends FrameLayout implements View.OnClickListener,
        View.OnTouchListener {

    /**
     * The library also defines a buffering state, 3, between these, but this stub has no such
     * state, so a player goes straight from preparing to playing.
     */
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;
    /** Drag distance in px before a horizontal drag seeks. */
    private static final int THRESHOLD = 80;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    /** Full screen, locking, the navigation keys and thumb play: the subclass reads them; never switched on here. */
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mHideKey = true;
    protected boolean mShowVKey;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mThumbPlay;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    /** The drag under way: a horizontal one seeks; volume and brightness drags are not made here. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected float mBrightnessData = -1f;
    protected float mDownX;
    protected float mDownY;
    private long mDownPosition;
    private long mSeekTimePosition;
    private boolean mPausedByLifecycle;

    protected AudioManager mAudioManager;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            pause();
        }
    };
    protected VideoAllCallBack mVideoAllCallBack;
    protected GestureDetector gestureDetector;

    protected ViewGroup mTextureViewContainer;
    protected View mStartButton;
    private Surface mSurface;
    private View mTopContainer;
    private View mBottomContainer;
    private SeekBar mProgressBar;
    private TextView mCurrentTimeTextView;
    private TextView mTotalTimeTextView;
    private TextView mTitleTextView;
    private ImageView mBackButton;
    private ImageView mFullscreenButton;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            showProgress(GSYVideoManager.instance().getCurrentPosition());
            postDelayed(this, 300);
        }
    };
    private final Runnable dismissTask = () -> setControlsVisible(false);

    public NormalGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public NormalGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    private View find(String idName) {
        return findViewById(getResources().getIdentifier(idName, "id", getContext().getPackageName()));
    }

    public void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mTextureViewContainer = (ViewGroup) find("surface_container");
        mStartButton = find("start");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mBackButton = (ImageView) find("back");
        mTitleTextView = (TextView) find("title");
        mFullscreenButton = (ImageView) find("fullscreen");
        mProgressBar = (SeekBar) find("progress");
        mCurrentTimeTextView = (TextView) find("current");
        mTotalTimeTextView = (TextView) find("total");

        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mSurface = new Surface(texture);
                if (isCurrentMediaListener()) {
                    GSYVideoManager.instance().setDisplay(mSurface);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (isCurrentMediaListener()) {
                    GSYVideoManager.instance().setDisplay(null);
                }
                mSurface.release();
                mSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        mTextureViewContainer.addView(textureView, 0, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mStartButton.setOnClickListener(this);
        mTextureViewContainer.setOnClickListener(this);
        mTextureViewContainer.setOnTouchListener(this);
        mProgressBar.setOnTouchListener(this);
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress() * GSYVideoManager.instance().getDuration() / seekBar.getMax());
            }
        });
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }
        });
    }

    /** Sets the video (a path or uri) and title; nothing is opened until startPlayLogic. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored here, whereas in the library it makes the video play through a
        // caching proxy.
        mOriginUrl = url;
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return !TextUtils.isEmpty(url);
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    // ---- playing

    public void startPlayLogic() {
        prepareVideo();
    }

    /**
     * The library also requests audio focus at this point, but this stub requests none, so the
     * platform has no reason to call onAudioFocusChangeListener.
     */
    protected void prepareVideo() {
        GSYVideoManager.instance().setListener(this);
        startPrepare();
    }

    public void startPrepare() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("no url to play");
            return;
        }
        GSYVideoManager.instance().prepare(mContext, mUrl, mSurface);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    /** Start button: open, pause, resume or play again, by state. */
    protected void clickStartIcon() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            pause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            // From a normal or error state, the library first asks isShowNetConfirm and may show
            // the network dialog, but this stub opens the video straight away.
            startPlayLogic();
        }
    }

    /** Asks before playing a remote video on a metered network: the recordings are local files, so never. */
    protected boolean isShowNetConfirm() {
        return false;
    }

    /** Nothing to ask for a local file: plays it. */
    protected void showWifiDialog() {
        startPlayLogic();
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    private void pause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    private void seekTo(long position) {
        if (isCurrentMediaListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            GSYVideoManager.instance().seekTo(position);
            showProgress(position);
        }
    }

    public void onVideoPause() {
        mPausedByLifecycle = mCurrentState == CURRENT_STATE_PLAYING;
        pause();
    }

    public void onVideoResume() {
        // This resumes only a pause that onVideoPause made, while the library's onVideoResume
        // resumes from any pause.
        if (mPausedByLifecycle && mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
        mPausedByLifecycle = false;
    }

    /** Stops and frees the media player if this view holds it. */
    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
            GSYVideoManager.instance().setListener(null);
        }
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    // ---- media events, on the main thread

    public void onPrepared() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
    }

    public void onError(int what, int extra) {
        Debuger.printfError("play error " + what + ", " + extra + " for " + mUrl);
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    // ---- state and controls

    /** While preparing or playing the controls hide after a while; in the other states they show. */
    public void setStateAndUi(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPAREING) {
            startDismissControlViewTimer();
        } else {
            cancelDismissControlViewTimer();
            setControlsVisible(true);
        }
        if (state == CURRENT_STATE_PLAYING) {
            startProgressTimer();
        } else {
            cancelProgressTimer();
        }
        if (state == CURRENT_STATE_NORMAL) {
            showProgress(0);
        } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
            mProgressBar.setProgress(mProgressBar.getMax());
        } else if (state == CURRENT_STATE_ERROR && isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(state == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private void setControlsVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        mTopContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
        mStartButton.setVisibility(visibility);
    }

    /** A single tap shows the hidden controls for a while, or hides the shown ones. */
    protected void onClickUiToggle(MotionEvent e) {
        boolean show = mBottomContainer.getVisibility() != VISIBLE;
        setControlsVisible(show);
        if (show) {
            startDismissControlViewTimer();
        } else {
            cancelDismissControlViewTimer();
        }
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            postDelayed(dismissTask, 2500);
        }
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(dismissTask);
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            post(progressTask);
        }
    }

    protected void cancelProgressTimer() {
        removeCallbacks(progressTask);
    }

    private void showProgress(long position) {
        long duration = GSYVideoManager.instance().getDuration();
        mProgressBar.setProgress(duration > 0 ? (int) (position * mProgressBar.getMax() / duration) : 0);
        mCurrentTimeTextView.setText(DateUtils.formatElapsedTime(position / 1000));
        mTotalTimeTextView.setText(DateUtils.formatElapsedTime(duration / 1000));
    }

    // ---- drag to seek

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangePosition = false;
    }

    /** A drag wider than THRESHOLD, while playing or paused, seeks. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX > THRESHOLD && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            cancelProgressTimer();
            mChangePosition = true;
            mDownPosition = GSYVideoManager.instance().getCurrentPosition();
        }
    }

    /** A drag across the whole width moves by the whole duration. */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        if (mChangePosition && getWidth() > 0) {
            long duration = GSYVideoManager.instance().getDuration();
            mSeekTimePosition = Math.max(0, Math.min(duration, mDownPosition + (long) (deltaX * duration / getWidth())));
            showProgress(mSeekTimePosition);
        }
    }

    protected void touchSurfaceUp() {
        if (mChangePosition) {
            seekTo(mSeekTimePosition);
        }
    }
}
