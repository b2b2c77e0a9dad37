/*
 * Stand-in for AndroidAutoSize (me.jessyan:autosize), written from this project's calls:
 * RecordActivity calls autoConvertDensityOfGlobal(activity) when entering and leaving freeform.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Rewrites the density of an activity's resources (and its application's) so that the design size
 * in dp spans the screen on the configured axis: density = screen px / design dp.
 */
public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.initFrom(activity);
        convert(activity.getResources());
        Resources appResources = activity.getApplication() != null
                ? activity.getApplication().getResources() : null;
        if (appResources != null && appResources != activity.getResources()) {
            convert(appResources);
        }
    }

    /**
     * Sets density, scaled density (keeping the font scale) and densityDpi on the resources'
     * DisplayMetrics. Does nothing while the design size of the chosen axis is unknown.
     */
    static void convert(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        config.rememberInitial(metrics);
        int designDp = config.isBaseOnWidth() ? config.getDesignWidthInDp() : config.getDesignHeightInDp();
        int screenPx = config.isBaseOnWidth() ? config.getScreenWidth() : config.getScreenHeight();
        if (designDp <= 0 || screenPx <= 0) {
            return;
        }
        float density = screenPx * 1.0f / designDp;
        float fontScale = config.getInitDensity() > 0
                ? config.getInitScaledDensity() / config.getInitDensity() : 1f;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
