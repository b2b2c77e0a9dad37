/*
 * Turns touches in the 3D view into panorama commands: a one-finger drag rotates the view and a
 * two-finger pinch scales it. onTouchEvent checks the toolbar position and passes events to a
 * lazily made PanoramaLinearAnimation. That object checks car and setting state once per gesture,
 * then splits the event by pointer count. An event counts as consumed only for the up of a
 * one-finger drag longer than 5 pixels and for every two-pointer event, so taps stay free for
 * other listeners.
 */
package cn.mellator.zt360.util.listener;

import kotlin.Lazy;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import cn.mellator.zt360.ui.activity.helper.carstatus.CarGear;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarStatusImpl;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.widget.toolbar.IToolbarPosition;

import com.megaview.avm.AVM;
import com.megaview.avm.AvmCommand;

import kotlin.jvm.functions.Function0;

import app.log.GlobalLogger;

public final class PanoramaAnimationTouchable implements Touchable {

    /**
     * Built on the first touch in the 3D view and reused for every later gesture, so drag and
     * pinch state carries over between events.
     */
    private final Lazy sPanoramaLinearAnimationLazy = kotlin.LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return new PanoramaLinearAnimation();
        }
    });

    private final IToolbarPosition toolbarPosition;

    public PanoramaAnimationTouchable(@NonNull IToolbarPosition toolbarPosition) {
        this.toolbarPosition = toolbarPosition;
    }

    private PanoramaLinearAnimation getSPanoramaLinearAnimation() {
        return (PanoramaLinearAnimation) sPanoramaLinearAnimationLazy.getValue();
    }


    private boolean is3DView() {
        // position 1 is the 3D view
        return toolbarPosition.getPosition() == 1;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (is3DView()) {
            return getSPanoramaLinearAnimation().onEventTouch(event);
        }
        return false;
    }

    public final class PanoramaLinearAnimation {

        private final String sTag;

        private float sPreX;
        private float sDownX;

        private boolean isEnable;

        private float x1;
        private float y1;
        private float x2;
        private float y2;
        private float distance;
        private float nextX1;
        private float nextY1;
        private float nextX2;
        private float nextY2;
        private float nextDistance;

        public PanoramaLinearAnimation() {
            sTag = "PanoramaLinearAnimation";
        }

        private boolean isEnableTouch() {
            // Touch is blocked only when steering start is on, the gear is UN_REVERSE, and a
            // rotation has begun but not completed. If any one of these fails, touch is allowed.
            return !ViewSettingImpl.getInstance().getSteeringStart()
                    || CarStatusImpl.getInstance().getCarGear() != CarGear.UN_REVERSE
                    || CarStatusImpl.getInstance().isRotateComplete()
                    || !CarStatusImpl.getInstance().isRotateBegin();
        }

        public boolean onEventTouch(@NonNull MotionEvent ev) {
            // Once a check passes, isEnable stays true until the next down, and the conditions are
            // not read again within that gesture.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                isEnable = false;
            }
            if (isEnable || (isEnable = isEnableTouch())) {
                switch (ev.getPointerCount()) {
                    case 1:
                        return singleTouchEvent(ev);
                    case 2:
                        return twoPointTouchEvent(ev);
                }
            }
            return false;
        }

        private boolean singleTouchEvent(@NonNull MotionEvent ev) {
            boolean handled = false;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Zero is the "no previous X" mark, so the first move after a down only
                    // records a baseline. A real previous X of exactly 0 is read the same way.
                    sPreX = 0;
                    sDownX = ev.getX();
                    AvmCommand.Touch.START.send();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves are ignored while AvmCommand.Touch reports not enabled.
                    if (AvmCommand.Touch.isEnabled()) {
                        if (sPreX != 0) {
                            float offsetX = ev.getX() - sPreX;
                            // Every 5 pixels of drag is one unit of angle, subtracted, so dragging
                            // right lowers the angle. Example: previous 300 and now 350 give an
                            // offset of 50 and the angle minus 10. The int cast truncates, so a
                            // move under 5 pixels turns nothing but still moves the baseline.
                            Constant.CmdView3D.turnAngle(AVM.angle - (int) (offsetX / 5)).send();
                        }
                        sPreX = ev.getX();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    AvmCommand.Touch.STOP.send();
                    sPreX = 0;
                    break;
                case MotionEvent.ACTION_UP:
                    AvmCommand.Touch.STOP.send();
                    sPreX = 0;
                    GlobalLogger.INSTANCE.info(sTag, "x=" + ev.getX() + " downX " + sDownX);
                    // Only a drag of more than 5 pixels from the down point counts as consumed. A
                    // tap stays unhandled for other gesture handling.
                    if (Math.abs(ev.getX() - sDownX) > 5) {
                        handled = true;
                    }
                    break;
            }
            return handled;
        }

        private boolean twoPointTouchEvent(@NonNull MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    sPreX = 0;
                    x1 = ev.getX(0);
                    y1 = ev.getY(0);
                    x2 = ev.getX(1);
                    y2 = ev.getY(1);
                    distance = (float) Math.sqrt((float) Math.pow(x2 - x1, 2) + (float) Math.pow(y2 - y1, 2));
                    break;
                case MotionEvent.ACTION_MOVE:
                    nextX1 = ev.getX(0);
                    nextY1 = ev.getY(0);
                    nextX2 = ev.getX(1);
                    nextY2 = ev.getY(1);
                    nextDistance = (float) Math.sqrt((float) Math.pow(nextX2 - nextX1, 2) + (float) Math.pow(nextY2 - nextY1, 2));
                    // Spacing is compared with the previous move, not with the start, so each move
                    // of more than 1 pixel sends one scale step. Example: spacing 200 to 203 sends
                    // scaleView(false), and 200 to 197 sends scaleView(true).
                    if (nextDistance - distance > 1) {
                        Constant.CmdView3D.scaleView(false).send();
                    } else if (nextDistance - distance < -1) {
                        Constant.CmdView3D.scaleView(true).send();
                    }
                    distance = nextDistance;
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    x1 = y1 = x2 = y2 = nextX1 = nextY1 = nextX2 = nextY2 = 0;
                    // Clearing sPreX means that when one finger remains, its first move only sets
                    // a new baseline instead of turning from the other finger's position.
                    sPreX = 0;
                    break;
            }
            return true;
        }
    }
}
