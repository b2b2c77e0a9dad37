/*
 * Speed values 10 to 60 in steps of 10, plus ALWAYS and CANCEL at the int extremes
 * Integer.MAX_VALUE and Integer.MIN_VALUE.
 */
package cn.mellator.zt360.ui.fragment.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TurnTo {
    int SPEED_10 = 10;
    int SPEED_20 = 20;
    int SPEED_30 = 30;
    int SPEED_40 = 40;
    int SPEED_50 = 50;
    int SPEED_60 = 60;
    int ALWAYS = Integer.MAX_VALUE;
    int CANCEL = Integer.MIN_VALUE;
}
