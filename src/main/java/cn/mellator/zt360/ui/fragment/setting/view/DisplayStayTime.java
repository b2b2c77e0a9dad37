/*
 * A source-only annotation grouping display stay times in milliseconds, where TIME_0 is
 * Integer.MAX_VALUE and, for example, TIME_5_MIN is 300000.
 */
package cn.mellator.zt360.ui.fragment.setting.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DisplayStayTime {
    int TIME_0 = Integer.MAX_VALUE;
    int TIME_10_S = 10000;
    int TIME_15_S = 15000;
    int TIME_30_S = 30000;
    int TIME_1_MIN = 60000;
    int TIME_5_MIN = 5 * 60000;
    int TIME_15_MIN = 15 * 60000;
}
