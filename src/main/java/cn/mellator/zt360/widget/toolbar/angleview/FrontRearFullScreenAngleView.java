/*
 * Toolbar option switching between the normal full-screen back and front views, placed at toolbar
 * position 10. Clicks go through the base flow, recheck the 3D rotate speed, set the toolbar
 * positions and report the shown bean to the listener. It never consumes toolbar touches or double
 * touches.
 */
package cn.mellator.zt360.widget.toolbar.angleview;

import android.view.MotionEvent;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.util.ToolbarPositionHelper;

import java.util.List;

import util.CacheConfig;
import cn.mellator.zt360.widget.toolbar.ToolbarPosition;

public final class FrontRearFullScreenAngleView extends AbsAngleView {

    private final AngleViewShowListener angleViewShowListener;

    public FrontRearFullScreenAngleView(AngleViewShowListener listener) {
        // The final copy is used by onClick and the public base field by onClicked; both start as
        // the same listener.
        angleViewShowListener = mAngleViewShowListener = listener;
    }

    @Override
    public List<CmdResBean> defaultBeans() {
        CmdResBean cmdResBean1 = CmdResBean.Creator.RES_BACK_NORMAL_FULLSCREEN;
        CmdResBean cmdResBean2 = CmdResBean.Creator.RES_FRONT_NORMAL_FULLSCREEN;
        // Back comes first, so with no saved index the first click shows the back full-screen
        // view.
        return CacheConfig.asList(cmdResBean1, cmdResBean2);
    }

    @Override
    public void onClick() {
        // super.onClick() already runs onClicked below, so positions are set twice and the
        // listener is notified twice per click.
        super.onClick();
        check3DRotateSpeed();
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(10);
        if (angleViewShowListener != null) {
            angleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public void onClicked(CmdResBean cmdResBean) {
        super.onClicked(cmdResBean);
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(10);
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public int getToolbarPosition() {
        return ToolbarPosition.P_FRONT_REAR_FULLSCREEN;
    }


    /**
     * 正常视角 双击事件
     */
    @Override
    public boolean onDoubleTouch(MotionEvent mEvent) {
        // Returning false leaves the double touch to other handlers.
        return false;
    }

    @Override
    public boolean onToolbarDispatchTouch(MotionEvent event) {
        return false;
    }
}
