/*
 * In the 3D view, while touch-driven rotation is not enabled, a horizontal fling turns the view a
 * step left or right. Anything else falls back to the parent listener. Down and move events are
 * returned as unhandled here.
 */
package cn.mellator.zt360.util.listener;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import cn.mellator.zt360.ui.activity.helper.FloatVisibilityHelper;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.widget.toolbar.IToolbarPosition;
import cn.mellator.zt360.widget.toolbar.angleview.ITouchEvent;

import com.megaview.avm.AvmCommand;

public class PanoramaAnimationGesture extends PanoramaOnGestureListener{

    public PanoramaAnimationGesture(@NonNull ITouchEvent touchEvent, @NonNull FloatVisibilityHelper floatVisibilityHelper, @NonNull IToolbarPosition iToolbarPosition) {
        super(touchEvent, floatVisibilityHelper, iToolbarPosition);
    }

    @Override
    public boolean onEventDown(@NonNull MotionEvent e) {
        // Returns false without calling the parent.
        return false;
    }

    @Override
    public boolean onEventMove(@NonNull MotionEvent e) {
        return  false;
    }

    @Override
    public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        if (is3DView() && !AvmCommand.Touch.isEnabled()) {
            if (Math.abs(velocityX) > 10.0F) {
                float x = e1.getX() - e2.getX();
                // Example: a swipe from x=500 to x=400 gives x=100, past the 30-pixel threshold,
                // and turns left. A swipe to x=600 gives -100 and turns right.
                if (Math.abs(x) > 30.0F) {
                    if (x < 0) {
                        Constant.CmdView3D.turnRight().send();
                        return true;
                    } else if (x > 0) {
                        Constant.CmdView3D.turnLeft().send();
                        return true;
                    }
                }
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
