/*
 * Feeds Baidu location fixes into the dashcam. run() registers a lazily built listener on a lazily
 * built LocationClient and starts it. Each fix updates the LocationManager coordinates and the
 * AppInfo speed, and sends the speed to AVM as a command. When AVM is initialized, the fix also
 * goes to sendGps2System, which writes coordinates and speed into the DVR watermark only while
 * recording with the watermark setting on. It then arms a 1.5 s timeout that writes a zero
 * placeholder if no fix arrives in time.
 */
package cn.mellator.zt360.service;

import kotlin.Lazy;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import kotlin.LazyKt;

import cn.mellator.zt360.bean.CMD;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.car.AppInfo;
import cn.mellator.zt360.location.LocationManager;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import com.megaview.avm.AVM;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public final class BaiduLocationRunnable implements Runnable {
    private final Context context;

    private Handler avmHandler;
    private HandlerThread avmHandlerThread;

    final String sTag = "BaiduLocationRunnable";

    /**
     * The CHINA symbols keep '.' as the decimal separator whatever the default locale; df6 gives
     * six decimals, so 116.4 becomes 116.400000.
     */
    private final DecimalFormat df1 = new DecimalFormat("#0.0", new DecimalFormatSymbols(Locale.CHINA));
    private final DecimalFormat df6 = new DecimalFormat("#0.000000", new DecimalFormatSymbols(Locale.CHINA));

    /**
     * bd option
     */
    private final Lazy option$delegate = LazyKt.lazy(LocationOptionFactory.INSTANCE);

    /**
     * bd client
     */
    private final Lazy locationClient$delegate = LazyKt.lazy(
            new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    // Built on first use with the options from LocationOptionFactory; a null
                    // option falls back to default client settings.
                    LocationClient client = new LocationClient(BaiduLocationRunnable.this.context);
                    LocationClientOption option = getOption();
                    if (option == null) option = new LocationClientOption();
                    client.setLocOption(option);
                    return client;
                }
            }
    );

    /**
     * The handler is created on first read, so it binds to the looper of whichever thread first
     * calls getMHandler.
     */
    private final Lazy mHandler$delegate = LazyKt.lazy(HandlerFactory.INSTANCE);

    /**
     * Goes through handleLocationTimeout, which ends in sendGps2System(null) and writes the
     * placeholder watermark.
     */
    private final Runnable mLocationOverTimeRunnable = () -> handleLocationTimeout(this);

    /**
     * bd listener
     */
    private final Lazy locationListener$delegate = LazyKt.lazy(
            new kotlin.jvm.functions.Function0() {
                @Override
                public Object invoke() {
                    return new LocListener();
                }
            }
    );

    public BaiduLocationRunnable(Context context) {
        this.context = context;
    }

    private LocationClient getLocationClient() {
        return (LocationClient) locationClient$delegate.getValue();
    }

    private LocListener getLocationListener() {
        return (LocListener) locationListener$delegate.getValue();
    }

    private LocationClientOption getOption() {
        return (LocationClientOption) option$delegate.getValue();
    }

    private final Handler getMHandler() {
        return (Handler) mHandler$delegate.getValue();
    }

    private void setAvmSpeed() {


    }

    private static final void onLocationTimeout(BaiduLocationRunnable runnable) {
        runnable.sendGps2System(null);
    }

    final void sendGps2System(BDLocation location) {
        // Cancel any pending timeout first so only one stays queued; each fix pushes the deadline
        // back by 1.5 s.
        getMHandler().removeCallbacks(mLocationOverTimeRunnable);

        RecordManager instance = RecordManager.getInstance(context);
        // When not recording or when the watermark is off, return with the timeout cancelled and
        // not rearmed, so the placeholder loop stops until a later fix passes both checks.
        if (!instance.isRecording()) {
            return;
        }

        Boolean value = VideoSettingImpl.getInstance().waterMarker().getValue();
        if (!value) {
            return;
        }

        // Placeholder for a null location, which is the timeout path; a fix at longitude 116.4 and
        // latitude 39.9 yields "E:116.400000 N:39.900000".
        String addCar = "E:00.000000 N:00.000000";
        if (location != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("E:");
            sb.append((Object) df6.format(location.getLongitude()));
            sb.append(" N:");
            sb.append((Object) df6.format(location.getLatitude()));
            addCar = sb.toString();
        }

        DVRApplication instance2 = DVRApplication.getInstance();
        float f = location == null ? 0.0f : location.getSpeed();
        instance2.getDVR().setWaterMarkContent(f, addCar);
        // A call from the timeout also reaches here, so with no fixes the zero watermark is
        // rewritten every 1.5 s while recording.
        getMHandler().postDelayed(mLocationOverTimeRunnable, 1500L);
    }

    int sLocationCount;

    /**
     * Receives fixes; currentSpeed starts at -1, so a first fix with a non-negative speed counts
     * as a change.
     */
    final class LocListener extends BDAbstractLocationListener {
        //GPS
        private int currentSpeed = -1;

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }

            LocationManager.Companion companion = LocationManager.Companion;
            companion.get().setLatitude(location.getLatitude());
            companion.get().setLongitude(location.getLongitude());
            sLocationCount++;
            // Logs only every 60th fix; with the 1000 ms scan span from LocationOptionFactory,
            // that is about once a minute.
            if ((sLocationCount % 60) == 0) {
                String str = sTag;
                StringBuilder sb = new StringBuilder();
                sb.append("count=");
                sb.append(sLocationCount);
                sb.append(", ");
                sb.append(location);
                sb.append(", speed=");
                sb.append(location.getSpeed());
                sb.append(", ");
                sb.append((Object) location.getAddrStr());
                sb.append(", ");
                sb.append((Object) location.getTime());
                String sb2 = sb.toString();
                Object[] objArr = new Object[0];
                app.log.GlobalLogger.INSTANCE.debug(str, sb2, objArr);
            }

            // The cast truncates toward zero: 12.7 becomes 12, which is sent as 12000.
            int i = (int) location.getSpeed();
            AppInfo.INSTANCE.getSpeed().setValue(i);

            if ((currentSpeed != i) && AVM.isInitSuccessful()) {
                //真实速度的1000倍，2：cmd。
                new CMD(2, i * 1000).send();
            }

            currentSpeed = i;

            // With AVM initialized, every fix resends the current speed and updates the watermark,
            // not only the fixes where the speed changed.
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
        app.log.GlobalLogger.INSTANCE.debug(str, msg, objArr);

        LocationClient locationClient = getLocationClient();
        // Reading the lazy values creates the client and listener on the first run; later runs
        // reuse the same instances.
        LocListener listener = getLocationListener();
        if (listener == null) {
            throw new IllegalStateException("please set a non-null listener");
        }
        locationClient.registerLocationListener(listener);
        // Started on every run; a client that is already started stays as it is.
        locationClient.start();
    }

    /**
     * Static entry used by mLocationOverTimeRunnable; it only forwards to onLocationTimeout.
     */
    public static void handleLocationTimeout(BaiduLocationRunnable runnable) {
        onLocationTimeout(runnable);
    }
}
