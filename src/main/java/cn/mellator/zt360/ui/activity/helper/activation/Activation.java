/*
 * Lists the outcomes an activation check can report.
 */
package cn.mellator.zt360.ui.activity.helper.activation;

public enum Activation {
    /**
     * 激活了
     */
    ACTIVATE,
    /**
     * 未激活
     */
    UN_ACTIVATE,
    /**
     * 无网络
     */
    NO_NETWORK,
    /**
     * 其他情况
     */
    OTHER
}
