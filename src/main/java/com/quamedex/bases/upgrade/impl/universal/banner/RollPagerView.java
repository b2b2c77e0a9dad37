/*
 * Shows a ViewPager that fills the frame, with an optional dot row laid over its bottom edge, and
 * advances the pager on a main-thread timer. schedule is the one place that posts the timer task.
 * It drops any pending post first, so at most one is queued, and it posts only while the view is
 * attached and playDelay is positive. The task reposts itself after each step, attaching restarts
 * it and detaching removes it. refresh and onPageSelected keep the dots in step with the adapter's
 * count and the current page.
 */
package com.quamedex.bases.upgrade.impl.universal.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * 自动轮播的横幅：ViewPager 加底部圆点，每 playDelay 毫秒翻到下一页，最后一页后回到第一页
 */
public class RollPagerView extends FrameLayout implements ViewPager.OnPageChangeListener {

    public final ViewPager viewPager;
    /**
     * Page turns read the count from here. While it is null the timer still runs but never turns a
     * page.
     */
    public BannerAdapter adapter;
    public ShapeHintView hintView;
    public int playDelay;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter != null ? adapter.getRealCount() : 0;
            // With fewer than two pages nothing moves. Otherwise the index wraps: with three
            // pages, page 2 goes to (2 + 1) % 3 = 0.
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            // Rescheduling after each step keeps the rotation going. schedule stops it once
            // playDelay is 0 or less, or the view is detached.
            schedule();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** 数据变化后刷新页面和圆点 */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (hintView != null) {
            // initView rebuilds the dots for the current count and marks dot 0, so the next line
            // moves the mark to the page actually shown.
            hintView.initView(adapter != null ? adapter.getRealCount() : 0);
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    /** null 时不显示圆点 */
    public void setHintView(ShapeHintView view) {
        // Removing the old row first means a replacement never leaves two dot rows on screen.
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = view;
        if (view != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            // 8 dp in pixels: at a density of 2.0 the margin is 16 px.
            params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
            addView(view, params);
            refresh();
        }
    }

    /** 设置自动播放间隔，&lt;= 0 时不自动播放 */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        // A new delay takes effect at once, because schedule drops the pending step before posting
        // one with the new delay.
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(playTask);
        if (playDelay > 0 && isAttachedToWindow()) {
            handler.postDelayed(playTask, playDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending step so the main handler keeps no task for a detached view.
        // onAttachedToWindow starts it again.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (hintView != null) {
            // A position with no matching dot leaves every dot dimmed.
            hintView.setCurrent(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** 图片点击：转给 target（可为null） */
    public class ItemClickListener implements View.OnClickListener {

        public final View.OnClickListener target;

        public ItemClickListener(View.OnClickListener target) {
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            // With a null target the click is ignored.
            if (target != null) {
                target.onClick(v);
            }
        }
    }
}
