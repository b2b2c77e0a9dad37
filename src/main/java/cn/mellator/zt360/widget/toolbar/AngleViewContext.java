/*
 * Coordinates a group of IAngleView instances so that one at a time is selected. Views join
 * through bind. Selection comes from a button click, a command bean, a toolbar touch or the
 * startup default, and each path marks the chosen view current, calls its onClick and calls
 * onUnClick on the rest. The current view then supplies the active command bean and receives
 * double touches.
 */
package cn.mellator.zt360.widget.toolbar;

import android.view.MotionEvent;
import android.view.ViewGroup;

import app.log.GlobalLogger;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarGear;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarStatusImpl;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.util.CmdHistoryHelper;
import cn.mellator.zt360.util.ToolbarPositionHelper;
import cn.mellator.zt360.widget.toolbar.angleview.IAngleView;
import cn.mellator.zt360.widget.toolbar.angleview.T3DAngleView;

import java.util.ArrayList;
import java.util.List;

public class AngleViewContext {
    private static final String TAG = "AngleViewContext";

    /**
     * Registration order matters, since getCurrentIAngleView falls back to the first entry.
     */
    private final List<IAngleView> list = new ArrayList<>();
    private IAngleView currentIAngleView;
    private ViewGroup mPreview;

    public void bind(IAngleView angleView) {
        if (!list.contains(angleView)) {
            list.add(angleView);
        }
    }

    public CmdResBean getCurrentClickCmdResBean() {
        if (currentIAngleView != null) {
            return currentIAngleView.getCurrentCmdResBean();
        }
        return null;
    }

    /**
     * The fallback view is returned but not stored, so getCurrentClickCmdResBean and onDoubleTouch
     * still see no current view.
     */
    public IAngleView getCurrentIAngleView() {
        if (currentIAngleView == null && !list.isEmpty()) {
            return list.get(0);
        }
        return currentIAngleView;
    }

    /**
     * A view that was never bound is ignored, and the current view stays unchanged.
     */
    public void onClick(IAngleView angleView) {
        if (list.contains(angleView)) {
            for (IAngleView aView : list) {
                if (aView == angleView) {
                    currentIAngleView = aView;
                    aView.onClick();
                } else {
                    aView.onUnClick();
                }
            }
        }
    }

    /**
     * Every view whose contain returns true is clicked, so if two match, the later one in the list
     * ends as current. When none match, all are unclicked and current stays as it was.
     */
    public void onClick(CmdResBean bean) {
        for (IAngleView aView : list) {
            if (aView.contain(bean)) {
                currentIAngleView = aView;
                aView.onClick(bean);
            } else {
                aView.onUnClick();
            }
        }
    }

    /**
     * 传递本组件内
     *
     * @return true 说明在展示该组件
     */
    public boolean onTouch(MotionEvent event) {
        GlobalLogger.INSTANCE.info(TAG, "getSecondaryViewPosition " + ToolbarPositionHelper.getInstance().getSecondaryViewPosition());
        // A positive secondary position skips dispatch and reports the touch as handled.
        if (ToolbarPositionHelper.getInstance().getSecondaryViewPosition() <= 0) {
            List<IAngleView> dispatch = new ArrayList<>();
            for (IAngleView iAngleView : list) {
                if (iAngleView.onToolbarDispatchTouch(event)) {
                    currentIAngleView = iAngleView;
                    iAngleView.onClick();
                } else {
                    dispatch.add(iAngleView);
                }
            }
            // Unclicking happens only when some views claimed the touch and some did not; with
            // none or all claiming, or an empty list, the method returns false.
            if (dispatch.size() != 0 && dispatch.size() != list.size()) {
                for (IAngleView iAngleView : dispatch) {
                    iAngleView.onUnClick();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public boolean onDoubleTouch(MotionEvent event) {
        if (currentIAngleView != null) {
            return currentIAngleView.onDoubleTouch(event);
        }
        return false;
    }

    /**
     * 360动画开启、转向启动且非倒车时默认显示3D视图，否则使用传入的或历史记录中的命令；倒车时不切换视图
     */
    public void setDefaultAngleView(boolean is360Animation, CmdResBean lastBean) {
        CmdResBean bean = lastBean;
        // 根据360开与关的状态动态变更首次初始化默认实图
        if (is360Animation && ViewSettingImpl.getInstance().getSteeringStart()
                && CarStatusImpl.getInstance().getCarGear() == CarGear.UN_REVERSE) {
            // A fresh T3DAngleView is built only to read its first bean.
            bean = new T3DAngleView().getBean().get(0);
        } else if (bean == null) {
            bean = CmdHistoryHelper.getLastBean();
        }
        GlobalLogger.INSTANCE.info(TAG, "setDefaultAngleView is360Animation=" + is360Animation +
                ", lastBean=" + bean);
        // The earlier check needs UN_REVERSE, so a gear that is neither value skips the 3D default
        // yet still lets the chosen bean be applied here.
        if (CarStatusImpl.getInstance().getCarGear() != CarGear.REVERSE) {
            onClick(bean);
        } else {
            GlobalLogger.INSTANCE.warn(TAG, "Is reverse gear, no other view can be set.");
        }
    }

    public void setPreview(ViewGroup preview) {
        this.mPreview = preview;
    }
}
