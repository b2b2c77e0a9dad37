/*
 * Callbacks a toolbar host implements for each button's click or long press, plus access to the
 * command bean the toolbar currently shows and ways to reload it or the previous one; it extends
 * Cancellable.
 */
package cn.mellator.zt360.widget.toolbar;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.ui.activity.helper.Cancellable;

public interface IToolbar extends Cancellable {
    void onClickBackView();

    void onClickLeftView();

    void onClickRightView();

    void onClickTopView();

    void onLongClick3DView();

    void onClickNarrowView();

    void onClick3DView();

    void onClickShopView();

    void onClickTakePhoto();

    void onClickLogoView();

    void onClickMenuView();

    void onReloadPreviousCmd();

    CmdResBean getCurrentCmdResBean();

    void setCmdResBean(CmdResBean resBean);

    /**
     * 通知当前View重新加载其展示的命令
     */
    void onLoadCurrentCmd();

}
