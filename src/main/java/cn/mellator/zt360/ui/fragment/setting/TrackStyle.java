/*
 * Source-only int constants for three track styles, numbered 0, 1 and 2.
 */
package cn.mellator.zt360.ui.fragment.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TrackStyle {
    int STYLE_1 = 0;
    int STYLE_2 = 1;
    int STYLE_3 = 2;
}
