package cn.mellator.zt360.service;

import com.baidu.location.LocationClientOption;

import kotlin.jvm.internal.Lambda;

public final class LocationOptionFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LocationOptionFactory INSTANCE = new LocationOptionFactory();

    public LocationOptionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LocationClientOption option = new LocationClientOption();
        // High accuracy: GPS and network.
        LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
        option.setLocationMode(locationMode);
        option.setScanSpan(1000);
        option.setIsNeedAddress(false);
        // Set after the mode, so GPS stays on whatever the mode.
        option.setOpenGps(true);
        return option;
    }
}
