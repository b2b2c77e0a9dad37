/*
 * Handles gestures on the panorama view by routing single-tap releases to the toolbar and toggling
 * the floating toolbar and menu views, and by passing double taps to the touch-event handler. Each
 * decision reads the integer position from the IToolbarPosition given at construction, so the
 * listener reacts to whatever view state that object reports when the event arrives. The class
 * stays abstract, leaving the rest of AppOnGestureListener's callbacks to subclasses.
 */
package cn.mellator.zt360.util.listener;

import android.view.MotionEvent;

import cn.mellator.zt360.common.ClickAdditional;
import cn.mellator.zt360.ui.activity.helper.FloatVisibilityHelper;
import cn.mellator.zt360.util.ClickAdditionalManager;
import cn.mellator.zt360.util.ToolbarPositionHelper;
import cn.mellator.zt360.widget.IViewVisibility;
import cn.mellator.zt360.widget.toolbar.IToolbarPosition;
import cn.mellator.zt360.widget.toolbar.angleview.ITouchEvent;

import app.log.GlobalLogger;

/**
 * 全景视图的手势监听
 */
public abstract class PanoramaOnGestureListener extends AppOnGestureListener {
    private final ITouchEvent touchEvent;
    private final FloatVisibilityHelper floatVisibilityHelper;
    private final IToolbarPosition toolbarPosition;

    public PanoramaOnGestureListener(ITouchEvent touchEvent, FloatVisibilityHelper floatVisibilityHelper, IToolbarPosition toolbarPosition) {
        this.touchEvent = touchEvent;
        this.floatVisibilityHelper = floatVisibilityHelper;
        this.toolbarPosition = toolbarPosition;
    }

    @Override
    public boolean onEventUpConfirmed(MotionEvent e) {
        // Returning false leaves confirmed releases unconsumed; tap handling happens in onEventUp.
        return false;
    }

    @Override
    public boolean onEventUp(MotionEvent e) {
        int secondaryViewPosition = ToolbarPositionHelper.getInstance().getSecondaryViewPosition();
        // Any positive secondary view position swallows the release entirely, with no toolbar
        // dispatch and no show or hide, yet the event still counts as consumed.
        if (secondaryViewPosition > 0) {
            return true;
        }
        boolean touched = false;
        //非全屏和非系统菜单消耗事件
        if (!inFullScreenView() && !isMenu()) {
            ClickAdditionalManager.getInstance().setClickAdditional(ClickAdditional.NEXT);
            //工具栏拦截了事件
            touched = touchEvent.onToolbarDispatchTouch(e);
        }
        GlobalLogger.INSTANCE.debug("PanoramaOnGestureListener", "onEventUp", new Object[0]);
        IViewVisibility iToolbarView = floatVisibilityHelper.getiToolbarView();
        // A showing toolbar that did not take the touch is hidden; otherwise (hidden, or it
        // consumed the tap) it is shown with 0 and the menu view is hidden, so in full-screen or
        // menu positions a tap just flips toolbar visibility.
        if (iToolbarView.isShowing() && !touched) {
            iToolbarView.onHideView();
        } else {
            iToolbarView.onShowView(0);
            floatVisibilityHelper.getiMenuView().onHideView();
        }
        return true;
    }

    @Override
    public boolean onDoubleTouch(MotionEvent e) {
        return touchEvent.onDoubleTouchEvent(e);
    }

    /**
     * 是否既不在3D视图内也不在系统菜单内
     */
    private boolean notIn3DView() {
        return toolbarPosition.getPosition() != 1 && toolbarPosition.getPosition() != 8;
    }

    public final boolean is3DView() {
        return toolbarPosition.getPosition() == 1;
    }

    /**
     * 是否在全屏视图内
     */
    private boolean inFullScreenView() {
        return toolbarPosition.getPosition() == 1 || toolbarPosition.getPosition() == 9 || toolbarPosition.getPosition() == 10;
    }

    /**
     * 是否在系统菜单视图内
     */
    private boolean isMenu() {
        return toolbarPosition.getPosition() == 8;
    }
}
