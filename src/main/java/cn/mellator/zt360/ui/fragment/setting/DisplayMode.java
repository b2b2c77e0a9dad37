/*
 * Source-only int constants for display mode: LEFT is 1, RIGHT is 0.
 */
package cn.mellator.zt360.ui.fragment.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DisplayMode {
    int LEFT = 1;
    int RIGHT = 0;
}
