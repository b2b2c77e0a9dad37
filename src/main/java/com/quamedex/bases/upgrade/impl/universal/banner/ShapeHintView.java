/*
 * Draws one round dot per banner page in a centred horizontal row. initView rebuilds the row for a
 * page count, and setCurrent recolours every dot from the index alone.
 */
package com.quamedex.bases.upgrade.impl.universal.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 横幅底部的圆点指示：当前页白色，其余半透明
 */
public class ShapeHintView extends LinearLayout {

    private static final int COLOR_FOCUS = 0xFFFFFFFF;
    /**
     * White at alpha 0x88, about half opaque.
     */
    private static final int COLOR_NORMAL = 0x88FFFFFF;

    public ShapeHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** 按页数重建圆点 */
    public void initView(int count) {
        removeAllViews();
        // Each dot is 6 dp square with half a dot of margin on each side, so neighbours sit one
        // dot apart. At density 2.0 that gives 12 px dots with 6 px margins.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // A count of zero or less leaves the row empty.
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            dot.setBackground(dot(COLOR_NORMAL));
            addView(dot);
        }
        setCurrent(0);
    }

    public void setCurrent(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // An index outside 0 to count - 1 leaves all dots dimmed.
            getChildAt(i).setBackground(dot(i == position ? COLOR_FOCUS : COLOR_NORMAL));
        }
    }

    private static GradientDrawable dot(int color) {
        // Each call makes a new drawable, so no two dots share drawable state.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
