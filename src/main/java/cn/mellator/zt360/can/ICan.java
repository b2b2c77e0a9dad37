package cn.mellator.zt360.can;

/**
 * CAN 接口
 *
 */
public interface ICan {

    /**
     * gps
     */
    void onGps(int gps);

    /**
     * 前雷达
     */
    void onFRadar(int r1, int r2, int r3, int r4);

    /**
     * 后雷达
     */
    void onRRadar(int r1, int r2, int r3, int r4);

    /**
     * 方向盘角度
     */
    void onAngle(int r);

    /**
     * MCU
     */
    void onMCU(int r1, int r2);

    /**
     * 左右倒车
     */
    void onLRReverse(int r);

    /**
     * 倒车
     */
    void onReverse(int r);

    /**
     * 车门状态
     */
    void onDoor(boolean door1, boolean door2, boolean door3, boolean door4, boolean door5, boolean door6);

    /**
     * ACC状态
     */
    void onAcc(boolean acc);

}
