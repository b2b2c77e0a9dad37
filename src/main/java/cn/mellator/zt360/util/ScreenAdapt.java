/*
 * Configures AutoSize from the real device size. adapt chooses width- or height-based scaling and
 * a design size in dp from the screen's aspect ratio. globalBaseOnWidth and globalDesignInDp test
 * the same cases in the same order, so a change to one must be made to the other.
 */
package cn.mellator.zt360.util;

import app.log.GlobalLogger;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 屏幕适配，基于AutoSize框架
 * 根据屏幕宽高比判断基于宽度或高度适配
 */
public final class ScreenAdapt {

    private static final String TAG = "ScreenAdapt";

    /**
     * Single static instance through which callers reach the Companion methods.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void adapt() {
            GlobalLogger.INSTANCE.info(TAG, "adapt", new Object[0]);
            // 以APP实际屏幕为准
            AutoSizeConfig.getInstance().setUseDeviceSize(true);
            if (globalBaseOnWidth()) {
                AutoSizeConfig.getInstance().setBaseOnWidth(true).setDesignWidthInDp(globalDesignInDp());
            } else {
                AutoSizeConfig.getInstance().setBaseOnWidth(false).setDesignHeightInDp(globalDesignInDp());
            }
        }

        public final boolean globalBaseOnWidth() {
            int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
            int screenHeight = AutoSizeConfig.getInstance().getScreenHeight();
            boolean vertical = AutoSizeConfig.getInstance().isVertical();
            boolean baseOnWidth = false;
            // Ratio above 2.2 with at least 1280 px width scales by height. Otherwise portrait, or
            // a ratio up to 1.6, scales by width, and any other landscape scales by height.
            // Example: 1920×720 gives 2.67, so it scales by height.
            if ((screenWidth * 1.0F / screenHeight) > (2.2) && screenWidth >= 1280) {
                baseOnWidth = false;
            } else if (vertical) {
                baseOnWidth = true;
            } else if ((screenWidth * 1.0F / screenHeight) <= (1.6)) {
                baseOnWidth = true;
            }
            return baseOnWidth;
        }

        public final int globalDesignInDp() {
            int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
            int screenHeight = AutoSizeConfig.getInstance().getScreenHeight();
            boolean vertical = AutoSizeConfig.getInstance().isVertical();
            int designInDp = 600;
            // Examples: 1920×720 is wide with height ≥ 480, giving 600; 1280×400 (ratio 3.2) gives
            // 480; portrait gives 768; 1280×800 (ratio exactly 1.6) gives 1024; 1920×1080 (1.78)
            // gives 600.
            if ((screenWidth * 1.0F / screenHeight) > 2.2 && screenWidth >= 1280) {
                if (screenHeight < 480) {
                    designInDp = 480;
                } else {
                    designInDp = 600;
                }
            } else if (vertical) {
                designInDp = 768;
            } else if ((screenWidth * 1.0F / screenHeight) <= (1.6)) {
                designInDp = 1024;
            } else {
                designInDp = 600;
            }
            return designInDp;
        }

    }

}
