/*
 * Source-retained int codes for turn-signal states, compared against values passed to onLRReverse.
 */
package cn.mellator.zt360.ui.activity.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TurnSignal {
    int CANCEL = 0x00;
    int LEFT = 0x02;
    int RIGHT = 0x01;
    int DOUBLE_FLASH = 0x03;
}
