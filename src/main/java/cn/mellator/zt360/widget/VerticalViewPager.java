package cn.mellator.zt360.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that pages vertically by swapping the touch coordinates.
 */
public class VerticalViewPager extends ViewPager {
    public VerticalViewPager(Context context) {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(true, new NoOpPageTransformer());
        // The easiest way to get rid of the overscroll drawing that happens on the left and right
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /**
     * 当前ViewPager切换到竖直的方向
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Maps each axis proportionally onto the other and changes ev in place. For example, on a
        // 400×800 view the point (100, 400) becomes (200, 200).
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;

        ev.setLocation(newX, newY);

        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Applying the swap twice restores the original point, since x·h/w·w/h = x.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        swapXY(ev); // swap back so the children get the original coordinates
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not swapped back, unlike onInterceptTouchEvent.
        return super.onTouchEvent(swapXY(ev));
    }

    public class NoOpPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
        }
    }
}
