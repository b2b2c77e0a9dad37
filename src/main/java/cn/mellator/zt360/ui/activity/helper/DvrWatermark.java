/*
 * Builds the text stamped on DVR recordings (current time, speed in km/h, longitude and latitude)
 * and reports whether the camera behind it is recording. create and createFourVideo each wrap a
 * camera in a new instance and submit it to the ThreadUtils IO pool. getWatermarkString depends on
 * getLocation and gives null when no location is available.
 */
package cn.mellator.zt360.ui.activity.helper;

import android.location.Location;

import app.log.AbstractLogger;
import app.log.GlobalLogger;

import cn.mellator.zt360.camera.BaseCamera;
import cn.mellator.zt360.dvr.BaseDVR;
import cn.mellator.zt360.ui.activity.helper.watermark.IDvrWatermark;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

public class DvrWatermark implements IDvrWatermark {

    public static final long INTERVAL = 1000L * 1L;

    private static final String sTag = "DvrWatermark";

    private static final SimpleDateFormat S_SDF = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");

    private final BaseCamera sBaseCamera;

    /**
     * @param baseCamera : BaseCamera
     */
    public DvrWatermark(BaseCamera baseCamera) {
        this.sBaseCamera = baseCamera;
    }

    /**
     * @param baseCamera : BaseCamera
     */
    public static void create(BaseCamera baseCamera) {
        final DvrWatermark watermark = new DvrWatermark(baseCamera);

        // Submits the watermark as a task on the executor returned by ThreadUtils.getIoPool().
        ThreadUtils.getIoPool()
                .submit(watermark);
    }

    /**
     * @param dvr : BaseDVR
     */
    public static void createFourVideo(BaseDVR dvr) {
        // Only the DVR's front camera is used.
        final DvrWatermark watermark =
                new DvrWatermark(dvr.getFrontCamera());

        ThreadUtils.getIoPool()
                .submit(watermark);
    }

    @Override
    public void run() {
    }

    @Override
    public BaseCamera getBaseCamera() {
        return sBaseCamera;
    }

    @Override
    public String getWatermarkString() {
        final Location location = getLocation();
        // Without a location no text is built, and not even the time is returned.
        if (location == null) {
            return null;
        }

        final String s1 = TimeUtils.getNowString(S_SDF);
        // Location speed is in metres per second, and multiplying by 3.6 gives km/h: 10 m/s
        // becomes 36.0.
        final float speed = (location.getSpeed() * 3.6f);
        final double latitude = location.getLatitude();
        final double longitude = location.getLongitude();

        // Fields are tab-separated, and longitude comes before latitude with a single space
        // between them.
        return s1
                + "\t" + speed
                + "km/h\t" + longitude
                + " " + latitude;
    }

    @Override
    public boolean isRecording() {
        final BaseCamera baseCamera = getBaseCamera();
        // A missing camera is logged with the class name and reported as not recording.
        if (baseCamera == null) {
            String msg = ("The BaseCamera is empty." +
                    getClass());
            final AbstractLogger logger = GlobalLogger.INSTANCE;
            logger.warn(sTag, msg);
            return false;
        }

        return baseCamera.isRecording();
    }

    @Override
    public Location getLocation() {
        return null;
    }
}
