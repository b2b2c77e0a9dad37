/*
 * Source-retained IntDef that limits toolbar position ints to these ten constants; lint checks
 * them and the annotation is gone at runtime.
 */
package cn.mellator.zt360.widget.toolbar;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The values 1 to 10 are each used once but are not declared in numeric order, so code must
 * compare the constants and not their place in this list.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ToolbarPosition.P_3D,
        ToolbarPosition.P_TOP,
        ToolbarPosition.P_2D_FS,
        ToolbarPosition.P_FRONT_REAR_FULLSCREEN,
        ToolbarPosition.P_LEFT,
        ToolbarPosition.P_BACK,
        ToolbarPosition.P_RIGHT,
        ToolbarPosition.P_SHOP,
        ToolbarPosition.P_MENU,
        ToolbarPosition.P_NARROW})
public @interface ToolbarPosition {
    /**
     * 360/小地图
     */
    int P_3D = 1;

    /**
     * 顶部全景视图
     */
    int P_TOP = 2;

    /**
     * 2D
     */
    int P_2D_FS = 9;

    /**
     * 前后视全屏
     */
    int P_FRONT_REAR_FULLSCREEN = 10;

    /**
     * 左侧
     */
    int P_LEFT = 3;

    /**
     * 后视
     */
    int P_BACK = 5;

    /**
     * 右侧视图
     */
    int P_RIGHT = 4;

    /**
     * 商店
     */
    int P_SHOP = 7;

    /**
     * 菜单
     */
    int P_MENU = 8;

    /**
     * 缩窄
     */
    int P_NARROW = 6;
}
