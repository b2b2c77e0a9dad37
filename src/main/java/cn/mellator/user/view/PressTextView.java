package cn.mellator.user.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.mellator.zt360.library.common.widget.PressImageView;

/**
 * TextView that dims itself while it is pressed and returns to full opacity on release, like
 * {@link PressImageView}.
 */
public class PressTextView extends AppCompatTextView {

    public PressTextView(Context context) {
        super(context);
    }

    public PressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? PressImageView.PRESSED_ALPHA : 1f);
    }
}
