package cn.mellator.zt360.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.mellator.zt360.library.common.helper.UDiskHelper;

import com.blankj.utilcode.util.SPUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;

/**
 * The recorder's settings, kept in the SharedPreferences file "dvr_preference": DVR type, front
 * camera, record path (a U-disk root), activation, background recording, mute, clip duration and
 * the track-line flags. The user's profile and current car model are not stored here; they are read
 * from the JSON that the account and car-model code keep in the default SPUtils store under
 * "UserInfoData" and "CarModelData" (both removed on sign-out).
 */
public class DVRPreference {

    private static final String PREFERENCE_NAME = "dvr_preference";

    private static final String KEY_DVR_TYPE = "dvr_type";
    private static final String KEY_FRONT_CAMERA_ID = "front_camera_id";
    private static final String KEY_RECORD_PATH = "record_path";
    private static final String KEY_ACTIVE = "active";
    private static final String KEY_BACKSTAGE_RECORD = "backstage_record";
    private static final String KEY_RECORD_MUTE = "record_mute";
    private static final String KEY_RECORD_DURATION = "record_duration";
    private static final String KEY_END_TRAJECTORY = "end_trajectory";
    private static final String KEY_FRONT_TRAJECTORY = "front_trajectory";

    /**
     * 4 = one combined four-camera (CVBS) source, the panoramic rig; 0 = a single normal camera
     * chosen by getFrontCameraId; 5 = four CSI cameras.
     */
    private static final int DEFAULT_DVR_TYPE = 4;
    private static final int DEFAULT_FRONT_CAMERA_ID = 0;
    /**
     * One minute, the first choice of the video-time setting (60000, 180000, 300000 ms).
     */
    private static final int DEFAULT_RECORD_DURATION = 60000;

    /** Videos live under the record path in this folder, with "front" and "lock" inside it. */
    private static final String VIDEO_DIR = "MEGAVIEW";
    private static final String FRONT_DIR = "front";
    private static final String LOCK_DIR = "lock";

    private static final String KEY_USER_INFO = "UserInfoData";
    private static final String KEY_CAR_MODEL = "CarModelData";

    private static volatile DVRPreference sInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private DVRPreference(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application context; a new application (as in a fresh test) gets a new one.
     */
    public static DVRPreference getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        DVRPreference instance = sInstance;
        if (instance == null || instance.mContext != appContext) {
            synchronized (DVRPreference.class) {
                instance = sInstance;
                if (instance == null || instance.mContext != appContext) {
                    instance = new DVRPreference(appContext);
                    sInstance = instance;
                }
            }
        }
        return instance;
    }

    public int getDVRType() {
        return mPreferences.getInt(KEY_DVR_TYPE, DEFAULT_DVR_TYPE);
    }

    public int getFrontCameraId() {
        return mPreferences.getInt(KEY_FRONT_CAMERA_ID, DEFAULT_FRONT_CAMERA_ID);
    }

    /**
     * Defaults to the second U-disk slot, the same slot the video-path setting falls back to.
     */
    public String getRecordPath() {
        return mPreferences.getString(KEY_RECORD_PATH, UDiskHelper.getUDiskPaths().get(1));
    }

    public void setRecordPath(String recordPath) {
        mPreferences.edit().putString(KEY_RECORD_PATH, recordPath).apply();
    }

    /**
     * The folder of normal clips: {@code <record path>/MEGAVIEW/front}.
     */
    public String getFrontVideoPath() {
        return new File(new File(getRecordPath(), VIDEO_DIR), FRONT_DIR).getAbsolutePath();
    }

    /**
     * The folder of locked clips: {@code <record path>/MEGAVIEW/lock}.
     */
    public String getLockPath() {
        return new File(new File(getRecordPath(), VIDEO_DIR), LOCK_DIR).getAbsolutePath();
    }

    public boolean isActive() {
        return mPreferences.getBoolean(KEY_ACTIVE, false);
    }

    public void setActive(boolean active) {
        mPreferences.edit().putBoolean(KEY_ACTIVE, active).apply();
    }

    public boolean isBackstageRecord() {
        return mPreferences.getBoolean(KEY_BACKSTAGE_RECORD, false);
    }

    public void setBackstageRecord(boolean backstageRecord) {
        mPreferences.edit().putBoolean(KEY_BACKSTAGE_RECORD, backstageRecord).apply();
    }

    public boolean isRecordMute() {
        return mPreferences.getBoolean(KEY_RECORD_MUTE, false);
    }

    public void setRecordMute(boolean recordMute) {
        mPreferences.edit().putBoolean(KEY_RECORD_MUTE, recordMute).apply();
    }

    /**
     * Clip length in milliseconds.
     */
    public int getRecordDuration() {
        return mPreferences.getInt(KEY_RECORD_DURATION, DEFAULT_RECORD_DURATION);
    }

    public void setRecordDuration(int recordDuration) {
        mPreferences.edit().putInt(KEY_RECORD_DURATION, recordDuration).apply();
    }

    /** Back (reverse) track line on or off. */
    public void setEndTrajectory(boolean enable) {
        mPreferences.edit().putBoolean(KEY_END_TRAJECTORY, enable).apply();
    }

    /** Front track line on or off. */
    public void setFrontTrajectory(boolean enable) {
        mPreferences.edit().putBoolean(KEY_FRONT_TRAJECTORY, enable).apply();
    }

    /** The id of the car model in use, or "" when none is stored. */
    public String getCurrentModelId() {
        return readField(KEY_CAR_MODEL, "modelId");
    }

    /** The colour name of the car model in use, or "" when none is stored. */
    public String getCurrentModelColorName() {
        return readField(KEY_CAR_MODEL, "colorName");
    }

    /** The signed-in user's name, or "" when no profile is stored. */
    public String getNickName() {
        return readField(KEY_USER_INFO, "userName");
    }

    /** The signed-in user's avatar URL, or "" when no profile is stored. */
    public String getHeadImgUrl() {
        return readField(KEY_USER_INFO, "userFacePath");
    }

    /**
     * Reads one string field of the JSON object stored under key in the default SPUtils store.
     */
    private static String readField(String key, String field) {
        String json = SPUtils.getInstance().getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return "";
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement value = object.get(field);
            return value == null || value.isJsonNull() ? "" : value.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
