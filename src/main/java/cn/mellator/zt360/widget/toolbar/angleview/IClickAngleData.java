package cn.mellator.zt360.widget.toolbar.angleview;

import cn.mellator.zt360.bean.CmdResBean;

/**
 * 专门获取点击数据的接口
 */

public interface IClickAngleData {
    /**
     * 获取点击状态命令
     *
     * @return 点击状态
     */
    CmdResBean getClickCmdResBean();

    /**
     * 获取取消点击的状态
     *
     * @return 取消点击的状态
     */
    CmdResBean getUnClickCmdResBean();

    /**
     * 获取当前点击状态
     *
     * @return 当前点击状态
     */
    CmdResBean getCurrentCmdResBean();

    /**
     * 获取已经点击的命令
     *
     * @return 获取已经点击的命令
     */
    CmdResBean getClickedCmdResBean();

    /**
     * 设置命令Bean
     *
     * @param cmdResBean 要设置的命令Bean
     */
    void setCmdResBean(CmdResBean cmdResBean);
}
