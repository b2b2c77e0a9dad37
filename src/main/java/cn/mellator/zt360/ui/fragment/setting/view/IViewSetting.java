/*
 * Declares the view-related settings as plain setter and getter pairs instead of IValue holders,
 * so callers change and read each item through two separate methods. On/off switches use boolean.
 * Choices such as turn mode, hand-drive mode, left/right view type, the stay times, standby time,
 * bottom picture, radar style and track style use int, and this interface does not define what
 * those int codes mean. Getter prefixes vary, and a getter's name does not always match its
 * setter.
 */
package cn.mellator.zt360.ui.fragment.setting.view;

/**
 * view 相关设置项
 */
public interface IViewSetting {

    /**
     * 视角切换动画
     */
    void setViewSwitchAnimation(boolean b);

    /**
     * This and isViewFollowSteeringWheel are the only getters here that use the is prefix.
     */
    boolean isViewSwitchAnimation();

    /**
     * 视图跟随方向盘
     */
    void setViewFollowSteeringWheel(boolean b);

    boolean isViewFollowSteeringWheel();

    /**
     * 转向灯开启自动切换视图
     */
    void setSteeringStart(boolean b);

    boolean getSteeringStart();

    /**
     * 转弯自动切换视图
     */

    void setTurnTo(int i);

    int getTurnTo();

    /**
     * 切换左右手驾驶
     */
    void setSwitchLeftRightHandDrive(int i);

    /**
     * Read side of setSwitchLeftRightHandDrive, even though the names differ.
     */
    int getLeftRightHandDriveMode();

    /**
     * 切换左右视图
     */
    void setLRViewType(int i);

    int getLRViewType();

    /**
     * 倒车回到前视
     */
    void setBackToFrontView(boolean b);

    boolean getBackToFrontView();

    /**
     * 胎压显示开关
     */
    void setTirePressureDisplaySwitch(boolean b);

    boolean getTirePressureDisplaySwitch();

    /**
     * 转向灯视图停留时间
     */
    void setTurnViewStayTime(int i);

    /**
     * Stay times are ints with no unit fixed here; DisplayStayTime in this package lists values in
     * milliseconds.
     */
    int getTurnViewStayTime();

    /**
     * 雷达视图停留时间
     */
    void setRadarViewStayTime(int i);

    int getRadarViewStayTime();

    /**
     * 倒车视图停留时间
     */
    void setReverseViewStayTime(int i);

    int getReverseViewStayTime();

    /**
     * 应急视图停留时间
     */
    void setEmergencyViewStayTime(int i);

    int getEmergencyViewStayTime();

    /**
     * 画中画模式开关
     */
    void setPicInPicSwitch(boolean b);

    boolean getPicInPicSwitch();

    /**
     * 待机时长
     */
    void setStandbyTime(int i);

    /**
     * Standby time is another int whose meaning is left to the implementation.
     */
    int getStandbyTime();

    /**
     * 触屏唤醒
     */
    void setWeakUp(boolean b);

    boolean getWeakUp();

    /**
     * 亮度调节开关
     */
    void setBrightnessAdjustmentSwitch(boolean b);

    boolean getBrightnessAdjustmentSwitch();

    /**
     * 双闪打开前视图
     */
    void setDoubleFlashFront(boolean b);

    boolean getDoubleFlashFront();

    /**
     *双闪打开带停拖车辆提醒
     */
    void setDoubleFlash(boolean b);

    boolean getDoubleFlash();

    /**
     *底部图片
     */
    void setBottomPicture(int i);

    int getBottomPicture();

    /**
     *后视镜显示开关
     */
    void setBackViewMirrorSwitch(boolean b);

    boolean getBackViewMirrorSwitch();

    /**
     *全景悬浮窗显示开关
     */
    void setPanoramicFloatWindow(boolean b);

    boolean getPanoramicFloatWindow();

    /**
     *雷达显示开关
     */
    void setRadar(boolean b);

    boolean getRadar();

    /**
     *雷达样式
     */
    void setRadarStyle(int i);

    int getRadarStyle();

    /**
     *车道线开关
     */
    void setFrontTrackLine(boolean b);

    boolean getFrontTrackLine();

    /**
     *倒车视图显示轨迹线
     */
    void setBackTrackLine(boolean b);

    boolean getBackTrackLine();

    /**
     *倒车视图标尺线
     */
    void setBackRulerLine(boolean b);

    boolean getBackRulerLine();

    /**
     *轨迹样式
     */
    void setTrackStyle(int i);

    int getTrackStyle();

    /**
     *安全距离提醒线
     */
    void setCarRedWarningLine(boolean b);

    boolean getCarRedWarningLine();
}
