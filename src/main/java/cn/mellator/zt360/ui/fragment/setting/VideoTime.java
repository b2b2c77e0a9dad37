/*
 * Recording durations in milliseconds: 1, 3 and 5 minutes, e.g. TIME_2 = 3*60*1000 = 180000.
 */
package cn.mellator.zt360.ui.fragment.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoTime {
    int TIME_1 = 1 * 60 * 1000;
    int TIME_2 = 3 * 60 * 1000;
    int TIME_3 = 5 * 60 * 1000;
}
