/*
 * Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location), written from this
 * project's calls: LocationOptionFactory builds one option (high-accuracy mode, 1 s scan span,
 * GPS on, no address) and BaiduLocationRunnable hands it to LocationClient.setLocOption.
 */
package com.baidu.location;

/** What the location client should do: which positioning mode and how often to report. */
public class LocationClientOption {

    /** Positioning modes. High accuracy uses GPS and network, battery saving network only,
     *  device sensors GPS only. */
    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean openGps;
    private int scanSpan;
    private boolean needAddress;

    public LocationClientOption() {
    }

    /** Copy, so a client keeps its own option whatever the caller does with the original. */
    public LocationClientOption(LocationClientOption other) {
        this.locationMode = other.locationMode;
        this.openGps = other.openGps;
        this.scanSpan = other.scanSpan;
        this.needAddress = other.needAddress;
    }

    /** Sets the mode; high accuracy and device sensors switch GPS on, battery saving off. */
    public void setLocationMode(LocationMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("Illegal this mode : null");
        }
        this.locationMode = mode;
        this.openGps = mode != LocationMode.Battery_Saving;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    /** Interval between reports in ms; below 1000 the client reports one fix and stops. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    /** This stand-in does no reverse geocoding, so an address is never filled in. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
