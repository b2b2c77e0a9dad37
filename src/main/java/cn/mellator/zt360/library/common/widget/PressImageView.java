package cn.mellator.zt360.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that dims itself while it is pressed and returns to full opacity on release.
 */
public class PressImageView extends AppCompatImageView {

    /**
     * Alpha used while pressed.
     */
    public static final float PRESSED_ALPHA = 0.5f;

    public PressImageView(Context context) {
        super(context);
    }

    public PressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
