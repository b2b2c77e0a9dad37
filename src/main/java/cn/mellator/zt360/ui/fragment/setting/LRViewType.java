/*
 * Source-only int constants for two view types: ORIGIN 0, CORRECTION 1.
 */
package cn.mellator.zt360.ui.fragment.setting;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LRViewType {
    int ORIGIN = 0;
    int CORRECTION = 1;
}
