/*
 * Stand-in for wheelview (com.contrarywind:wheelview), written from this project's calls: the
 * licence-plate binding holds three WheelViews, and app.wheel.WheelFlingListener calls
 * cancelFuture() and uses mExecutor and mFuture to run an InertiaTimerTask on a fling.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel: shows the adapter's items, the current one in the middle between two lines.
 * Dragging moves it, a fling keeps it turning and slowing down, and when it stops it settles on the
 * nearest item and tells the OnItemSelectedListener.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    /** Runs the fling and settle steps off the main thread. */
    public final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    /** The step task now running, if any. */
    public ScheduledFuture<?> mFuture;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final GestureDetector gestureDetector;
    private final float itemHeight;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /** Distance in px of the middle from item 0; item i is in the middle at i * itemHeight. */
    private volatile float totalScrollY;
    private int selectedItem;
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(textSize * 1.1f);
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        itemHeight = textSize * 2f;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        cancelFuture();
        this.adapter = adapter;
        this.selectedItem = 0;
        this.totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Puts the item in the middle at once, without telling the listener. */
    public void setCurrentItem(int index) {
        cancelFuture();
        int count = getItemsCount();
        selectedItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        totalScrollY = selectedItem * itemHeight;
        invalidate();
    }

    /** The item the wheel last settled on. */
    public int getCurrentItem() {
        return selectedItem;
    }

    /** Stops the running fling or settle steps. */
    public void cancelFuture() {
        ScheduledFuture<?> future = mFuture;
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            mFuture = null;
        }
    }

    /** Starts a fling at velocityY px/s (positive moves the items down). */
    public void scrollBy(float velocityY) {
        cancelFuture();
        mFuture = mExecutor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5,
                TimeUnit.MILLISECONDS);
    }

    /**
     * Moves the wheel by dy px (positive towards the last item), stopping at the ends.
     * Returns true when an end stopped it.
     */
    public boolean scrollOffset(float dy) {
        float max = Math.max(0, getItemsCount() - 1) * itemHeight;
        float wanted = totalScrollY + dy;
        float clamped = Math.max(0, Math.min(max, wanted));
        totalScrollY = clamped;
        postInvalidate();
        return clamped != wanted;
    }

    /** Slides to the nearest item in 10 ms steps, then settles there and tells the listener. */
    public void smoothScroll() {
        cancelFuture();
        final int count = getItemsCount();
        final int target = count == 0 ? 0 : Math.max(0, Math.min(count - 1, Math.round(totalScrollY / itemHeight)));
        final float targetY = target * itemHeight;
        mFuture = mExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                float remaining = targetY - totalScrollY;
                if (Math.abs(remaining) <= 1f) {
                    totalScrollY = targetY;
                    postInvalidate();
                    cancelFuture();
                    post(() -> settle(target));
                    return;
                }
                float step = remaining * 0.2f;
                if (Math.abs(step) < 1f) {
                    step = Math.signum(remaining);
                }
                totalScrollY += step;
                postInvalidate();
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    private void settle(int index) {
        selectedItem = index;
        if (onItemSelectedListener != null && getItemsCount() > 0) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    private String textOf(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            widest = Math.max(widest, centerPaint.measureText(textOf(i)));
        }
        int wantedWidth = (int) widest + getPaddingLeft() + getPaddingRight() + (int) itemHeight;
        int wantedHeight = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float scroll = totalScrollY;
        int middle = Math.round(scroll / itemHeight);
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = Math.max(0, middle - half); i <= Math.min(count - 1, middle + half); i++) {
            float y = centerY + i * itemHeight - scroll;
            boolean inMiddle = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = inMiddle ? centerPaint : textPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(textOf(i), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                scrollOffset(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                if (!flung) {
                    smoothScroll();
                }
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        super.onDetachedFromWindow();
    }
}
