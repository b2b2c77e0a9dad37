/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this project's calls:
 * ScreenAdapt sets the design size and the base axis, BaseActivity and RecordActivity set and read
 * the screen size and ask whether the screen is vertical.
 */
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Process-wide settings: the design size in dp, which axis it is based on, and the screen size in
 * pixels that the density is worked out from.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private int designWidthInDp;
    private int designHeightInDp;
    private boolean baseOnWidth = true;
    private boolean useDeviceSize;
    private int screenWidth;
    private int screenHeight;
    /** Density and scaled density before any change, to keep the user's font scale. */
    private float initDensity;
    private float initScaledDensity;
    private boolean metaDataRead;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public boolean isUseDeviceSize() {
        return useDeviceSize;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    /** Screen width in px; read from the system display when nobody has set it yet. */
    public int getScreenWidth() {
        if (screenWidth <= 0) {
            screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /** Screen height in px; read from the system display when nobody has set it yet. */
    public int getScreenHeight() {
        if (screenHeight <= 0) {
            screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    /** True when the screen is taller than it is wide. */
    public boolean isVertical() {
        return getScreenHeight() > getScreenWidth();
    }

    /**
     * Fills what nobody set from the context: the screen size (the whole display when
     * useDeviceSize is on) and the design size from the manifest meta-data
     * "design_width_in_dp" / "design_height_in_dp", if present.
     */
    void initFrom(Context context) {
        if (screenWidth <= 0 || screenHeight <= 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null && useDeviceSize) {
                wm.getDefaultDisplay().getRealMetrics(metrics);
            } else if (wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            } else {
                metrics = context.getResources().getDisplayMetrics();
            }
            if (screenWidth <= 0) screenWidth = metrics.widthPixels;
            if (screenHeight <= 0) screenHeight = metrics.heightPixels;
        }
        if (!metaDataRead) {
            metaDataRead = true;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null) {
                    if (designWidthInDp <= 0) designWidthInDp = meta.getInt("design_width_in_dp", 0);
                    if (designHeightInDp <= 0) designHeightInDp = meta.getInt("design_height_in_dp", 0);
                }
            } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
                // no meta-data: the design size stays as set in code
            }
        }
    }

    /** Remembers the unchanged density of the first metrics seen. */
    void rememberInitial(DisplayMetrics metrics) {
        if (initDensity == 0f) {
            initDensity = metrics.density;
            initScaledDensity = metrics.scaledDensity;
        }
    }

    float getInitDensity() {
        return initDensity;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }
}
