package cn.mellator.zt360.service;

import a9.d_2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.widget.j_2;
import androidx.appcompat.widget.p0_2;

import cn.mellator.zt360.bean.CMD;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.car.AppInfo;
import cn.mellator.zt360.location.LocationManager;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;

import com.baidu.location.BDLocation;
import com.baidu.location.b_2;

import com.megaview.avm.AVM;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Registers a location listener and starts the location client. Each fix updates LocationManager
 * and the app speed value. Once AVM is initialised, each fix also sends the speed command and
 * refreshes the DVR watermark.
 */
public final class BaiduLocationRunnable implements Runnable {
    private final Context context;

    private Handler avmHandler;
    private HandlerThread avmHandlerThread;

    final String sTag = "BaiduLocationRunnable";

    /**
     * Locale.CHINA symbols keep '.' as the decimal separator whatever the device locale, so
     * watermark coordinates always read like "116.400000".
     */
    private final DecimalFormat df1 = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.CHINA));
    private final DecimalFormat df6 = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.CHINA));

    /**
     * bd option
     */
    private final d_2 option$delegate = j_2.m(LocationOptionFactory.INSTANCE);

    /**
     * bd client
     */
    private final d_2 locationClient$delegate = j_2.m(
            new i9.a_2() {
                @Override
                public Object invoke() {
                    v2.d_2 client = new v2.d_2(BaiduLocationRunnable.this.context);
                    b_2 option = getOption();
                    // Falls back to a fresh option when the factory yields null.
                    if (option == null) option = new b_2();
                    if (option.w > 0) {
                        option.d = 0;
                        option.h = true;
                    }
                    client.c = new b_2(option);
                    Message msgOption = client.g.obtainMessage(3);
                    msgOption.obj = option;
                    msgOption.sendToTarget();
                    return client;
                }
            }
    );

    private final d_2 mHandler$delegate = j_2.m(HandlerFactory.INSTANCE);

    /**
     * Cancelled at the start of every sendGps2System call and re-posted at its end. It runs only
     * when no further update arrives within 1500 ms.
     */
    private final Runnable mLocationOverTimeRunnable = new p0_2(this);

    /**
     * bd listener
     */
    private final d_2 locationListener$delegate = j_2.m(
            new i9.a_2() {
                @Override
                public Object invoke() {
                    return new LocListener();
                }
            }
    );

    public BaiduLocationRunnable(Context context) {
        this.context = context;
    }

    private v2.d_2 getLocationClient() {
        return (v2.d_2) locationClient$delegate.getValue();
    }

    private LocListener getLocationListener() {
        return (LocListener) locationListener$delegate.getValue();
    }

    private b_2 getOption() {
        return (b_2) option$delegate.getValue();
    }

    private final Handler getMHandler() {
        return (Handler) mHandler$delegate.getValue();
    }

    private void setAvmSpeed() {


    }

    /**
     * Passing null writes the zero-coordinate placeholder and a speed of 0.
     */
    private static final void onLocationTimeout(BaiduLocationRunnable this$0) {
        this$0.sendGps2System(null);
    }

    /**
     * The pending timeout is cancelled before the early returns. If recording stops or the
     * watermark is off, the timeout is not re-armed until a later call gets through.
     */
    final void sendGps2System(BDLocation location) {
        getMHandler().removeCallbacks(mLocationOverTimeRunnable);

        RecordManager instance = RecordManager.getInstance(context);
        if (!instance.isRecording()) {
            return;
        }

        Boolean value = VideoSettingImpl.getInstance().waterMarker().getValue();
        if (!value) {
            return;
        }

        // Placeholder used when there is no fix.
        String addCar = "E:00.000000 N:00.000000";
        if (location != null) {
            // E carries the value stored as longitude below (d), N the latitude (c). For example,
            // 116.4 and 39.9 give "E:116.400000 N:39.900000", and a negative value gives
            // "E:-3.500000".
            StringBuilder sb = new StringBuilder();
            sb.append("E:");
            sb.append((Object) df6.format(location.d));
            sb.append(" N:");
            sb.append((Object) df6.format(location.c));
            addCar = sb.toString();
        }

        DVRApplication instance2 = DVRApplication.getInstance();
        float f = location == null ? 0.0f : location.h;
        instance2.getDVR().setWaterMarkContent(f, addCar);
        // Re-arm, so a missing fix within 1.5 s writes the placeholder.
        getMHandler().postDelayed(mLocationOverTimeRunnable, 1500L);
    }

    int sLocationCount;

    final class LocListener extends v2.a_2 {
        //GPS
        private int currentSpeed = -1;

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }

            LocationManager.Companion companion = LocationManager.Companion;
            companion.get().setLatitude(location.c);
            companion.get().setLongitude(location.d);
            sLocationCount++;
            // Logs only every 60th fix, for example counts 60 and 120.
            if ((sLocationCount % 60) == 0) {
                String str = sTag;
                StringBuilder sb = new StringBuilder();
                sb.append("count=");
                sb.append(sLocationCount);
                sb.append(", ");
                sb.append(location);
                sb.append(", speed=");
                sb.append(location.h);
                sb.append(", ");
                sb.append((Object) location.A.i);
                sb.append(", ");
                sb.append((Object) location.w);
                String sb2 = sb.toString();
                Object[] objArr = new Object[0];
                y8.a_2.a.d(str, sb2, objArr);
            }

            // Truncated toward zero, for example 12.9 becomes 12.
            int i = (int) location.h;
            AppInfo.INSTANCE.getSpeed().setValue(i);

            if ((currentSpeed != i) && AVM.isInitSuccessful()) {
                //真实速度的1000倍，2：cmd。
                new CMD(2, currentSpeed * 1000).send();
            }

            currentSpeed = i;

            // Sent on every fix, for example speed 12 sends 12000. The watermark is refreshed only
            // while AVM is initialised.
            if (AVM.isInitSuccessful()) {
                new CMD(2, currentSpeed * 1000).send();
                sendGps2System(location);
            }

        }

    }

    @Override
    public void run() {
        String str = sTag;
        String msg = "register location.";
        Object[] objArr = new Object[0];
        y8.a_2.a.d(str, msg, objArr);

        v2.d_2 locationClient = getLocationClient();
        LocListener listener = getLocationListener();
        if (listener == null) {
            throw new IllegalStateException("please set a non-null listener");
        }
        Message registerMessage = locationClient.g.obtainMessage(1300);
        registerMessage.obj = listener;
        registerMessage.sendToTarget();

        v2.d_2 client = getLocationClient();
        client.r = false;
        x2.a_2 config = x2.a_2.c_2.a;
        Context appContext = client.e;
        b_2 clientOption = client.c;
        // config.m is tested and set inside the lock, so concurrent callers run this block at most
        // once while it stays set.
        synchronized (config) {
            if (!config.m && appContext != null) {
                config.m = true;
                if (clientOption == null) {
                    clientOption = new b_2();
                }
                // The prefix becomes "<previous q>_<processName>", or ends in "_" when the lookup
                // fails.
                StringBuilder builder = new StringBuilder().append(x2.a_2.q).append("_");
                int myPid = android.os.Process.myPid();
                String processName = "";
                try {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) appContext.getSystemService("activity"))
                            .getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                            // Keeps the last matching entry if several share this pid.
                            if (info.pid == myPid) {
                                processName = info.processName;
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // process name stays empty
                }
                x2.a_2.q = builder.append(processName).toString();
                config.n = appContext.getPackageName();
                try {
                    config.o_3 = u2.a_2.m(appContext).l();
                } catch (Throwable ignored) {
                    config.o_3 = null;
                }
                if (config.a == null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    config.a = appContext.getSharedPreferences(x2.a_2.q + "BDLocConfig", 0);
                }
                SharedPreferences prefs = config.a;
                if (prefs != null) {
                    long lastCheckTime = prefs.getLong(x2.a_2.q + "_lastCheckTime", 0L);
                    String cachedConfig = config.a.getString(x2.a_2.q + "_config", "");
                    // A stored non-empty config is applied before the interval check.
                    if (!TextUtils.isEmpty(cachedConfig)) {
                        config.c(cachedConfig);
                    }
                    // re-check the config once the interval since the last check has passed
                    if (Math.abs(System.currentTimeMillis() / 1000L - lastCheckTime) > config.d) {
                        long now = System.currentTimeMillis() / 1000L;
                        SharedPreferences.Editor editor = config.a.edit();
                        editor.putLong(x2.a_2.q + "_lastCheckTime", now);
                        // The timestamp is committed synchronously before config.b runs, so a
                        // failure there is not retried until the interval passes again.
                        editor.commit();
                        config.b(clientOption);
                    }
                }
            }
        }
        // Posted on every run, whether or not the setup block executed.
        client.g.obtainMessage(1).sendToTarget();
    }

    public static void handleLocationTimeout(BaiduLocationRunnable runnable) {
        onLocationTimeout(runnable);
    }
}
