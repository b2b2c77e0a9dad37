/*
 * Extends the GSY normal player with a corner-zoom feature on its own layout, which holds four
 * corner touch areas, four corner image buttons and four direction labels. A double tap on a
 * corner area, or a click on a corner image, animates the texture container to twice its size
 * shifted toward one quarter; the next toggle animates it back to the centre. isEnlargeVedio
 * records which of the two states is current, and the corner images and labels are hidden while
 * zoomed. Touches on the corner areas also feed the base drag logic through videoChange, with
 * vertical movement removed. Surface and progress-bar touches follow the base player's handling.
 */
package cn.mellator.zt360.ui.view;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellator.zt360.R;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

/**
 * 第一层：左道：translationX(getMeasuredWidth()/2).translationY(-getMeasuredHeight()/2).scaleX(2).scaleY(2)
 * 右倒：translationX(-getMeasuredWidth()/2).translationY(getMeasuredHeight()/2).scaleX(2).scaleY(2)
 * 第二层：右道：translationX(-getMeasuredWidth()/2).translationY(-getMeasuredHeight()/2).scaleX(2).scaleY(2)
 * 左道：translationX(getMeasuredWidth()/2).translationY(getMeasuredHeight()/2).scaleX(2).scaleY(2)
 * 中央 ：translationX(0).translationY(0).scaleX(1).scaleY(1)
 */

public class Zt360VideoPlayer extends NormalGSYVideoPlayer{

    /**
     * True while the container is zoomed toward a corner; each video* toggle method flips it and
     * picks its branch from the old value.
     */
    public Boolean isEnlargeVedio = Boolean.FALSE;
    /**
     * Corner touch areas; init gives each this player as its click and touch listener, and onTouch
     * sends their events to the matching detector.
     */
    public FrameLayout viewTopLeft;
    public FrameLayout viewTopRight;
    public FrameLayout viewEndLeft;
    public FrameLayout viewEndRight;
    /**
     * Direction labels, shown and hidden together with the corner images by imageScalaVisible.
     */
    public TextView textViewRight;
    public TextView textViewLeft;
    public TextView textViewAfter;
    public TextView textViewFront;
    /**
     * Touches on this view go to gestureDetectorEndLeft, so a double tap on it zooms toward the
     * same quarter as the bottom-left area.
     */
    public LinearLayout vedioScala;
    public ImageView imageViewTopLeft;
    public ImageView imageViewTopRight;
    public ImageView imageViewEndLeft;
    public ImageView imageViewEndRight;
    /**
     * A double tap toggles zoom toward this corner. A single tap toggles the control UI only when
     * no seek, volume or brightness drag is in progress, so a finished drag is not read as a tap.
     * The next three detectors follow the same pattern for their own corners.
     */
    public GestureDetector gestureDetectorTopLeft = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            videoTopLeft(animateTime());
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

    public GestureDetector gestureDetectorTopRight = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            videoTopRight(animateTime());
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

    public GestureDetector gestureDetectorEndLeft = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            videoEndLeft(animateTime());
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
    public GestureDetector gestureDetectorEndRight = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            videoEndRight(animateTime());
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

    public Zt360VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public Zt360VideoPlayer(Context context) {
        super(context);
    }

    public Zt360VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Duration in milliseconds for the zoom animations (300 ms); every toggle call in this class
     * passes this value.
     */
    public int animateTime(){
        return 300;
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_zt360player;
    }

    public Boolean getIsEnlargeVedio() {
        return isEnlargeVedio;
    }
    /**
     * Takes View.VISIBLE or View.GONE and applies it to all four images and all four labels. The
     * fields are used without null checks, so all eight views must exist and init must already
     * have run.
     */
    public void imageScalaVisible(int visible){
        this.imageViewTopLeft.setVisibility(visible);
        this.imageViewTopRight.setVisibility(visible);
        this.imageViewEndLeft.setVisibility(visible);
        this.imageViewEndRight.setVisibility(visible);

        this.textViewRight.setVisibility(visible);
        this.textViewLeft.setVisibility(visible);
        this.textViewAfter.setVisibility(visible);
        this.textViewFront.setVisibility(visible);

    }

    @Override
    public void init(Context context) {
        // super.init runs first so the base player's views and listeners are set up before this
        // method adds the corner views and makes this class the start button's click listener.
        super.init(context);
        vedioScala = ((LinearLayout) findViewById(R.id.vedioScala));
        viewTopLeft = ((FrameLayout) findViewById(R.id.view_top_left));
        viewTopRight = ((FrameLayout) findViewById(R.id.view_top_right));
        viewEndLeft = ((FrameLayout) findViewById(R.id.view_end_left));
        viewEndRight = ((FrameLayout) findViewById(R.id.view_end_right));

        textViewAfter = (TextView) findViewById(R.id.textAfter);
        textViewFront = (TextView) findViewById(R.id.textFront);
        textViewLeft = (TextView) findViewById(R.id.textLeft);
        textViewRight = (TextView) findViewById(R.id.textRight);

        imageViewTopLeft = ((ImageView) findViewById(R.id.image_top_left));
        imageViewTopRight = ((ImageView) findViewById(R.id.image_top_right));
        imageViewEndLeft = ((ImageView) findViewById(R.id.image_end_left));
        imageViewEndRight = ((ImageView) findViewById(R.id.image_end_right));
        // Each listener is attached only if its view was found, so a layout lacking one of these
        // ids still initialises.
        if (imageViewTopLeft != null) {
            imageViewTopLeft.setOnClickListener(this);
        }
        if (imageViewTopRight != null) {
            imageViewTopRight.setOnClickListener(this);
        }
        if (imageViewEndLeft != null) {
            imageViewEndLeft.setOnClickListener(this);
        }
        if (imageViewEndRight != null) {
            imageViewEndRight.setOnClickListener(this);
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(this);
        }


        // These views get both click and touch listeners; onTouch returns false for them except in
        // the cases noted there, so their clicks still reach onClick.
        if (vedioScala != null) {
            vedioScala.setOnClickListener(this);
            vedioScala.setOnTouchListener(this);
        }
        if (viewTopLeft != null) {
            viewTopLeft.setOnClickListener(this);
            viewTopLeft.setOnTouchListener(this);
        }
        if (viewTopRight != null) {
            viewTopRight.setOnClickListener(this);
            viewTopRight.setOnTouchListener(this);

        }
        if (viewEndLeft != null) {
            viewEndLeft.setOnClickListener(this);
            viewEndLeft.setOnTouchListener(this);
        }
        if (viewEndRight != null) {
            viewEndRight.setOnClickListener(this);
            viewEndRight.setOnTouchListener(this);
        }

    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        // The navigation keys are hidden again on every click while fullscreen with key hiding
        // enabled.
        if (mHideKey && mIfCurrentIsFullscreen) {
            CommonUtil.hideNavKey(mContext);
        }

        // After the toggle, GONE is applied again. From the normal state the toggle has already
        // hidden the controls, so this only repeats that.
        if (i == R.id.image_top_left) {
            videoTopLeft(animateTime());
            imageScalaVisible(View.GONE);
        }

        if (i == R.id.image_top_right) {
            videoTopRight(animateTime());
            imageScalaVisible(View.GONE);

        }

        if (i == R.id.image_end_left) {
            videoEndLeft(animateTime());
            imageScalaVisible(View.GONE);

        }

        if (i == R.id.image_end_right) {
            videoEndRight(animateTime());
            imageScalaVisible(View.GONE);

        }

        if (i == R.id.start) {
            clickStartIcon();
        } else if (i == R.id.surface_container && mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                Debuger.printfLog("onClickStartError");
                mVideoAllCallBack.onClickStartError(mOriginUrl, mTitle, this);
            }
            prepareVideo();
        } else if (i == R.id.thumb) {
            // Thumbnail clicks are ignored unless thumbnail play is on and a URL is set. In the
            // normal state a network confirm dialog may be shown instead of starting playback;
            // after completion, playback restarts through clickStartIcon.
            if (!mThumbPlay) {
                return;
            }
            if (TextUtils.isEmpty(mUrl)) {
                Debuger.printfError("********");
                return;
            }
            if (mCurrentState == CURRENT_STATE_NORMAL) {
                if (isShowNetConfirm()) {
                    showWifiDialog();
                    return;
                }
                startPlayLogic();
            } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
                clickStartIcon();
            }
        } else if (i == R.id.surface_container) {
            // The blank-click callback depends on fullscreen mode, and only fires when this player
            // is the current media listener; the dismiss timer is restarted either way.
            if (mVideoAllCallBack != null && isCurrentMediaListener()) {
                if (mIfCurrentIsFullscreen) {
                    Debuger.printfLog("onClickBlankFullscreen");
                    mVideoAllCallBack.onClickBlankFullscreen(mOriginUrl, mTitle, this);
                } else {
                    Debuger.printfLog("onClickBlank");
                    mVideoAllCallBack.onClickBlank(mOriginUrl, mTitle, this);
                }
            }
            startDismissControlViewTimer();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();
        float x = event.getX();
        float y = event.getY();
        //全屏锁定处理
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            // Returning true consumes the event, so no corner zoom or drag runs while the screen
            // is locked.
            onClickUiToggle(event);
            startDismissControlViewTimer();
            return true;
        } else if (id == R.id.fullscreen) {
            return false;
        }
        // There is no return here; vedioScala matches none of the ids below, so the method ends
        // with false.
        if (id == R.id.vedioScala) {
            gestureDetectorEndLeft.onTouchEvent(event);
        }
        if (id == R.id.view_top_left) {
            gestureDetectorTopLeft.onTouchEvent(event);
            return videoChange(v, event);
        } else if (id == R.id.view_top_right) {
            gestureDetectorTopRight.onTouchEvent(event);
            return videoChange(v, event);
        } else if (id == R.id.view_end_left) {
            gestureDetectorEndLeft.onTouchEvent(event);
            return videoChange(v, event);
        } else if (id == R.id.view_end_right) {
            gestureDetectorEndRight.onTouchEvent(event);
            return videoChange(v, event);
        } else if (id == R.id.surface_container) {
            // Deltas are measured from mDownX/mDownY, which touchSurfaceDown records on
            // ACTION_DOWN. For example, a press at (100,200) moved to (160,190) gives deltaX 60
            // and deltaY -10, and absolute values 60 and 10.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchSurfaceDown(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - mDownX;
                    float deltaY = y - mDownY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);
                    // The absolute distances are passed on only when touch gestures are enabled
                    // for the current screen mode and no drag mode is active yet.
                    if ((mIfCurrentIsFullscreen && mIsTouchWigetFull)
                            || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                        }
                    }
                    touchSurfaceMove(deltaX, deltaY, y);
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    touchSurfaceUp();
                    startProgressTimer();
                    //不要和隐藏虚拟按键后，滑出虚拟按键冲突

                    if (mHideKey && mShowVKey) {
                        return true;
                    }
                    break;
            }
            // The base gestureDetector sees every surface event except an ACTION_UP that returned
            // early above.
            gestureDetector.onTouchEvent(event);
        } else if (id == R.id.progress) {
            // ACTION_DOWN has no break, so it also runs the ACTION_MOVE steps: a press cancels
            // both timers and tells every ancestor not to intercept. ACTION_UP restarts the timers
            // and lifts that block.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelDismissControlViewTimer();
                case MotionEvent.ACTION_MOVE:
                    cancelProgressTimer();
                    ViewParent vpdown = getParent();
                    while (vpdown != null) {
                        vpdown.requestDisallowInterceptTouchEvent(true);
                        vpdown = vpdown.getParent();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissControlViewTimer();
                    startProgressTimer();
                    ViewParent vpup = getParent();
                    while (vpup != null) {
                        vpup.requestDisallowInterceptTouchEvent(false);
                        vpup = vpup.getParent();
                    }
                    mBrightnessData = -1f;
                    break;
            }
        }
        // Returning false lets the view run its own touch handling, so click events still reach
        // onClick.
        return false;


    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
    }

    @Override
    public void startPrepare() {
        super.startPrepare();
        // After the base preparation, audio focus is requested for the music stream with full
        // gain, using the base player's focus listener.
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

    }

    /**
     * A toggle that depends only on isEnlargeVedio. From the normal state it sets the flag true,
     * hides the controls and zooms toward the top-left; the next call sets it false, shows the
     * controls and animates back to the centre, whatever corner was zoomed.
     */
    public void videoTopLeft(int time) {
        if (isEnlargeVedio) {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.VISIBLE);
            videoCenterMove(time);
        } else {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.GONE);
            videoTopLeftMove(time);
        }
    }

    /**
     * Same toggle as videoTopLeft, with videoEndLeftMove as the zoom target.
     */
    public void videoEndLeft(int time) {
        if (isEnlargeVedio) {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.VISIBLE);
            videoCenterMove(time);
        } else {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.GONE);
            videoEndLeftMove(time);
        }
    }

    /**
     * Same toggle as videoTopLeft, with videoTopRightMove as the zoom target.
     */
    public void videoTopRight(int time) {
        if (isEnlargeVedio) {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.VISIBLE);
            videoCenterMove(time);
        } else {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.GONE);
            videoTopRightMove(time);
        }
    }

    /**
     * Same toggle as videoTopLeft, with videoEndRightMove as the zoom target.
     */
    public void videoEndRight(int time) {
        if (isEnlargeVedio) {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.VISIBLE);
            videoCenterMove(time);
        } else {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.GONE);
            videoEndRightMove(time);
        }
    }

    /**
     * Both branches animate to the centre; only the flag and the visibility of the controls
     * alternate.
     */
    public void videoCenter(int time) {
        if (isEnlargeVedio) {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.VISIBLE);
            videoCenterMove(time);
        } else {
            isEnlargeVedio = !isEnlargeVedio;
            imageScalaVisible(View.GONE);
            videoCenterMove(time);
        }
    }

    /**
     * Runs the surface drag handling for corner-area touches with vertical movement forced to
     * zero, so only horizontal travel reaches the drag logic. For example, a move from (100,200)
     * to (160,260) passes deltaX 60 and deltaY 0, while touchSurfaceMove still gets the real y of
     * 260. It returns true only on ACTION_UP when mHideKey and mShowVKey are both set.
     */
    public boolean videoChange(View v, MotionEvent event) {
        v.getId();
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchSurfaceDown(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - mDownX;
                float deltaY = 0;
                float absDeltaX = Math.abs(deltaX);
                float absDeltaY = Math.abs(deltaY);
                if ((mIfCurrentIsFullscreen && mIsTouchWigetFull)
                        || (mIsTouchWiget && !mIfCurrentIsFullscreen)) {
                    if (!mChangePosition && !mChangeVolume && !mBrightness) {
                        touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
                    }
                }
                touchSurfaceMove(deltaX, deltaY, y);
                break;
            case MotionEvent.ACTION_UP:
                startDismissControlViewTimer();
                touchSurfaceUp();
                startProgressTimer();
                //不要和隐藏虚拟按键后，滑出虚拟按键冲突
                if (mHideKey && mShowVKey) {
                    return true;
                }
                break;
        }

        return false;
    }

    /**
     * The container scales 2x about its pivot, which is its centre by default, and shifts right
     * and down by half the player's size; for a 1080x720 player that is (540, 360). If the
     * container matches the player's size, this brings its top-left quarter into view. The call
     * does nothing if the container is null.
     */
    public void videoTopLeftMove(int animateTime) {
        if (null != mTextureViewContainer) {
            mTextureViewContainer.animate()
                    .translationX(getMeasuredWidth() / 2.0F)
                    .translationY(getMeasuredHeight() / 2.0F)
                    .scaleX(2)
                    .scaleY(2)
                    .setDuration(animateTime)
                    .start();
        }
    }

    /**
     * Shifts left and down by half the player size, so with the same scale the top-right quarter
     * is in view.
     */
    public void videoTopRightMove(int animateTime) {
        if (null != mTextureViewContainer) {
            mTextureViewContainer.animate()
                    .translationX(-getMeasuredWidth() / 2.0F)
                    .translationY(getMeasuredHeight() / 2.0F)
                    .scaleX(2)
                    .scaleY(2)
                    .setDuration(animateTime)
                    .start();
        }
    }

    /**
     * Shifts right and up by half the player size, so with the same scale the bottom-left quarter
     * is in view.
     */
    public void videoEndLeftMove(int animateTime) {
        if (null != mTextureViewContainer) {
            mTextureViewContainer.animate()
                    .translationX(getMeasuredWidth() / 2.0F)
                    .translationY(-getMeasuredHeight() / 2.0F)
                    .scaleX(2)
                    .scaleY(2)
                    .setDuration(animateTime)
            .start();
        }

    }

    /**
     * Shifts left and up by half the player size, so with the same scale the bottom-right quarter
     * is in view.
     */
    public void videoEndRightMove(int animateTime) {
        if (null != mTextureViewContainer) {
            mTextureViewContainer.animate()
                    .translationX(-getMeasuredWidth() / 2.0F)
                    .translationY(-getMeasuredHeight() / 2.0F)
                    .scaleX(2)
                    .scaleY(2)
                    .setDuration(animateTime)
                    .start();
        }
    }

    /**
     * Resets translation to zero and scale to one, undoing any corner zoom with the same animation
     * duration.
     */
    public void videoCenterMove(int animateTime) {
        if (null != mTextureViewContainer) {
            mTextureViewContainer.animate()
                    .translationX(0)
                    .translationY(0)
                    .scaleX(1)
                    .scaleY(1)
                    .setDuration(animateTime)
                    .start();
        }
    }



}
