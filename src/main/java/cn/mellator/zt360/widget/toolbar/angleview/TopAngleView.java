/*
 * Acts as the toolbar entry for RES_FRONT, RES_FRONT_JZ and RES_FRONT_3D, using toolbar position 2
 * and conversion index 0. onClick sets the helper positions, runs the superclass click and then
 * check3DRotateSpeed; onClicked runs the superclass first, then sets the positions. Both notify
 * the listener with getCmdResBean() when it is set. A landscape double tap in the large area sends
 * VIEW_FRONT_ORI_FULLSCREEN and sets the secondary position to 2.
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
 * 前正图
 */

public class TopAngleView extends AbsAngleView {

    private static final List<CmdResBean> cmdResBeans = new ArrayList<>();

    static {
        cmdResBeans.add(CmdResBean.Creator.RES_FRONT);
        cmdResBeans.add(CmdResBean.Creator.RES_FRONT_JZ);
        cmdResBeans.add(CmdResBean.Creator.RES_FRONT_3D);
    }

    /**
     * The box sits above the narrow view's, at y 0..200 in the same x 110..220 column, for flag 1.
     */
    private RectF RECT_F = new RectF(110, 0, 220, 200);
    private RectF doubleTouchRectF = new RectF(330, 0, DvrConfig.width, DvrConfig.height);


    private final AtomicBoolean isInit = new AtomicBoolean(false);

    private int LEFT_RIGHT_DRIVE_FLAG = -1;

    public TopAngleView(AngleViewShowListener mAngleViewShowListener) {
        this.mAngleViewShowListener = mAngleViewShowListener;
    }

    @Override
    public List<CmdResBean> defaultBeans() {
        // Returns the shared static list, not a copy.
        return cmdResBeans;
    }


    @Override
    public void onClick() {
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(2);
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
        ToolbarPositionHelper.getInstance().setToolbarPosition(2);

        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    /**
     * Returns false only when ScreenUtils.isPortrait() is true. Past that check, the tap is consumed even outside
     * the area.
     */
    @Override
    public boolean onDoubleTouch(MotionEvent e) {
        if (ScreenUtils.isPortrait()) {
            return false;
        }
        // Flag 1 gives x 330..DvrConfig.width and flag 0 gives x 0..674, both over the full
        // height. Other values keep the previous rect.
        if (AVM.h_2d_left_flag == 1) {
            doubleTouchRectF.set(330, 0, DvrConfig.width, DvrConfig.height);
        } else if (AVM.h_2d_left_flag == 0) {
            doubleTouchRectF.set(0, 0, 674, DvrConfig.height);
        }
        transitionRectToScreen(doubleTouchRectF, 0);
        // Only a hit sends the command and notifies the listener, yet true is returned either way.
        if (doubleTouchRectF.contains(e.getX(), e.getY())) {
            ToolbarPositionHelper.getInstance().setSecondaryViewPosition(2);
            Constant.CmdViewF.VIEW_FRONT_ORI_FULLSCREEN.send();
            if (mAngleViewShowListener != null) {
                mAngleViewShowListener.onAngleViewShow(getCmdResBean());
            }
        }
        return true;
    }


    @Override
    public boolean onToolbarDispatchTouch(MotionEvent event) {

        // Flag 0 moves the box right by 674, from x 110..220 to 784..894, keeping y 0..200. Any
        // other flag value keeps the last rect.
        if (AVM.h_2d_left_flag == 1) {
            RECT_F.set(110, 0, 220, 200);
        } else if (AVM.h_2d_left_flag == 0) {
            RECT_F.set(784, 0, 894, 200);
        }
        transitionRectToScreen(RECT_F, 0);
        LEFT_RIGHT_DRIVE_FLAG = AVM.h_2d_left_flag;
        return RECT_F.contains(event.getX(), event.getY());
    }

    @Override
    public int getToolbarPosition() {
        return ToolbarPosition.P_TOP;
    }
}
