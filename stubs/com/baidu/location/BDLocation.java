/*
 * Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location), written from this
 * project's calls: BaiduLocationRunnable reads latitude, longitude and speed of each fix, and logs
 * the fix with its time and address.
 */
package com.baidu.location;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** One position fix, as delivered to a BDAbstractLocationListener. */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float speed;
    private final String time;
    private final String provider;

    /** Built from an android.location fix; speed is turned from m/s into km/h. */
    public BDLocation(Location location) {
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.speed = location.hasSpeed() ? location.getSpeed() * 3.6f : 0f;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(location.getTime()));
        this.provider = location.getProvider();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Speed in km/h, 0 when the fix carries none. */
    public float getSpeed() {
        return speed;
    }

    /** Fix time as "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    /** Always null: this stand-in does no reverse geocoding. */
    public String getAddrStr() {
        return null;
    }

    @Override
    public String toString() {
        return "BDLocation{lat=" + latitude + ", lng=" + longitude + ", speed=" + speed
                + ", time=" + time + ", provider=" + provider + "}";
    }
}
