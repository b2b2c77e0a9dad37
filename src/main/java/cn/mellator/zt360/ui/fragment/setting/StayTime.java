/*
 * Source-only durations in milliseconds matching the name's seconds, e.g. TIME_5 = 5000, with
 * TIME_0 as 0.
 */
package cn.mellator.zt360.ui.fragment.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StayTime {
    int TIME_0 = 0;
    int TIME_2 = 2000;
    int TIME_5 = 5000;
    int TIME_10 = 10000;
    int TIME_15 = 15000;
}
