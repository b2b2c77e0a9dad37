/*
 * Startup task for the DVR side of the app, run as one sequence in init. readCurrentDevice stores
 * the Device matching Build.MODEL in DvrConfig. readCameraConfig branches on DvrConfig.isTs10 and
 * isTs10s to choose which TVD node to read and how to map its value to a resolution. After that,
 * the start360 node, the watermark switch and remote control registration are handled, each
 * independent of the chosen resolution.
 */
package cn.mellator.zt360.util.alpha;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.tw.john.TWUtil;

import app.log.GlobalLogger;
import app.util.CommonUtils;

import cn.mellator.zt360.camera.Device;
import cn.mellator.zt360.camera.Resolution;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.helper.alpha.AbsTask;
import cn.mellator.zt360.live.RemoteControlManager;
import cn.mellator.zt360.service.LocationIntentService;
import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;
import cn.mellator.zt360.util.tw.SysClassNode;
import cn.mellator.zt360.util.tw.TWCS;
import cn.mellator.zt360.util.tw.TWXUtils;

import com.alibaba.android.alpha.Task;

/**
 * Startup task that detects the device model, chooses the DVR resolution from the TVD node, writes
 * the start360 node and the watermark switch, and registers remote control.
 */
public class AppDvrTask extends AbsTask {
    private static final String TAG = "AppDvrTask";

    public AppDvrTask(String nodeName, Application application) {
        super(nodeName, application);
    }

    public static Task createTask(Application application) {
        return new AppDvrTask("AppDvrTask", application);
    }

    /**
     * setup current phone model
     */
    private void readCurrentDevice() {
        String model = Build.MODEL;
        GlobalLogger.INSTANCE.info(TAG, "readCurrentDevice = " + model, new Object[0]);
        // An empty model is logged as an error but the loop still runs, and it matches only a
        // Device whose model list contains the empty string.
        if (TextUtils.isEmpty(model)) {
            CommonUtils.logError(TAG, "readCurrentDevice = " + model, new IllegalArgumentException("not support device " + model));
        }
        // The first Device in declaration order whose model list contains the model wins; later
        // matches are ignored.
        for (Device device : Device.values()) {
            if (device.getModels().contains(model)) {
                GlobalLogger.INSTANCE.info(TAG, "readCurrentDevice = " + device, new Object[0]);
                DvrConfig.setDvrSupportDevice(device);
                return;
            }
        }
        // Reached only when no Device matched; the error is logged, nothing is thrown, and this
        // method sets no device.
        CommonUtils.logError(TAG, "readCurrentDevice = " + model, new IllegalArgumentException("not support device " + model));
    }

    private void readScreenResolution(Context context) {
        DvrConfig.configureResolutionPixel(context);
    }

    /**
     * setup smooth mode
     *
     * @return did support smooth
     */
    private boolean readDeviceSmoothMode() {
        boolean isS = TWXUtils.isEnableSmoothMode();
        GlobalLogger.INSTANCE.info(TAG, "smooth mode=" + isS, new Object[0]);
        DvrConfig.setEnableSmoothMode(isS);
        return isS;
    }

    private void readCameraConfig() {
        // TS10 and TS10s read their own TVD node; any value other than 2 to 5 leaves the DVR
        // resolution unchanged by this method.
        if (DvrConfig.isTs10s() || DvrConfig.isTs10()) {
            int resolution = SysClassNode.getTvdResolutionByTs10();
            GlobalLogger.INSTANCE.info(TAG, "ts10 tvdResolution=" + resolution, new Object[0]);
            switch (resolution) {
                case 2:
                case 3: {
                    // For TS10, values 2 and 3 always give 1080 smooth. TS10s follows
                    // persist.zt360.half1080 instead: only 1 selects smooth, and an unset property
                    // reads as 0xff and gives plain 1080.
                    if (DvrConfig.isTs10()) {
                        DvrConfig.setDvrResolution(Resolution.P_1080_SMOOTH);
                    } else {
                        int s = SystemProperties.getInt("persist.zt360.half1080", 0xff);
                        GlobalLogger.INSTANCE.info(TAG, "persist.speed.360 =" + s);

                        if (s == 1) {
                            DvrConfig.setDvrResolution(Resolution.P_1080_SMOOTH);
                        } else {
                            DvrConfig.setDvrResolution(Resolution.P_1080);
                        }
                    }
                }
                break;
                case 4:
                case 5: {
                    DvrConfig.setDvrResolution(Resolution.P_720);
                }
                break;
                default:
                    break;
            }
        } else {
            int resolution = SysClassNode.getTvdResolution();
            GlobalLogger.INSTANCE.info(TAG, "tvdResolution=" + resolution, new Object[0]);
            // Other devices: 0 or 1 gives 720p, 2 or 3 gives 1080p, and any other value falls back
            // to 720p, so this path always sets a resolution.
            switch (resolution) {
                case 0:
                case 1: {
                    DvrConfig.setDvrResolution(Resolution.P_720);
                }
                break;

                case 3:
                case 2:
                    // 开启平滑模式
                    int s = SystemProperties.getInt("persist.zt360.half1080", 0xff);
                    if (s == 1) {
                        writeDeviceSmoothMode(true);
                        DvrConfig.setDvrResolution(Resolution.P_1080_SMOOTH);// handle smooth mode
                    } else {
                        writeDeviceSmoothMode(false);
                        DvrConfig.setDvrResolution(Resolution.P_1080);// not support smooth mode
                    }
                    break;
                default:
                    DvrConfig.setDvrResolution(Resolution.P_720);
                    break;
            }
        }
    }

    /**
     * write mode to TW
     */
    private void writeDeviceSmoothMode(boolean isEnable) {
        TWXUtils.writeSmoothMode(isEnable);
    }

    private void writeStart360Node() {
        // Jf channel devices skip this node write entirely.
        if (ChannelUtils.Companion.isJfChannel()) {
            return;
        }

        TWUtil util = TWCS.open();
        if (util != null) {
            // The write is sent only when TWCS.open returned a handle and fast back is not open;
            // otherwise nothing is written.
            if (!TWXUtils.isOpenFastBack()) {
                util.write(40730, 1, 0, "rwrite /sys/class/car_reverse/start360 1");
            }
        }
    }

    private void writeWaterMarker() {
        // Writes the stored watermark switch to the DVR, which starts with the watermark off.
        VideoSettingImpl setting = VideoSettingImpl.getInstance();
        setting.sendWaterMark(setting.waterMarker().getValue());
    }

    @Override
    public void init(Application application) {
        LocationIntentService.startActionStart(application);
        readCurrentDevice();
        // Runs after readCurrentDevice, so the isTs10 and isTs10s checks are made once the matched
        // device has been stored.
        readCameraConfig();
        writeStart360Node();
        writeWaterMarker();
        RemoteControlManager.Companion.get().register();
        GlobalLogger.INSTANCE.info(TAG, "init: AppDvrTask end", new Object[0]);
    }

    public AppDvrTask(String nodeName, int threadPriority, Application application) {
        super(nodeName, threadPriority, application);
    }

    public AppDvrTask(String nodeName, boolean executeInUiThread, Application application) {
        super(nodeName, executeInUiThread, application);
    }
}
