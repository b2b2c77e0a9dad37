/*
 * Back-camera toolbar option cycling through three back views, placed at toolbar position 5.
 * Clicks set the toolbar positions, send the chosen view and notify the listener. A touch counts
 * for this option only inside a back zone whose side depends on AVM.h_2d_left_flag. A landscape
 * double touch on the mirrored area switches to the full-screen back view.
 */
package cn.mellator.zt360.widget.toolbar.angleview;

import android.graphics.RectF;
import android.view.MotionEvent;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.ToolbarPositionHelper;

import com.blankj.utilcode.util.ScreenUtils;
import com.megaview.avm.AVM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import cn.mellator.zt360.widget.toolbar.ToolbarPosition;

/**
 * Back View
 */
public class BackAngleView extends AbsAngleView {
    private static final String TAG = "BackAngleView";
    /**
     * Static so the list already exists when the base constructor calls defaultBeans().
     */
    private static final List<CmdResBean> cmdResBeans = new ArrayList<>();
    private RectF RECT_F = new RectF(110, 400, 220, 600);
    private RectF doubleTouchRectF = new RectF(330, 0, DvrConfig.width, DvrConfig.height);
    private final AtomicBoolean isInit = new AtomicBoolean(false);

    static {
        cmdResBeans.add(CmdResBean.Creator.RES_BACK);
        cmdResBeans.add(CmdResBean.Creator.RES_BACK_YUYAN);
        cmdResBeans.add(CmdResBean.Creator.RES_BACK_3D);
    }

    public BackAngleView(AngleViewShowListener listener) {
        mAngleViewShowListener = listener;
    }

    @Override
    public List<CmdResBean> defaultBeans() {
        return cmdResBeans;
    }

    @Override
    public void onClick() {
        // super.onClick() ends in the overridden onClicked, so the positions are set and the
        // listener notified there as well; the listener is called from onClicked and again below.
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(5);
        super.onClick();
        check3DRotateSpeed();
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public void onClicked(CmdResBean cmdResBean) {
        super.onClicked(cmdResBean);
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(5);
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public int getToolbarPosition() {
        return ToolbarPosition.P_BACK;
    }

    @Override
    public boolean onToolbarDispatchTouch(MotionEvent event) {
        // The rect is reset from layout coordinates on each call because transitionRectToScreen
        // scales it in place; flag 1 uses the left zone and flag 0 the mirrored right zone at x
        // 784.
        if (AVM.h_2d_left_flag == 1) {
            RECT_F.set(110, 400, 220, 600);
        } else if (AVM.h_2d_left_flag == 0) {
            RECT_F.set(784, 400, 894, 600);
        }
        AbsAngleView.transitionRectToScreen(RECT_F, 1);
        return RECT_F.contains(event.getX(), event.getY());
    }

    @Override
    public boolean onDoubleTouch(MotionEvent mEvent) {
        // When ScreenUtils.isPortrait() is true the double touch is not consumed. Otherwise it is always consumed,
        // even outside the zone.
        if (ScreenUtils.isPortrait()) {
            return false;
        }
        // 正常2d视角时 左右布局对应关系
        if (AVM.h_2d_left_flag == 1) {
            // The double-touch area is the mirror of the toolbar zone: right of x 330 when the
            // flag is 1, left of x 674 when it is 0.
            doubleTouchRectF.set(330, 0, DvrConfig.width, DvrConfig.height);
        } else if (AVM.h_2d_left_flag == 0) {
            doubleTouchRectF.set(0, 0, 674, DvrConfig.height);
        }
        transitionRectToScreen(doubleTouchRectF, 1);
        // Only touches inside the area set secondary position 5 and send the full-screen back
        // view.
        if (doubleTouchRectF.contains(mEvent.getX(), mEvent.getY())) {
            ToolbarPositionHelper.getInstance().setSecondaryViewPosition(5);
            Constant.CmdViewB.VIEW_BACK_ORI_FULLSCREEN.send();
            if (mAngleViewShowListener != null) {
                mAngleViewShowListener.onAngleViewShow(getCmdResBean());
            }
        }
        return true;
    }
}
