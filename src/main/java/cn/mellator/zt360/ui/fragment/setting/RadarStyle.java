/*
 * Source-only int constants for two radar styles, numbered 0 and 1.
 */
package cn.mellator.zt360.ui.fragment.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface RadarStyle {
    int STYLE_1 = 0;
    int STYLE_2 = 1;
}
