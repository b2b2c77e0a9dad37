/*
 * Stand-in for the Baidu location SDK (com.baidu.lbsyun:BaiduMapSDK_Location), written from this
 * project's calls: BaiduLocationRunnable creates a client, sets its option, registers a listener
 * and starts it. Fixes come from android.location.LocationManager.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks the platform for fixes at the option's scan span and hands each new one to every registered
 * listener, on the main thread. A scan span under 1000 ms means a single fix.
 */
public class LocationClient {
    private static final String TAG = "LocationClient";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private long lastDelivered;
    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Keeps a copy of the option; a null option leaves the current one. Applies at once if started. */
    public void setLocOption(LocationClientOption option) {
        if (option == null) {
            return;
        }
        this.option = new LocationClientOption(option);
        if (started) {
            handler.post(() -> {
                removeUpdates();
                requestUpdates();
            });
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            throw new IllegalStateException("please set a non-null listener");
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    /** Starts asking for fixes; the request is made on the main thread. */
    public void start() {
        handler.post(() -> {
            if (started) {
                return;
            }
            started = true;
            requestUpdates();
        });
    }

    public void stop() {
        handler.post(() -> {
            started = false;
            removeUpdates();
        });
    }

    public boolean isStarted() {
        return started;
    }

    private List<String> providers(LocationManager manager) {
        List<String> wanted = new ArrayList<>();
        LocationClientOption.LocationMode mode = option.getLocationMode();
        if (option.isOpenGps() && mode != LocationClientOption.LocationMode.Battery_Saving) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != LocationClientOption.LocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> available = new ArrayList<>();
        for (String provider : wanted) {
            if (manager.getAllProviders().contains(provider)) {
                available.add(provider);
            }
        }
        return available;
    }

    private void requestUpdates() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            Log.w(TAG, "no location service");
            return;
        }
        long span = Math.max(0, option.getScanSpan());
        try {
            for (String provider : providers(manager)) {
                if (span < 1000) {
                    manager.requestSingleUpdate(provider, platformListener, Looper.getMainLooper());
                } else {
                    manager.requestLocationUpdates(provider, span, 0f, platformListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            Log.w(TAG, "location permission missing", e);
        }
    }

    private void removeUpdates() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
    }

    /** Passes on a fix unless one was passed on less than a scan span ago (several providers). */
    private void deliver(Location location) {
        if (!started || location == null) {
            return;
        }
        long now = android.os.SystemClock.elapsedRealtime();
        long span = option.getScanSpan();
        if (span >= 1000 && lastDelivered != 0 && now - lastDelivered < span - 100) {
            return;
        }
        lastDelivered = now;
        BDLocation fix = new BDLocation(location);
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(fix);
        }
        if (span < 1000) {
            started = false;
            removeUpdates();
        }
    }
}
