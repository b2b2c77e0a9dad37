/*
 * A FrameLayout that offers every touch event to a stored listener before normal dispatch. If the
 * listener returns true, the event stops there and no child receives it. Otherwise the event is
 * dispatched as usual.
 */
package cn.mellator.zt360.util.cameratest;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class WindowLayout extends FrameLayout {

    private View.OnTouchListener mOnTouchListener;

    public WindowLayout(Context context) {
        super(context);
    }

    public WindowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Children added without layout params get WRAP_CONTENT in both dimensions.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mOnTouchListener != null && mOnTouchListener.onTouch(this, event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Stores the listener here instead of in View, so it is called from dispatchTouchEvent for
     * touches on any child, not only on this view.
     */
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        mOnTouchListener = l;
    }
}
