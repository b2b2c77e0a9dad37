/*
 * Int constants for the camera views a car event helper can switch to; the IntDef limits annotated
 * ints to these values.
 */
package cn.mellator.zt360.ui.activity.helper;

import androidx.annotation.IntDef;

@IntDef({
        AngleView.LEFT,
        AngleView.FRONT,
        AngleView.RIGHT,
        AngleView.BACK,
        AngleView.NARROW,
        AngleView.BACK_AND_REVERSE,
        AngleView.THREE_D
})
public @interface AngleView {
    int LEFT = 1;

    int FRONT = 2;

    int RIGHT = 3;

    int BACK = 4;

    int NARROW = 5;
    //倒车触发的视角
    int BACK_AND_REVERSE = 6;

    int THREE_D = 7;
}
