/*
 * Draws and animates a loading spinner. start builds one ObjectAnimator on first use and reuses it
 * after that; it turns the whole view from 0 to 360 degrees each second, at constant speed and
 * without end, and is started only when not already started. stop cancels the animator and resets
 * the rotation, and detaching from the window calls stop. onDraw draws the image when one is set
 * and otherwise strokes a 270-degree arc centred in the padded area.
 */
package cn.mellator.zt360.library.common.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Loading spinner. {@link #start()} turns the view round once a second until {@link #stop()};
 * it shows its image, or a three-quarter ring when it has none.
 */
public class LoadingView extends AppCompatImageView {

    private static final long TURN_MILLIS = 1000L;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private ObjectAnimator animator;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setColor(Color.WHITE);
    }

    public void start() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f);
            animator.setDuration(TURN_MILLIS);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling leaves the view at whatever angle it had reached, so it is set back upright.
        setRotation(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A spinner left running would keep the animator (and this view) alive.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        // Side of the largest square that fits inside the padding.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The stroke is a tenth of the side but at least 2 px; a 48 px square gives 4.8 px.
        float stroke = Math.max(2f, size / 10f);
        ringPaint.setStrokeWidth(stroke);
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Inset by half the stroke so the stroked line stays inside the square: a 48 px square at
        // (0,0) with a 4.8 px stroke gives bounds from 2.4 to 45.6.
        ringBounds.set(left + stroke / 2f, top + stroke / 2f, left + size - stroke / 2f,
                top + size - stroke / 2f);
        // Starts at 3 o'clock and sweeps 270 degrees clockwise, leaving a quarter gap.
        canvas.drawArc(ringBounds, 0f, 270f, false, ringPaint);
    }
}
