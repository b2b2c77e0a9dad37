package cn.mellator.zt360.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import cn.mellator.zt360.library.common.R;

/**
 * Text that counts down to an end time, once a second: "1d 02:03:04", or "02:03:04" on the last
 * day, stopping at "00:00:00".
 */
public class CountDownView extends AppCompatTextView {

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final long SECOND = 1000L;

    private long endMillis;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (showRemaining() && isAttachedToWindow()) {
                postDelayed(this, SECOND);
            }
        }
    };

    public CountDownView(Context context) {
        super(context);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts counting down to the given end time, written as "yyyy-MM-dd HH:mm:ss" in the
     * device's time zone.
     *
     * @throws ParseException when the time is not in that form
     */
    public void setTime(String time) throws ParseException {
        endMillis = new SimpleDateFormat(TIME_PATTERN, Locale.US).parse(time).getTime();
        counting = true;
        removeCallbacks(tick);
        tick.run();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (counting) {
            removeCallbacks(tick);
            tick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    /**
     * Shows the time left; returns false once it has run out.
     */
    private boolean showRemaining() {
        long left = Math.max(0L, endMillis - System.currentTimeMillis()) / SECOND;
        long days = left / 86400;
        long hours = left / 3600 % 24;
        long minutes = left / 60 % 60;
        long seconds = left % 60;
        if (days > 0) {
            setText(getContext().getString(R.string.lib_widget_count_down_days, days, hours, minutes, seconds));
        } else {
            setText(getContext().getString(R.string.lib_widget_count_down, hours, minutes, seconds));
        }
        counting = left > 0;
        return counting;
    }
}
