/*
 * Serves the toolbar entry for five narrow-view commands, RES_NARROW_ORI_FRONT through
 * RES_NARROW_JZ_FULL. onClick and onClicked both set ToolbarPositionHelper to secondary position 0
 * and toolbar position 6, and report getCmdResBean() to the listener when it is non-null. Unlike
 * the left, right and front views, onClick here calls no check3DRotateSpeed. Only
 * onToolbarDispatchTouch hit-tests, and double taps are never consumed.
 */
package cn.mellator.zt360.widget.toolbar.angleview;

import android.graphics.RectF;
import android.view.MotionEvent;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.util.ToolbarPositionHelper;

import com.megaview.avm.AVM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import cn.mellator.zt360.widget.toolbar.ToolbarPosition;

/**
 * 窄图
 */

public class NarrowAngleView extends AbsAngleView {
    private static final List<CmdResBean> cmdResBeans = new ArrayList<>();

    static {
        cmdResBeans.add(CmdResBean.Creator.RES_NARROW_ORI_FRONT);
        cmdResBeans.add(CmdResBean.Creator.RES_NARROW_ORI_BACK);
        cmdResBeans.add(CmdResBean.Creator.RES_NARROW_JZ_FRONT);
        cmdResBeans.add(CmdResBean.Creator.RES_NARROW_JZ_BACK);
        cmdResBeans.add(CmdResBean.Creator.RES_NARROW_JZ_FULL);
    }

    /**
     * Per-instance box, reset on every touch. The starting values are the flag 1 case, the column
     * between the left and right boxes.
     */
    private RectF RECT_F = new RectF(110, 200, 220, 400);


    private final AtomicBoolean isInit = new AtomicBoolean(false);


    public NarrowAngleView(AngleViewShowListener mAngleViewShowListener) {
        this.mAngleViewShowListener = mAngleViewShowListener;
    }


    @Override
    public List<CmdResBean> defaultBeans() {
        return cmdResBeans;
    }

    @Override
    public void onClick() {
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(6);
        super.onClick();
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public void onClicked(CmdResBean cmdResBean) {
        super.onClicked(cmdResBean);
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(6);
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public boolean onToolbarDispatchTouch(MotionEvent event) {
        // Flag 1 gives x 110..220 and flag 0 gives x 784..894, both with y 200..400, before
        // conversion with index 4. Any other flag value keeps the last rect.
        if (AVM.h_2d_left_flag == 1) {
            RECT_F.set(110, 200, 220, 400);
        } else if (AVM.h_2d_left_flag == 0) {
            RECT_F.set(784, 200, 894, 400);
        }
        transitionRectToScreen(RECT_F, 4);
        return RECT_F.contains(event.getX(), event.getY());
    }

    @Override
    public int getToolbarPosition() {
        return ToolbarPosition.P_NARROW;
    }

    @Override
    public boolean onDoubleTouch(MotionEvent e) {
        // Always false, so a double tap on this view is left unconsumed.
        return false;
    }
}
