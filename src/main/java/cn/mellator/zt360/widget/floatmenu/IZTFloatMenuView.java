package cn.mellator.zt360.widget.floatmenu;

/**
 * 浮动菜单回调接口
 *
 */
public interface IZTFloatMenuView {

    /**
     * hide view
     */
    void hideView();

    /**
     * 点击公共设置
     */
    void onClickCommon();

    /**
     * 点击文件管理
     */
    void onClickFile();

    /**
     * 点击我的爱车
     */
    void onClickMyCar();

    /**
     * 点击项目设置
     */
    void onClickProject();

    /**
     * 显示项目设置窗口
     */
    void showProjectDialog();

    /**
     * 隐藏项目设置窗口
     */
    void dismissProjectDialog();

}
