/*
 * Acts as the toolbar entry for RES_RIGHT_3D, RES_RIGHT_FRONT_3D, RES_RIGHT and RES_RIGHT_JZ,
 * mirroring the left view with toolbar position 4 and conversion index 3. onClick additionally
 * calls check3DRotateSpeed after the superclass click, while onClicked only sets the helper
 * positions and notifies the listener. Touch and double-tap rectangles are recomputed from
 * AVM.h_2d_left_flag on each call. A landscape double tap in the large area sends
 * VIEW_RIGHT_ORI_FULLSCREEN and sets the secondary position to 4.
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
 * 右后视角
 */

public class RightAngleView extends AbsAngleView {
    private static final List<CmdResBean> lists = new ArrayList<>();
    /**
     * Toolbar hit box for this view. Its starting values are the flag 1 case, the third 110-wide
     * column after the left and narrow boxes.
     */
    private RectF RECT_F = new RectF(220, 200, 330, 400);

    static {
        lists.add(CmdResBean.Creator.RES_RIGHT_3D);
        lists.add(CmdResBean.Creator.RES_RIGHT_FRONT_3D);
        lists.add(CmdResBean.Creator.RES_RIGHT);
        lists.add(CmdResBean.Creator.RES_RIGHT_JZ);
    }
    /**
     * Same large area as the other views' double-tap rects; only the conversion index 3 differs.
     */
    private RectF doubleTouchRectF = new RectF(330, 0, DvrConfig.width, DvrConfig.height);


    private final AtomicBoolean isInit = new AtomicBoolean(false);

    private int LEFT_RIGHT_DRIVE_FLAG = -1;

    public RightAngleView(AngleViewShowListener mAngleViewShowListener) {
        this.mAngleViewShowListener = mAngleViewShowListener;
    }

    @Override
    public List<CmdResBean> defaultBeans() {
        // Hands out the static list itself, shared by all instances.
        return lists;
    }

    @Override
    public void onClick() {
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(4);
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
        ToolbarPositionHelper.getInstance().setToolbarPosition(4);
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public int getToolbarPosition() {
        return ToolbarPosition.P_RIGHT;
    }

    /**
     * Returns false only when ScreenUtils.isPortrait() is true. A double tap outside the area is still reported as
     * handled.
     */
    @Override
    public boolean onDoubleTouch(MotionEvent e) {
        if (ScreenUtils.isPortrait()) {
            return false;
        }
        // Flag 1 covers x 330..DvrConfig.width and flag 0 covers x 0..674, both over the full
        // height. Other flag values reuse whatever the previous call left.
        if (AVM.h_2d_left_flag == 1) {
            doubleTouchRectF.set(330, 0, DvrConfig.width, DvrConfig.height);
        } else if (AVM.h_2d_left_flag == 0) {
            doubleTouchRectF.set(0, 0, 674, DvrConfig.height);
        }
        transitionRectToScreen(doubleTouchRectF, 3);
        // A hit sends the fullscreen command and notifies the listener. The method still returns
        // true on a miss.
        if (doubleTouchRectF.contains(e.getX(), e.getY())) {
            ToolbarPositionHelper.getInstance().setSecondaryViewPosition(4);
            Constant.CmdViewR.VIEW_RIGHT_ORI_FULLSCREEN.send();
            if (mAngleViewShowListener != null) {
                mAngleViewShowListener.onAngleViewShow(getCmdResBean());
            }
        }
        return true;
    }

    @Override
    public boolean onToolbarDispatchTouch(MotionEvent event) {

        // Flag 0 shifts the box right by 674, so x 220..330 becomes 894..1004 with y fixed at
        // 200..400. Any other flag value leaves the old rect in place.
        if (AVM.h_2d_left_flag == 1) {
            RECT_F.set(220, 200, 330, 400);
        } else if (AVM.h_2d_left_flag == 0) {
            RECT_F.set(894, 200, 1004, 400);
        }
        transitionRectToScreen(RECT_F, 3);
        LEFT_RIGHT_DRIVE_FLAG = AVM.h_2d_left_flag;
        return RECT_F.contains(event.getX(), event.getY());
    }
}
