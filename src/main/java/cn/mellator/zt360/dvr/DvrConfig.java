/*
 * Holds process-wide static recorder settings: the device model and recording resolution set
 * through setters, a smooth-mode flag, the screen size read from the default display, and a cached
 * rotation value read from a system property. configureResolutionPixel turns the current width and
 * height into a screen index by matching ScreenPixel presets, and onConfigurationChanged forwards
 * size changes as a CMD. The is* queries read these fields directly, so their answers depend on
 * which setters and configure calls have already run.
 */
package cn.mellator.zt360.dvr;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import app.log.GlobalLogger;

import cn.mellator.zt360.bean.CMD;
import cn.mellator.zt360.camera.Device;
import cn.mellator.zt360.camera.Resolution;
import cn.mellator.zt360.common.DVRApplication;

import com.quamedex.bases.system.SystemProperties;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class DvrConfig {
    public static final int CAMERA_1080P_25FPS = 2;
    public static final int CAMERA_1080P_30FPS = 3;
    public static final int CAMERA_720P_25FPS = 0;
    public static final int CAMERA_720P_30FPS = 1;
    private static final String TAG = "DvrConfig";
    public static final int TS10_CAMERA_720P_25FPS = 4;
    public static final int TS10_CAMERA_720P_30FPS = 5;
    /**
     * Default recording resolution until setDvrResolution replaces it; is1080P and is1080pSmooth
     * compare against it by identity.
     */
    private static Resolution dvrResolution = Resolution.P_720;
    /**
     * Default device until setDvrSupportDevice runs; passing null makes every device check return
     * false.
     */
    private static Device dvrSupportDevice = Device.T5;
    private static boolean enableSmoothMode = false;
    /**
     * Cached rotation value where -1 means not yet known, so isRotationScreen re-reads the system
     * property while it stays negative.
     */
    private static int screenType = -1;
    /**
     * Read once when the class loads, so DVRApplication.getInstance() must already return the
     * application by then; -1 if there is no window service, and afterwards only
     * onConfigurationChanged updates it.
     */
    public static int width = getScreenWidth();
    public static int height = getScreenHeight();
    /**
     * Stays 0, the 1024x600 slot, until configureResolutionPixel matches a known size; an
     * unmatched size keeps the earlier value.
     */
    private static int resolutionIndex = 0;

    /**
     * Compares the stored width and height against the presets in fixed order, using indices 0 to
     * 9 and 20 to 27. Example: width 1280 and height 720 match the second preset, so the index
     * becomes 1 and is1280x720 turns true.
     */
    public static void configureResolutionPixel(Context context) {
        GlobalLogger.INSTANCE.info(TAG, new StringBuilder("width=").append(width).append(", height=").append(height).toString());
        ScreenPixel screenPixel = new ScreenPixel(width, height);
        if (screenPixel.equals(ScreenPixel.createWith1024x600())) {
            resolutionIndex = 0;
        } else if (screenPixel.equals(ScreenPixel.createWith1280x720())) {
            resolutionIndex = 1;
        } else if (screenPixel.equals(ScreenPixel.createWith1280x480())) {
            resolutionIndex = 2;
        } else if (screenPixel.equals(ScreenPixel.createWith1280x800())) {
            resolutionIndex = 3;
        } else if (screenPixel.equals(ScreenPixel.createWith1920x720())) {
            resolutionIndex = 4;
        } else if (screenPixel.equals(ScreenPixel.createWith1920x860())) {
            resolutionIndex = 5;
        } else if (screenPixel.equals(ScreenPixel.createWith1920x1080())) {
            resolutionIndex = 6;
        } else if (screenPixel.equals(ScreenPixel.createWith2000x1200())) {
            resolutionIndex = 7;
        } else if (screenPixel.equals(ScreenPixel.createWith1600x720())) {
            resolutionIndex = 8;
        } else if (screenPixel.equals(ScreenPixel.createWith1920x1200())) {
            resolutionIndex = 9;
        } else if (screenPixel.equals(ScreenPixel.createWith768x1024())) {
            resolutionIndex = 20;
        } else if (screenPixel.equals(ScreenPixel.createWith800x1280())) {
            resolutionIndex = 21;
        } else if (screenPixel.equals(ScreenPixel.createWith1080x1920())) {
            resolutionIndex = 22;
        } else if (screenPixel.equals(ScreenPixel.createWith960x1280())) {
            resolutionIndex = 23;
        } else if (screenPixel.equals(ScreenPixel.createWith768x720())) {
            resolutionIndex = 24;
        } else if (screenPixel.equals(ScreenPixel.createWith768x880())) {
            resolutionIndex = 25;
        } else if (screenPixel.equals(ScreenPixel.createWith800x1100())) {
            resolutionIndex = 26;
        } else if (screenPixel.equals(ScreenPixel.createWith1080x1650())) {
            resolutionIndex = 27;
        } else {
            // No preset matched, so resolutionIndex keeps its previous value and only a warning is
            // logged.
            GlobalLogger.INSTANCE.warn(TAG, new StringBuilder("not support resolution ").append(screenPixel.toString()).toString());
        }
    }

    public static Resolution getDvrResolution() {
        return dvrResolution;
    }

    public static Device getDvrSupportDevice() {
        return dvrSupportDevice;
    }

    /**
     * Reads the raw value of persist.sf.forcerotation, passing "-1" as the fallback.
     */
    public static String getForceRotationType() {
        return SystemProperties.get("persist.sf.forcerotation", "-1");
    }

    public static int getScreenHeight() {
        // Asks the application for the window service and reads the default display size; returns
        // -1 when the service is null.
        WindowManager windowManager = (WindowManager) DVRApplication.getInstance().getSystemService("window");
        if (windowManager == null) {
            return -1;
        }
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);
        return screenSize.y;
    }

    public static int getScreenResolutionIndex() {
        return resolutionIndex;
    }

    public static int getScreenWidth() {
        WindowManager windowManager = (WindowManager) DVRApplication.getInstance().getSystemService("window");
        if (windowManager == null) {
            return -1;
        }
        Point screenSize = new Point();
        windowManager.getDefaultDisplay().getSize(screenSize);
        return screenSize.x;
    }

    public static boolean is1024x600() {
        return 0 == resolutionIndex;
    }

    public static boolean is1080P() {
        return getDvrResolution() == Resolution.P_1080;
    }

    public static boolean is1080pSmooth() {
        return getDvrResolution() == Resolution.P_1080_SMOOTH;
    }

    public static boolean is1280x720() {
        return 1 == resolutionIndex;
    }

    public static boolean isAllWinner() {
        return isT5() || isT7() || isT527();
    }

    public static boolean isEnableSmoothMode() {
        return enableSmoothMode;
    }

    /**
     * Returns true only for the value 3. A non-negative value is cached in screenType and later
     * calls skip the property, while "-1" or an empty string leaves it at -1, so the next call
     * reads again. A non-numeric value makes parseInt throw, which is printed and yields false.
     * Example: property "3" sets screenType to 3 and returns true from then on.
     */
    public static boolean isRotationScreen() {
        boolean rotated = false;
        try {
            if (screenType >= 0) {
                if (3 == screenType) {
                    rotated = true;
                }
                return rotated;
            }
            String forceRotationType = getForceRotationType();
            if (!TextUtils.isEmpty(forceRotationType)) {
                screenType = Integer.parseInt(forceRotationType);
            }
            if (3 == screenType) {
                rotated = true;
            }
            return rotated;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isT5() {
        return dvrSupportDevice == Device.T5;
    }

    public static boolean isT527() {
        return dvrSupportDevice == Device.T527;
    }

    public static boolean isT7() {
        return dvrSupportDevice == Device.T7;
    }

    public static boolean isTQ919() {
        return dvrSupportDevice == Device.TQ919;
    }

    /**
     * TS10 counts here only on API level 29; the same device on API 31 is reported by isTs10s
     * instead, and on other levels by neither.
     */
    public static boolean isTs10() {
        return dvrSupportDevice == Device.TS10 && Build.VERSION.SDK_INT == 29;
    }

    /**
     * Also true for the isTs10s case, not only TS10 and TS18.
     */
    public static boolean isTs10OrTs18() {
        return isTs10() || isTs18() || isTs10s();
    }

    public static boolean isTs10s() {
        return dvrSupportDevice == Device.TS10S || (dvrSupportDevice == Device.TS10 && Build.VERSION.SDK_INT == 31);
    }

    public static boolean isTs18() {
        return dvrSupportDevice == Device.TS18;
    }

    /**
     * Ignores sizes with either side equal to 1 or equal to the stored size; otherwise sends CMD
     * 89 with width in the upper 16 bits and height in the lower 16, then stores the size.
     * Example: 1280x720 packs to (1280 << 16) + 720 = 83886800. resolutionIndex is not recomputed
     * here.
     */
    public static void onConfigurationChanged(int newWidth, int newHeight) {
        GlobalLogger.INSTANCE.info(TAG, "newWidth " + newWidth + " newHeight " + newHeight);
        if (!(newWidth == 1 || newHeight == 1 || (newWidth == width && newHeight == height))) {
            GlobalLogger.INSTANCE.info(TAG, "view change");
            new CMD(89, (newWidth << 16) + newHeight).send();
            width = newWidth;
            height = newHeight;
        }
    }

    public static void setDvrResolution(Resolution stream) {
        dvrResolution = stream;
    }

    public static void setDvrSupportDevice(Device dvrSupportDevice) {
        DvrConfig.dvrSupportDevice = dvrSupportDevice;
    }

    public static void setEnableSmoothMode(boolean enableSmoothMode) {
        DvrConfig.enableSmoothMode = enableSmoothMode;
    }

    @Target({ElementType.FIELD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface CameraType {
    }
}
