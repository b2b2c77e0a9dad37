/*
 * Toolbar entry for the single command RES_3D. onClick runs the superclass click and then
 * check3DRotateSpeed; both it and onClicked set ToolbarPositionHelper to secondary position 0 and
 * toolbar position 1, then hand getCmdResBean() to the listener when one is set. Both touch
 * handlers return false, so the view reacts only through these click calls.
 */
package cn.mellator.zt360.widget.toolbar.angleview;

import android.view.MotionEvent;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.util.ToolbarPositionHelper;

import java.util.ArrayList;
import java.util.List;
import cn.mellator.zt360.widget.toolbar.ToolbarPosition;

/**
 * 这里单独处理，因为只有一个命令，好处理
 */
public class T3DAngleView extends AbsAngleView {
    private static final String TAG = "T3DAngleView";
    /**
     * Static one-element list returned as is by defaultBeans, so all instances share it.
     */
    private static final List<CmdResBean> cmdResBeans = new ArrayList<>();

    static {
        cmdResBeans.add(CmdResBean.Creator.RES_3D);
    }

    /**
     * Assigns no listener. With mAngleViewShowListener null, the click methods skip the
     * notification.
     */
    public T3DAngleView() {
    }

    @Override
    public List<CmdResBean> defaultBeans() {

        return cmdResBeans;
    }

    @Override
    public void onClick() {
        // Here the superclass click and check3DRotateSpeed run before the helper positions are
        // set, the reverse of the other views' onClick.
        super.onClick();
        check3DRotateSpeed();
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(1);
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    @Override
    public void onClicked(CmdResBean cmdResBean) {
        super.onClicked(cmdResBean);
        ToolbarPositionHelper.getInstance().setSecondaryViewPosition(0);
        ToolbarPositionHelper.getInstance().setToolbarPosition(1);
        if (mAngleViewShowListener != null) {
            mAngleViewShowListener.onAngleViewShow(getCmdResBean());
        }
    }

    /**
     * 设置显示监听器
     *
     * @param mAngleViewShowListener 显示监听器
     */
    public T3DAngleView(AngleViewShowListener mAngleViewShowListener) {
        this.mAngleViewShowListener = mAngleViewShowListener;
    }

    @Override
    public int getToolbarPosition() {
        return ToolbarPosition.P_3D;
    }

    /**
     * 这里不处理
     *
     * @param e 事件
     * @return false 不处理
     */
    @Override
    public boolean onToolbarDispatchTouch(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTouch(MotionEvent e) {
        return false;
    }
}
