package cn.mellator.zt360.util.tw;

import cn.mellator.zt360.dvr.DvrConfig;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

import app.log.GlobalLogger;

public class TWXUtils {
    private static final String NODE_POWERON = "/sys/devices/tp9930/poweron";

    public static final String NODE_SMOOTH = "/sys/devices/tp9930/half1080";

    //读取摄像头上电节点判断摄像头是否关闭
    public static boolean isCameraClosed() {
        // Only a value of 1 means open. Closed is reported when FileUtils.isFileExists(NODE_POWERON) is false, when
        // the read fails (0), or for any other value.
        int cameraPower = 1;
        if (FileUtils.isFileExists(NODE_POWERON)) {
            cameraPower = SysClassNode.getIntSysClassNode(NODE_POWERON);
            if (cameraPower == 0)
                return true;
            else if (cameraPower == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 读设备平滑模式状态 /sys/devices/tp9930/half1080
     *
     */
    public static boolean isEnableSmoothMode(){
        // True only when FileUtils.isFileExists passes and the node reads exactly 1. A failed read gives 0, so off.
        return FileUtils.isFileExists(NODE_SMOOTH)&&SysClassNode.getIntSysClassNode(NODE_SMOOTH)==1;
    }

    //设备是否开启倒车
    public static boolean isOpenFastBack() {
        // There is no FileUtils.isFileExists check here. A failed read gives 0, so false.
        boolean fastBack = SysClassNode.getIntSysClassNode("/sys/class/tw/misc/reverse_gpio") == 1;
        return fastBack;
    }

    //设备是全景360
    public static boolean isStart360to1() {
        boolean start360 = SysClassNode.getIntSysClassNode("/sys/class/car_reverse/start360") == 1;
        return start360;
    }

    private static final String TAG = "TWXUtils";

    public static boolean readDeviceSmoothMode(){
        boolean modeNew=isEnableSmoothMode();

        String s="smooth mode="+modeNew;
        GlobalLogger.INSTANCE.debug(TAG, s, new Object[0]);

        // Keeps DvrConfig in step with the value just read from the node.
        DvrConfig.setEnableSmoothMode(modeNew);
        return modeNew;
    }

    public static void writeSmoothMode(boolean smooth){
        // Without a passing FileUtils.isFileExists check, nothing is written and no error is raised.
        if(FileUtils.isFileExists(NODE_SMOOTH)){
            BufferedSink sink= null;
            try {
                sink = Okio.buffer(Okio.sink(new File(NODE_SMOOTH)));
                if(smooth){
                    sink.writeUtf8("1");
                }else {
                    sink.writeUtf8("0");
                }
                sink.flush();
                sink.close();

                String s = String.format("smooth write=" + (smooth ? "1" : "0"));
                GlobalLogger.INSTANCE.debug(TAG, s, new Object[0]);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (sink != null) {
                    try {
                        sink.close();
                    } catch (IOException ignored) {
                    }
                }
            }

        }
    }
}
