package cn.mellator.zt360.widget.toolbar.angleview;

import android.view.MotionEvent;
import android.view.View;

import cn.mellator.zt360.bean.CmdResBean;

import java.util.List;

/**
 * 视角接口
 */

public interface IAngleView extends ITouchEvent {

    /**
     * 包含某个命令
     *
     * @param cmdResBean 传递不传CR,是否存在于该对象中
     * @return 传递不传CR,是否存在于该对象中
     */
    boolean contain(CmdResBean cmdResBean);

    /**
     * 获取命令
     *
     * @return 要点击的命令
     */
    CmdResBean getCmdResBean();

    /**
     * 获取注册命令
     *
     * @return 注册命令
     */
    List<CmdResBean> getBean();

    /**
     * 获取视图
     *
     * @return 获取视图
     */
    View getView();

    /**
     * 设置视图
     *
     * @param view 要设置的视图
     */
    void setView(View view);

    /**
     * 点击
     */
    void onClick();

    /**
     * 被点击到
     *
     * @param cmdResBean CR指令
     */
    void onClick(CmdResBean cmdResBean);

    /**
     * 取消点击
     */
    void onUnClick();

    /**
     * 获取到toolbar位置
     * @return toolbar位置
     */
    int getToolbarPosition();

    /**
     * 获取当前需要发送的命令
     * @return 获取当前需要发送的命令
     */
    CmdResBean getCurrentCmdResBean();
    /**
     * 双击事件的处理
     * @param e 事件
     * @return 是否消耗
     */
    boolean onDoubleTouch(MotionEvent e);
}
