/*
 * A RelativeLayout that logs each touch event and hands it to an optional PanoramaGesture, with a
 * flag that switches this handling off.
 */
package cn.mellator.zt360.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import cn.mellator.zt360.util.listener.PanoramaGesture;

public final class RootView extends RelativeLayout {

    private final String TAG;

    private PanoramaGesture mGesture;
    private boolean touchEnable;

    public RootView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TAG = "RootView";
        touchEnable = true;
    }

    public final boolean getTouchEnable() {
        return this.touchEnable;
    }

    public final void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public final void setPanoramaAnimationGesture(PanoramaGesture gesture) {
        this.mGesture = gesture;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String str = this.TAG;
        Log.i(str, "onTouchEvent " + event.getAction() + " x " + event.getX());
        // Returns true only when touch is enabled, a gesture is set and the gesture consumes the
        // event. A false on ACTION_DOWN means this view gets no further events of that gesture,
        // and the superclass handler is never called.
        return this.touchEnable && (this.mGesture == null ? false : this.mGesture.onTouchEvent(event));
    }
}
