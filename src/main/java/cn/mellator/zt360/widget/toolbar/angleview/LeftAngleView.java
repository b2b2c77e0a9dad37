/*
 * Acts as the toolbar entry whose default commands are RES_LEFT_3D, RES_LEFT_FRONT_3D, RES_LEFT
 * and RES_LEFT_JZ. onClick and onClicked(cmdResBean) both set ToolbarPositionHelper to secondary
 * position 0 and toolbar position 3, then pass getCmdResBean() to the listener if one is set. The
 * hit rectangles are rebuilt on every touch from AVM.h_2d_left_flag and passed through
 * transitionRectToScreen with index 2 before the contains test. A landscape double tap inside the
 * large area sends VIEW_LEFT_ORI_FULLSCREEN and sets the secondary position to 3.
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
 * 左后视角
 */

public class LeftAngleView extends AbsAngleView {
    private static final List<CmdResBean> lists = new ArrayList<>();
    /**
     * Static, so every LeftAngleView instance shares and rewrites this one rect. Its starting
     * values match the flag 1 case.
     */
    private static final RectF RECT_F = new RectF(0, 200, 110, 400);

    static {
        lists.add(CmdResBean.Creator.RES_LEFT_3D);
        lists.add(CmdResBean.Creator.RES_LEFT_FRONT_3D);
        lists.add(CmdResBean.Creator.RES_LEFT);
        lists.add(CmdResBean.Creator.RES_LEFT_JZ);
    }

    private RectF doubleTouchRectF = new RectF(330, 0, DvrConfig.width, DvrConfig.height);


    private final AtomicBoolean isInit = new AtomicBoolean(false);

    private int LEFT_RIGHT_DRIVE_FLAG = -1;


    public LeftAngleView(AngleViewShowListener mAngleViewShowListener) {
        this.mAngleViewShowListener = mAngleViewShowListener;
    }

    @Override
    public List<CmdResBean> defaultBeans() {
        // Returns the shared static list itself, so a change made through it is seen by every
        // instance.
        return lists;
    }


    @Override
    public void onClick() {
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(3);
        super.onClick();
        // Only this path calls check3DRotateSpeed, after the superclass click; onClicked does not.
        check3DRotateSpeed();
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public void onClicked(CmdResBean cmdResBean) {
        super.onClicked(cmdResBean);
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(3);
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public int getToolbarPosition() {
        return ToolbarPosition.P_LEFT;
    }

    /**
     * Returns false only when ScreenUtils.isPortrait() is true. Otherwise the double tap counts as handled, even
     * when it lands outside the area.
     */
    @Override
    public boolean onDoubleTouch(MotionEvent e) {
        if (ScreenUtils.isPortrait()) {
            return false;
        }
        // Flag 1 tests x from 330 up to DvrConfig.width, and flag 0 tests x from 0 to 674, both
        // over the full height. Any other value keeps the rect from the previous call.
        if (AVM.h_2d_left_flag == 1) {
            doubleTouchRectF.set(330, 0, DvrConfig.width, DvrConfig.height);
        } else if (AVM.h_2d_left_flag == 0) {
            doubleTouchRectF.set(0, 0, 674, DvrConfig.height);
        }
        transitionRectToScreen(doubleTouchRectF, 2);
        if (doubleTouchRectF.contains(e.getX(), e.getY())) {
            ToolbarPositionHelper.getInstance().setSecondaryViewPosition(3);
            Constant.CmdViewL.VIEW_LEFT_ORI_FULLSCREEN.send();
            if (mAngleViewShowListener != null) {
                mAngleViewShowListener.onAngleViewShow(getCmdResBean());
            }
        }
        return true;
    }

    @Override
    public boolean onToolbarDispatchTouch(MotionEvent event) {

        // Both cases keep a 110 by 200 box, and flag 0 moves it right by 674. For example, x
        // 0..110 becomes 674..784 with y staying 200..400.
        if (AVM.h_2d_left_flag == 1) {
            RECT_F.set(0, 200, 110, 400);
        } else if (AVM.h_2d_left_flag == 0) {
            RECT_F.set(674, 200, 784, 400);
        }
        transitionRectToScreen(RECT_F, 2);
        return RECT_F.contains(event.getX(), event.getY());
    }
}
