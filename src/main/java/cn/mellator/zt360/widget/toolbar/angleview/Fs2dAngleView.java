/*
 * Toolbar option for the 2D full-screen view with a single bean, placed at toolbar position 9. A
 * click goes through the base flow, which sends the bean's own command if set, rechecks the 3D
 * rotate speed and sets the toolbar positions. It then sends the vertical or horizontal
 * full-screen command for the current orientation and notifies the listener. It never consumes
 * toolbar touches or double touches.
 */
package cn.mellator.zt360.widget.toolbar.angleview;

import android.view.MotionEvent;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.ToolbarPositionHelper;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

import util.CacheConfig;
import cn.mellator.zt360.widget.toolbar.ToolbarPosition;

public final class Fs2dAngleView extends AbsAngleView {

    private final AngleViewShowListener angleViewShowListener;

    public Fs2dAngleView(AngleViewShowListener listener) {
        // Both fields get the same listener; onClick uses the final copy and onClicked uses the
        // base field.
        angleViewShowListener = mAngleViewShowListener = listener;
    }

    @Override
    public List<CmdResBean> defaultBeans() {
        CmdResBean cmdResBean = CmdResBean.Creator.RES_2D_Fs;
        // With one bean, advancing wraps around to the same bean, so every click selects it.
        return CacheConfig.asList(cmdResBean);
    }

    @Override
    public void onClick() {
        // super.onClick() runs onClicked, so positions are set and the listener is notified there
        // before this method repeats both.
        super.onClick();
        check3DRotateSpeed();
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(9);
        // ScreenUtils.isPortrait() picks between the V and H full-screen commands. BackAngleView uses the same
        // flag to skip double touches.
        if (ScreenUtils.isPortrait()) {
            Constant.CmdView2DFullScreen.VIEW_2D_FS_V.send();
        } else {
            Constant.CmdView2DFullScreen.VIEW_2D_FS_H.send();
        }
        if (angleViewShowListener != null) {
            angleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public void onClicked(CmdResBean cmdResBean) {
        super.onClicked(cmdResBean);
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(9);
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public int getToolbarPosition() {
        return ToolbarPosition.P_2D_FS;
    }

    /**
     * 正常视角 双击事件
     */
    @Override
    public boolean onDoubleTouch(MotionEvent mEvent) {
        // Always false, so double touches are left to other handlers.
        return false;
    }

    @Override
    public boolean onToolbarDispatchTouch(MotionEvent event) {
        return false;
    }
}
