/*
 * Supplies a Runnable watermark task with its camera, text, location and recording state.
 */
package cn.mellator.zt360.ui.activity.helper.watermark;

import android.location.Location;

import cn.mellator.zt360.camera.BaseCamera;

public interface IDvrWatermark extends Runnable {

    BaseCamera getBaseCamera();

    String getWatermarkString();

    Location getLocation();

    boolean isRecording();
}
