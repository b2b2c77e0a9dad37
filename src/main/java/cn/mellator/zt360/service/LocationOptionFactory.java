package cn.mellator.zt360.service;

import com.baidu.location.b_2;
import com.baidu.location.b_2$a;

import collections.util.j_2;

public final class LocationOptionFactory extends j_2 implements i9.a_2 {
    public static final LocationOptionFactory INSTANCE = new LocationOptionFactory();

    public LocationOptionFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        b_2 option = new b_2();
        // The mode is fixed, so only its switch branch runs. The default throws for any mode
        // missing from the map.
        b_2.b_3 locationMode = b_2.b_3.Hight_Accuracy;
        switch (b_2$a.$SwitchMap$com$baidu$location$b_2$b_3[locationMode.ordinal()]) {
            case 1:
                option.c = true;
                option.g = 1;
                break;
            case 2:
                option.c = false;
                option.g = 2;
                break;
            case 3:
                option.g = 3;
                option.c = true;
                break;
            default:
                throw new IllegalArgumentException("Illegal this mode : " + locationMode);
        }
        option.v = locationMode;
        option.d = 1000;
        option.b = "noaddr";
        option.o = false;
        option.p = false;
        // Set after the switch, overriding every branch, even case 2 which clears it.
        option.c = true;
        return option;
    }
}
