/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * Zt360VideoPlayer extends it (its layout, click and touch handling, the drag-to-seek, volume and
 * brightness steps, the timers, setStateAndUi and startPrepare), and VideoPlayerActivity sets it up
 * with a local file, shows the back button and title, and pauses, resumes and releases it.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * A player view: a picture area (mTextureViewContainer) with a TextureView, a start button, a top
 * bar (back, title) and a bottom bar (seek bar, times, full-screen button). Views come from
 * getLayoutId() by their id names ("start", "surface_container", "thumb", "back", "title",
 * "fullscreen", "progress", "current", "total", "layout_top", "layout_bottom", "loading"); any
 * that the layout lacks are made here. Plays through GSYVideoManager.
 */
public class NormalGSYVideoPlayer extends FrameLayout implements View.OnClickListener,
        View.OnTouchListener, SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener,
        GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected boolean mCache;
    protected boolean mLooping;

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mHideKey = true;
    protected boolean mShowVKey;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected boolean mThumbPlay;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;

    /** Set by touchSurfaceMoveFullLogic for the drag under way. */
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected float mDownX;
    protected float mDownY;
    /** Window brightness at the start of a brightness drag, -1 until read. */
    protected float mBrightnessData = -1f;
    /** Drag distance in px before a drag counts as seek, volume or brightness. */
    protected int mThreshold = 80;
    protected long mDownPosition;
    protected long mSeekTimePosition;
    protected int mGestureDownVolume;
    protected int mDismissControlTime = 2500;
    private boolean pausedByLifecycle;
    private boolean ownStartButton;

    protected AudioManager mAudioManager;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            post(this::pauseIfPlaying);
        }
    };
    protected VideoAllCallBack mVideoAllCallBack;
    protected GestureDetector gestureDetector;

    protected ViewGroup mTextureViewContainer;
    protected GSYTextureView mTextureView;
    protected Surface mSurface;
    protected View mStartButton;
    protected View mThumbImageViewLayout;
    protected View mTopContainer;
    protected View mBottomContainer;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                showProgress(getCurrentPositionWhenPlaying());
                postDelayed(this, 300);
            }
        }
    };
    private final Runnable dismissTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            setControlsVisible(false);
        }
    };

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

    /** The layout with the player's views; by default "video_layout_normal" if the app has it. */
    public int getLayoutId() {
        return resId("video_layout_normal", "layout");
    }

    private int resId(String name, String type) {
        return getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    private View find(String idName) {
        int id = resId(idName, "id");
        return id == 0 ? null : findViewById(id);
    }

    public void init(Context context) {
        mContext = context;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            try {
                View.inflate(context, layoutId, this);
            } catch (RuntimeException e) {
                Debuger.printfError("cannot inflate player layout: " + e);
            }
        }
        View start = find("start");
        View container = find("surface_container");
        View back = find("back");
        View title = find("title");
        View fullscreen = find("fullscreen");
        View progress = find("progress");
        View current = find("current");
        View total = find("total");
        mThumbImageViewLayout = find("thumb");
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mLoadingProgressBar = find("loading");

        mTextureViewContainer = container instanceof ViewGroup ? (ViewGroup) container : null;
        if (mTextureViewContainer == null) {
            FrameLayout made = new FrameLayout(context);
            made.setId(idOrNew("surface_container"));
            made.setBackgroundColor(Color.BLACK);
            addView(made, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mTextureViewContainer = made;
        }
        mBackButton = back instanceof ImageView ? (ImageView) back : null;
        mTitleTextView = title instanceof TextView ? (TextView) title : null;
        if (mBackButton == null || mTitleTextView == null) {
            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            if (mBackButton == null) {
                mBackButton = new ImageView(context);
                mBackButton.setId(idOrNew("back"));
                mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
                top.addView(mBackButton);
            }
            if (mTitleTextView == null) {
                mTitleTextView = new TextView(context);
                mTitleTextView.setId(idOrNew("title"));
                mTitleTextView.setTextColor(Color.WHITE);
                top.addView(mTitleTextView);
            }
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            if (mTopContainer == null) {
                mTopContainer = top;
            }
        }
        mProgressBar = progress instanceof SeekBar ? (SeekBar) progress : null;
        mCurrentTimeTextView = current instanceof TextView ? (TextView) current : null;
        mTotalTimeTextView = total instanceof TextView ? (TextView) total : null;
        mFullscreenButton = fullscreen instanceof ImageView ? (ImageView) fullscreen : null;
        if (mProgressBar == null || mFullscreenButton == null) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            if (mProgressBar == null) {
                mProgressBar = new SeekBar(context);
                mProgressBar.setId(idOrNew("progress"));
                mProgressBar.setMax(100);
                bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            if (mFullscreenButton == null) {
                mFullscreenButton = new ImageView(context);
                mFullscreenButton.setId(idOrNew("fullscreen"));
                mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
                bottom.addView(mFullscreenButton);
            }
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            if (mBottomContainer == null) {
                mBottomContainer = bottom;
            }
        }
        mStartButton = start;
        if (mStartButton == null) {
            ImageView made = new ImageView(context);
            made.setId(idOrNew("start"));
            addView(made, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mStartButton = made;
            ownStartButton = true;
        }
        if (mLoadingProgressBar == null) {
            ProgressBar loading = new ProgressBar(context);
            loading.setVisibility(GONE);
            addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mLoadingProgressBar = loading;
        }

        mStartButton.setOnClickListener(this);
        mTextureViewContainer.setOnClickListener(this);
        mTextureViewContainer.setOnTouchListener(this);
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(this);
        }
        mProgressBar.setOnSeekBarChangeListener(this);
        mProgressBar.setOnTouchListener(this);

        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle(e);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        updateStartImage();
    }

    private int idOrNew(String name) {
        int id = resId(name, "id");
        return id != 0 ? id : View.generateViewId();
    }

    // ---- setting up

    /** Sets the video (a path or uri) and title; nothing is opened until startPlayLogic. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return !TextUtils.isEmpty(url);
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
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

    /** Takes the manager over from any other player view, then opens the video. */
    protected void prepareVideo() {
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYMediaPlayerListener previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        startPrepare();
    }

    public void startPrepare() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("no url to play");
            return;
        }
        addTextureView();
        GSYVideoManager.instance().prepare(mContext, mUrl, mCache, mLooping, mSurface);
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    protected void addTextureView() {
        if (mTextureView != null && mTextureView.getParent() == mTextureViewContainer) {
            return;
        }
        mTextureView = new GSYTextureView(getContext());
        mTextureView.setSurfaceTextureListener(this);
        ViewGroup.LayoutParams lp;
        if (mTextureViewContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
            lp = rlp;
        } else if (mTextureViewContainer instanceof FrameLayout) {
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        } else {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mTextureViewContainer.addView(mTextureView, 0, lp);
    }

    protected void removeTextureView() {
        if (mTextureView != null && mTextureView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
        mTextureView = null;
    }

    /** Start button: open, pause, resume or replay, by state. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            Debuger.printfError("no url to play");
            return;
        }
        GSYVideoManager manager = GSYVideoManager.instance();
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (isShowNetConfirm()) {
                    showWifiDialog();
                } else {
                    startPlayLogic();
                }
                break;
            case CURRENT_STATE_PLAYING:
                manager.pause();
                setStateAndUi(CURRENT_STATE_PAUSE);
                break;
            case CURRENT_STATE_PAUSE:
                manager.start();
                setStateAndUi(CURRENT_STATE_PLAYING);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    /** A double tap toggles play and pause. */
    protected void touchDoubleUp() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
    }

    /** True for a remote video on a metered (not Wi-Fi) network. */
    protected boolean isShowNetConfirm() {
        if (!mNeedShowWifiTip || mOriginUrl == null
                || !(mOriginUrl.startsWith("http://") || mOriginUrl.startsWith("https://"))) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm != null && cm.isActiveNetworkMetered();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Asks before playing over a metered network. */
    protected void showWifiDialog() {
        new AlertDialog.Builder(mContext)
                .setMessage("Not on Wi-Fi. Play anyway?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    mNeedShowWifiTip = false;
                    startPlayLogic();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    protected boolean isCurrentMediaListener() {
        return GSYVideoManager.instance().listener() == this;
    }

    protected long getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return GSYVideoManager.instance().getCurrentPosition();
        }
        return 0;
    }

    private void pauseIfPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            GSYVideoManager.instance().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
            pauseIfPlaying();
            pausedByLifecycle = true;
        }
    }

    public void onVideoResume() {
        if (pausedByLifecycle && mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            GSYVideoManager.instance().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        pausedByLifecycle = false;
    }

    /** Stops and frees the media player if this view holds it. */
    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().releaseMediaPlayer();
            GSYVideoManager.instance().setListener(null);
        }
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
        removeTextureView();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    // ---- state and controls

    public void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                setControlsVisible(true);
                setVisible(mLoadingProgressBar, false);
                showProgress(0);
                break;
            case CURRENT_STATE_PREPAREING:
                setVisible(mLoadingProgressBar, true);
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                setVisible(mLoadingProgressBar, false);
                startProgressTimer();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                setControlsVisible(true);
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                cancelProgressTimer();
                cancelDismissControlViewTimer();
                setControlsVisible(true);
                if (mProgressBar != null) {
                    mProgressBar.setProgress(mProgressBar.getMax());
                }
                break;
            case CURRENT_STATE_ERROR:
                cancelProgressTimer();
                setVisible(mLoadingProgressBar, false);
                setControlsVisible(true);
                if (isCurrentMediaListener()) {
                    GSYVideoManager.instance().releaseMediaPlayer();
                }
                break;
            default:
                break;
        }
        updateStartImage();
    }

    private void updateStartImage() {
        if (ownStartButton && mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private boolean controlsVisible() {
        View probe = mBottomContainer != null ? mBottomContainer : mStartButton;
        return probe != null && probe.getVisibility() == VISIBLE;
    }

    private void setControlsVisible(boolean visible) {
        setVisible(mTopContainer, visible);
        setVisible(mBottomContainer, visible);
        setVisible(mStartButton, visible);
    }

    /** A single tap shows the hidden controls for a while, or hides the shown ones. */
    protected void onClickUiToggle(MotionEvent e) {
        boolean show = !controlsVisible();
        setControlsVisible(show);
        if (show) {
            startDismissControlViewTimer();
        } else {
            cancelDismissControlViewTimer();
        }
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        postDelayed(dismissTask, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        removeCallbacks(dismissTask);
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        post(progressTask);
    }

    protected void cancelProgressTimer() {
        removeCallbacks(progressTask);
    }

    private void showProgress(long position) {
        long duration = GSYVideoManager.instance().getDuration();
        if (mProgressBar != null) {
            mProgressBar.setProgress(duration > 0 ? (int) (position * mProgressBar.getMax() / duration) : 0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        }
    }

    // ---- touch: horizontal drag seeks, vertical drag sets brightness (left half) or volume

    protected void touchSurfaceDown(float x, float y) {
        mDownX = x;
        mDownY = y;
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }

    /** Decides, once the drag passes mThreshold, whether it seeks, sets volume or brightness. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        if (absDeltaX <= mThreshold && absDeltaY <= mThreshold) {
            return;
        }
        cancelProgressTimer();
        if (absDeltaX >= mThreshold) {
            if (mCurrentState != CURRENT_STATE_ERROR) {
                mChangePosition = true;
                mDownPosition = getCurrentPositionWhenPlaying();
            }
        } else if (mDownX < getWidth() * 0.5f) {
            mBrightness = true;
        } else {
            mChangeVolume = true;
            mGestureDownVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        if (mChangePosition) {
            long duration = GSYVideoManager.instance().getDuration();
            long position = mDownPosition + (long) (deltaX * duration / width);
            mSeekTimePosition = Math.max(0, Math.min(duration, position));
            showProgress(mSeekTimePosition);
        } else if (mChangeVolume) {
            int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int delta = (int) (max * -deltaY * 3 / height);
            int volume = Math.max(0, Math.min(max, mGestureDownVolume + delta));
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } else if (mBrightness && Math.abs(deltaY) > mThreshold) {
            onBrightnessSlide(-deltaY / height);
            mDownY = y;
        }
    }

    /** Adds percent (of full scale) to the window brightness. */
    protected void onBrightnessSlide(float percent) {
        Activity activity = CommonUtil.scanForActivity(mContext);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        if (mBrightnessData < 0) {
            mBrightnessData = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
        }
        mBrightnessData = Math.max(0.01f, Math.min(1f, mBrightnessData + percent));
        lp.screenBrightness = mBrightnessData;
        activity.getWindow().setAttributes(lp);
    }

    protected void touchSurfaceUp() {
        if (mChangePosition && isCurrentMediaListener()
                && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            GSYVideoManager.instance().seekTo(mSeekTimePosition);
            showProgress(mSeekTimePosition);
        }
        mBrightnessData = -1f;
    }

    @Override
    public void onClick(View v) {
        if (mHideKey && mIfCurrentIsFullscreen) {
            CommonUtil.hideNavKey(mContext);
        }
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mTextureViewContainer && mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            prepareVideo();
        } else if (v == mThumbImageViewLayout && mThumbPlay && mCurrentState == CURRENT_STATE_NORMAL) {
            startPlayLogic();
        } else if (v == mTextureViewContainer) {
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                }
            }
            startDismissControlViewTimer();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == mTextureViewContainer) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchSurfaceDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull) || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(deltaY));
                        }
                    }
                    touchSurfaceMove(deltaX, deltaY, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    startProgressTimer();
                    break;
                default:
                    break;
            }
            gestureDetector.onTouchEvent(event);
        } else if (v == mProgressBar) {
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                cancelDismissControlViewTimer();
                cancelProgressTimer();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                startDismissControlViewTimer();
                startProgressTimer();
            }
        }
        return false;
    }

    // ---- seek bar

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            long duration = GSYVideoManager.instance().getDuration();
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * duration / Math.max(1, seekBar.getMax())));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        cancelProgressTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (isCurrentMediaListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            long duration = GSYVideoManager.instance().getDuration();
            GSYVideoManager.instance().seekTo(seekBar.getProgress() * duration / Math.max(1, seekBar.getMax()));
        }
        startProgressTimer();
    }

    // ---- surface

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurface = new Surface(surface);
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setDisplay(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (isCurrentMediaListener()) {
            GSYVideoManager.instance().setDisplay(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    // ---- media events (main thread)

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        GSYVideoManager.instance().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        onVideoSizeChanged();
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    @Override
    public void onCompletion() {
        removeTextureView();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onError(int what, int extra) {
        Debuger.printfError("play error " + what + ", " + extra + " for " + mUrl);
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged() {
        if (mTextureView != null) {
            GSYVideoManager manager = GSYVideoManager.instance();
            mTextureView.setVideoSize(manager.getCurrentVideoWidth(), manager.getCurrentVideoHeight());
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        if (mProgressBar != null && mCurrentState != CURRENT_STATE_NORMAL) {
            mProgressBar.setSecondaryProgress(percent * mProgressBar.getMax() / 100);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        super.onDetachedFromWindow();
    }
}
