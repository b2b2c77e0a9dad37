/*
 * Clarity levels 2, 4 and 8; getVideoBitRate multiplies the stored level by 1024*1024 to get bps.
 */
package cn.mellator.zt360.ui.fragment.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VideoClarity {
    int CLARITY_L = 2;
    int CLARITY_M = 4;
    int CLARITY_H = 8;
}
