/*
 * Vertical LinearLayoutCompat that claims every touch event for itself, so its children never
 * receive touches and the layout handles any click as one unit.
 */
package cn.mellator.zt360.module.shop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.LinearLayoutCompat;

public class ClickableLinearLayoutCompat extends LinearLayoutCompat {
    public ClickableLinearLayoutCompat(Context context) {
        super(context);
    }

    public ClickableLinearLayoutCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableLinearLayoutCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //拦截所有触摸事件，子view不再接收
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
