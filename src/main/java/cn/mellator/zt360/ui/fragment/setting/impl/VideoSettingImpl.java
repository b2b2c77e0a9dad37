/*
 * Backs the video settings tab: each method returns a new IValue accessor that reads an SPHelper
 * key, often falling back to a device or DVRPreference default, and whose setter persists the
 * value and may mirror it to DVRPreference or post recording events through Constant.BusTag. A
 * lazily created singleton from getInstance() owns the only in-memory state, the watermark switch,
 * loaded from SPHelper when the instance is built. Setters for recorder, path and clarity drive
 * recording by posting start, stop or restart events; RecordManager is only queried for logging.
 */
package cn.mellator.zt360.ui.fragment.setting.impl;

import android.text.TextUtils;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.helper.UDiskHelper;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.fragment.setting.IValue;
import cn.mellator.zt360.ui.fragment.setting.VideoClarity;
import cn.mellator.zt360.ui.fragment.setting.view.IVideoSetting;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.SPHelper;
import cn.mellator.zt360.util.tw.TWXUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;

public class VideoSettingImpl implements IVideoSetting {

    private static final String sTag = "VideoSettingImpl";

    /**
     * These strings are the stored key names; changing one leaves values saved under the old name
     * unread.
     */
    private static final String S_KEY_VIDEO_TIME = "videoTime";
    private static final String S_KEY_VIDEO_SMOOTH = "videoSmooth";
    public static final String S_KEY_VIDEO_RECORDER = "videoRecorder";
    private static final String S_KEY_VIDEO_RECORD_TYPE = "videoRecordType";
    private static final String S_KEY_VIDEO_MUTE = "videoMute";
    private static final String S_KEY_VIDEO_LOCK = "videoLock";
    private static final String S_KEY_VIDEO_PATH = "videoPath";
    private static final String S_KEY_VIDEO_CLARITY = "videoClarity";

    private static volatile VideoSettingImpl instance;

    public static final String S_KEY_WATER_MARKER = "waterMarker";

    /**
     * Read once when the singleton is built, defaulting to DeviceHelper.supportWaterMarker() when
     * the key is absent; later reads use this field, not SPHelper.
     */
    private boolean waterMarkerSwitch = SPHelper.getBooleanValue(S_KEY_WATER_MARKER, DeviceHelper.supportWaterMarker());

    private VideoSettingImpl() {
    }


    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the second null check stops two threads from each creating one.
     */
    public static VideoSettingImpl getInstance() {
        if (instance == null) {
            synchronized (VideoSettingImpl.class){
                if (instance == null) {
                    instance = new VideoSettingImpl();
                }
            }
        }

        return instance;
    }


    @Override
    public IValue<Integer> videoTime() {
        return new IValue<Integer>() {
            @Override
            public Integer getValue() {
                // The stored key wins; DVRPreference's record duration is used only when the key
                // is absent, and the setter writes both so they stay in step.
                return SPHelper.getIntValue(S_KEY_VIDEO_TIME, DVRPreference.getInstance(Utils.getApp())
                        .getRecordDuration());
            }

            @Override
            public void setValue(Integer integer) {
                SPHelper.setInt(S_KEY_VIDEO_TIME, integer);
                DVRPreference.getInstance(Utils.getApp()).setRecordDuration(integer);
            }
        };
    }

    @Override
    public IValue<Boolean> videoSmooth() {
        return new IValue<Boolean>() {
            @Override
            public Boolean getValue() {

                // The device's smooth mode is only the default for a missing key; the setter
                // writes only the SPHelper key.
                return SPHelper.getBooleanValue(S_KEY_VIDEO_SMOOTH, TWXUtils.readDeviceSmoothMode());
            }

            @Override
            public void setValue(Boolean aBoolean) {
                SPHelper.setBoolean(S_KEY_VIDEO_SMOOTH, aBoolean);
            }
        };
    }

    @Override
    public IValue<Boolean> videoRecorder() {
        return new IValue<Boolean>() {
            @Override
            public Boolean getValue() {
                // isRecording is only logged; the returned value is the stored flag alone, so it
                // can be true while nothing is recording.
                boolean recording = RecordManager.getInstance(Utils.getApp()).isRecording();
                boolean value = SPHelper.getBooleanValue(S_KEY_VIDEO_RECORDER, false);
                GlobalLogger.INSTANCE.info(sTag, "it's recording="+(recording && value)+", recording manager="+ recording +", sp value="+(value));
                return value;
            }

            @Override
            public void setValue(Boolean value) {
                // Both the flag and DVRPreference's backstage-record setting are saved before the
                // path check, so the new value is kept even when the toast below is shown.
                SPHelper.setBoolean(S_KEY_VIDEO_RECORDER, value);
                DVRPreference.getInstance(Utils.getApp()).setBackstageRecord(value);

                String recordPath = DVRPreference.getInstance(Utils.getApp()).getRecordPath();
                boolean exist = FileUtils.isFileExists(recordPath);
                GlobalLogger.INSTANCE.info(sTag, "录制文件位置:" + recordPath + ", " + exist);
                // 判断保存此文件的U盘是否存在
                if (!exist) {
                    // When the record path does not exist, no start or stop event is posted and
                    // the method returns after the toast.
                    ToastUtils.showShort(R.string.toast_can_not_start_recording);
                    return;
                }
                // true posts a mandatory start and false posts a stop, and only once the record
                // path exists.
                if (value){
                    Constant.BusTag.postMandatoryStartRecord();
                } else{
                    Constant.BusTag.postStopRecord();
                }
            }
        };
    }

    @Override
    public IValue<Integer> videoRecordType() {
        return new IValue<Integer>() {
            @Override
            public Integer getValue() {
                // Defaults to 0, which isNormalRecord treats as normal recording.
                return SPHelper.getIntValue(S_KEY_VIDEO_RECORD_TYPE, 0);
            }

            @Override
            public void setValue(Integer integer) {
                SPHelper.setInt(S_KEY_VIDEO_RECORD_TYPE, integer);
            }
        };
    }

    public boolean isNormalRecord(){
        // Compares the unboxed stored record type with 0, reading SPHelper on every call.
        return videoRecordType().getValue() == 0;
    }

    @Override
    public IValue<Boolean> videoMute() {
        return new IValue<Boolean>() {
            @Override
            public Boolean getValue() {
                boolean def = DVRPreference.getInstance(Utils.getApp()).isRecordMute();
                return SPHelper.getBooleanValue(S_KEY_VIDEO_MUTE, def);
            }

            @Override
            public void setValue(Boolean aBoolean) {
                SPHelper.setBoolean(S_KEY_VIDEO_MUTE, aBoolean);
                DVRPreference.getInstance(Utils.getApp()).setRecordMute(aBoolean);
            }
        };
    }

    @Override
    public IValue<Boolean> videoLock() {
        return new IValue<Boolean>() {
            @Override
            public Boolean getValue() {
                return SPHelper.getBooleanValue(S_KEY_VIDEO_LOCK, false);
            }

            @Override
            public void setValue(Boolean aBoolean) {
                SPHelper.setBoolean(S_KEY_VIDEO_LOCK, aBoolean);
            }
        };
    }

    @Override
    public IValue<Integer> videoPath() {
        return new IValue<Integer>() {
            @Override
            public Integer getValue() {
                // Defaults to index 1, the entry the setter also uses for out-of-range values.
                return SPHelper.getIntValue(S_KEY_VIDEO_PATH, 1);
            }

            @Override
            public void setValue(Integer integer) {
                SPHelper.setInt(S_KEY_VIDEO_PATH, integer);
                // The disk list is fetched fresh on each write; List.get throws
                // IndexOutOfBoundsException when it holds fewer entries than the requested index.
                List<String> uDiskPaths = UDiskHelper.getUDiskPaths();
                DVRPreference preference = DVRPreference.getInstance(Utils.getApp());
                // The old path is captured before the switch so executeRecordLogic can tell
                // whether the write moved it.
                String oldPath = preference.getRecordPath();
                // Indexes 0 to 3 select that entry of uDiskPaths, e.g. setValue(2) records
                // uDiskPaths.get(2); any other value, such as 7, falls back to uDiskPaths.get(1),
                // while 7 is still what gets stored in SPHelper.
                switch (integer) {
                    case 0:
                    case 1:
                    case 2:
                    case 3: {
                        String uDiskPath = uDiskPaths.get(integer);
                        String content = "video path value=" + integer + ", " + uDiskPath + ", exist=" + FileUtils.isFileExists(uDiskPath);
                        GlobalLogger.INSTANCE.info(sTag, content);
                        preference.setRecordPath(uDiskPath);
                    }
                    break;
                    default:
                        String uDiskPath = uDiskPaths.get(1);
                        String content = "default video path=" + integer + ", " + uDiskPath + ", exist=" + FileUtils.isFileExists(uDiskPath);
                        GlobalLogger.INSTANCE.info(sTag, content);
                        preference.setRecordPath(uDiskPaths.get(1));
                        break;
                }
                // Re-read from DVRPreference so the comparison uses the path as actually stored.
                String newPath = preference.getRecordPath();
                //录制的路径有改变也需要重新录制
                executeRecordLogic(oldPath, newPath);
            }
        };
    }

    /**
     * Empty old or new path: nothing posted. Same path that exists: start. Changed path that
     * exists: restart. Changed path that is missing: stop. Same path that is missing: nothing
     * posted.
     */
    private void executeRecordLogic(String oldPath, String newPath) {
        if (TextUtils.isEmpty(oldPath)
                || TextUtils.isEmpty(newPath)) {
            return;
        }
        if (oldPath.equals(newPath)) {
            // 录制文件路径没有改变，检查当前路径是否还存在
            if (FileUtils.isFileExists(newPath)) {
                Constant.BusTag.postStartRecord();
            }
        } else {
            // 录制文件路径发生变化，重新录制
            if (FileUtils.isFileExists(newPath)) {
                Constant.BusTag.postRestartRecord();
            } else {
                Constant.BusTag.postStopRecord();
            }
        }
    }

    @Override
    public IValue<Integer> videoClarity() {
        return new IValue<Integer>() {
            @Override
            public Integer getValue() {
                return SPHelper.getIntValue(S_KEY_VIDEO_CLARITY, VideoClarity.CLARITY_M);
            }

            @Override
            public void setValue(Integer integer) {
                // The old value is read before writing so a restart is posted only on a real
                // change, e.g. 4 to 8 restarts, 4 to 4 does not; equals compares the boxed
                // Integers by value.
                Integer oldValue = getValue();
                SPHelper.setInt(S_KEY_VIDEO_CLARITY, integer);
                // 录制清晰度发生改变，重新启动录制
                if (!oldValue.equals(getValue())) {
                    Constant.BusTag.postRestartRecord();
                }
            }
        };
    }

    /**
     * 计算位码率(单位：bps)
     */
    public int getVideoBitRate() {
        // Stored level times 1024*1024, e.g. CLARITY_M 4 gives 4194304 bps and CLARITY_H 8 gives
        // 8388608 bps.
        return (int) videoClarity().getValue() * 1024 * 1024;
    }

    @Override
    public IValue<Boolean> waterMarker() {
        return new IValue<Boolean>() {
            @Override
            public Boolean getValue() {
                // Returns the cached field, so a value set through this accessor is visible at
                // once without reading SPHelper.
                return  waterMarkerSwitch ;
            }

            @Override
            public void setValue(Boolean value) {
                // Field first, then persistence, then the DVR call; the DVR call is made on every
                // write, even when the value is unchanged.
                waterMarkerSwitch = value;
                SPHelper.setBoolean(S_KEY_WATER_MARKER, value);
                sendWaterMark(value);
            }
        };
    }

    /**
     * true starts and false stops the watermark on the DVR held by DVRApplication; waterMarker's
     * setter calls this after each write.
     */
    public void sendWaterMark(boolean isStart){
        if(isStart){
            DVRApplication.getInstance().getDVR().startWaterMark();
        }else {
            DVRApplication.getInstance().getDVR().stopWaterMark();
        }
    }

}
