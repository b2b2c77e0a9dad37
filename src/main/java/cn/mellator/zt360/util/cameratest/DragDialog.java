/*
 * Shows a floating overlay window with camera-test results and a start/stop button, and lets the
 * user drag it by touch. The constructor wraps the content in a WindowLayout and sets up overlay
 * params: not focusable, not touch-modal, anchored at the top left. show adds that decor view to
 * the WindowManager, cancel removes it, and mShowing records which of the two ran last. The
 * WindowLayout offers every touch to onTouch before its children see it. onTouch moves the window
 * during a drag and swallows the final UP once the finger has moved, so a drag that ends over the
 * button does not also click it.
 */
package cn.mellator.zt360.util.cameratest;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mellator.zt360.R;

import java.util.List;

public class DragDialog implements View.OnTouchListener {

    private View mRootViewGroup;
    private Context mContext;
    private ViewGroup mDecorView;
    private WindowManager mWindowManager;
    private RelativeLayout linearLayout;
    private TextView testContent;
    private List<String> dataList;
    private WindowManager.LayoutParams mWindowParams;
    private boolean mShowing;
    private boolean mMoveTouch;

    /**
     * Set on each DOWN to whether the raw touch point lies inside the inflated root view; MOVE
     * events are ignored while it is false.
     */
    public boolean isTouch = false;
    /**
     * Touch offset inside the window at DOWN. Drags subtract it so the point that was grabbed
     * stays under the finger.
     */
    private float mViewDownX;
    private float mViewDownY;

    private CameraTestListener mCameraTestListener;

    public DragDialog(Context context) {
        mContext = context;
        mDecorView = new WindowLayout(mContext);
        mDecorView.setOnTouchListener(this);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        mWindowParams.packageName = context.getPackageName();
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mWindowParams.gravity = Gravity.LEFT | Gravity.TOP;

        initContentView();
    }

    private void initContentView() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // The layout is inflated against the decor view without attaching, so it keeps its XML
        // layout params; these are copied into the window size below.
        mRootViewGroup = layoutInflater.inflate(R.layout.window_camera_test, mDecorView, false);
        // 初始化
        linearLayout = mRootViewGroup.findViewById(R.id.root_layout);
        testContent = mRootViewGroup.findViewById(R.id.test_result);
        TextView startTest = mRootViewGroup.findViewById(R.id.start_test);
        // The label shows the test state held by CameraTestUtils when the dialog is built, not any
        // local state.
        startTest.setText(CameraTestUtils.Companion.get().isTesting() ? "停止测试" : "开始测试");
        // Clears any earlier content so the decor view holds only this one root view.
        if (mDecorView.getChildCount() > 0) {
            mDecorView.removeAllViews();
        }
        mDecorView.addView(mRootViewGroup);
        ViewGroup.LayoutParams layoutParams = mRootViewGroup.getLayoutParams();
        if (layoutParams != null) {
            mWindowParams.width = layoutParams.width;
            mWindowParams.height = layoutParams.height;
        }
        mRootViewGroup.findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        startTest.setOnClickListener(v -> onStartTestClick(startTest, v));
        int success = 0;
        String error = "";
        // Counts successful runs, and error keeps the date of the last failed run in list order.
        // For example, [ok, fail at A, ok, fail at B] gives success 2 and error B.
        List<CameraTestUtils.CameraTestBean> cameraTestResult = CameraTestUtils.Companion.get().getCameraTestResult();
        if (cameraTestResult != null) {
            for (CameraTestUtils.CameraTestBean bean : cameraTestResult) {
                if (bean.getState()) {
                    success += 1;
                } else {
                    error = bean.getDate();
                }
            }
        }
        // No failures, or a failure with an empty date, shows only the success count.
        if (TextUtils.isEmpty(error)) {
            testContent.setText("360预览成功" + success + "次");
        } else {
            testContent.setText("360预览成功" + success + "次\n预览失败时间：" + error);
        }
    }

    private void onCloseClick(View v) {
        cancel();
    }

    private void onStartTestClick(TextView startTest, View v) {
        // Toggles on the shared testing flag. The label flips straight away, even when no listener
        // is set.
        if (CameraTestUtils.Companion.get().isTesting()) {
            if (mCameraTestListener != null) {
                mCameraTestListener.onStop();
            }
            startTest.setText("开始测试");
        } else {
            if (mCameraTestListener != null) {
                mCameraTestListener.onStart();
            }
            startTest.setText("停止测试");
        }
    }

    /**
     * 判断触摸点是否落在指定控件内
     *
     * @param view：控件
     * @param x：触摸点x坐标
     * @param y：触摸点y坐标
     * @return 是否落在view范围内
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        // Uses on-screen coordinates so the bounds can be compared with raw event coordinates.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float left = location[0];
        float top = location[1];
        float right = left + view.getWidth();
        float bottom = top + view.getHeight();
        RectF viewRow = new RectF(left, top, right, bottom);
        return viewRow.contains(x, y);
    }


    public void setCameraTestListener(CameraTestListener mCameraTestListener) {
        this.mCameraTestListener = mCameraTestListener;
    }

    /**
     * The new position takes effect only on the next show or update, since that is when the params
     * are passed to the WindowManager.
     */
    public DragDialog setXOffset(int x, int y) {
        mWindowParams.x = x;
        mWindowParams.y = y;
        return this;
    }

    public void cancel() {
        // Does nothing when not showing; finally clears the flag even if removal throws.
        if (!mShowing) return;
        try {
            mWindowManager.removeViewImmediate(mDecorView);
        } catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            mShowing = false;
        }
    }

    public float getScaledTouchSlop() {
        //最小滑动距离
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * The top of the visible display frame, subtracted from raw Y to turn screen coordinates into
     * the window's coordinate space.
     */
    public int getWindowInvisibleHeight() {
        Rect rect = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    public int getWindowInvisibleWidth() {
        Rect rect = new Rect();
        mDecorView.getWindowVisibleDisplayFrame(rect);
        return rect.left;
    }

    public boolean isTouchMove(float downX, float moveX, float downY, float moveY) {
        float scaledTouchSlop = getScaledTouchSlop();
        return Math.abs(downX - moveX) >= scaledTouchSlop || Math.abs(downY - moveY) >= scaledTouchSlop;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean res = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mViewDownX = event.getX();
                mViewDownY = event.getY();
                mMoveTouch = false;
                isTouch = mRootViewGroup != null && isTouchPointInView(mRootViewGroup, event.getRawX(), event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isTouch) {
                    return false;
                }
                // Example: raw X 500, visible-frame left 0 and down X 40 give a window X of 460.
                float x = event.getRawX() - getWindowInvisibleWidth();
                float y = event.getRawY() - getWindowInvisibleHeight();
                mWindowParams.x = (int) (x - mViewDownX);
                mWindowParams.y = (int) (y - mViewDownY);
                try {
                    mWindowManager.updateViewLayout(mDecorView, mWindowParams);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // Once the movement passes the slop, the flag stays set until the next DOWN.
                if (!mMoveTouch && isTouchMove(mViewDownX, event.getX(), mViewDownY, event.getY())) {
                    mMoveTouch = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Returning true after a drag makes WindowLayout keep the UP from its children.
                // DOWN and MOVE return false, so children still receive those.
                res = mMoveTouch;
                break;
        }
        return res;
    }

    public DragDialog show() {
        // If already showing, the current params are applied again instead of adding the view a
        // second time.
        if (mShowing) {
            update();
            return this;
        }
        try {
            // Detaches the decor view first if it is still attached to a window.
            if (mDecorView.getParent() != null) {
                mWindowManager.removeViewImmediate(mDecorView);
            }
            mWindowManager.addView(mDecorView, mWindowParams);
            // Set only after addView succeeds; a caught exception leaves the dialog marked as not
            // showing.
            mShowing = true;

        } catch (NullPointerException | IllegalStateException | IllegalArgumentException | WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return this;
    }

    public void update() {
        if (!mShowing) return;
        mWindowManager.updateViewLayout(mDecorView, mWindowParams);
    }

    public interface CameraTestListener {
        void onStart();

        void onStop();
    }

}
