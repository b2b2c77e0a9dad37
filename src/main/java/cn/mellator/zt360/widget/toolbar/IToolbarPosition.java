/*
 * Holds a toolbar position from ToolbarPosition and can switch back to the previous one.
 */
package cn.mellator.zt360.widget.toolbar;

public interface IToolbarPosition {
    /**
     * 设置当前坐标
     */
    void setPosition(@ToolbarPosition int position);

    /**
     * 获取当前坐标
     */
    @ToolbarPosition
    int getPosition();

    /**
     * 切换成上一次的坐标
     */
    void switchPreviousPosition();
}
