package cn.mellator.zt360.library.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image button of the toolbars: an ImageView (so angle views can set its icon) that dims while
 * pressed, as {@link PressImageView} does.
 */
public class PressImageButton extends PressImageView {

    public PressImageButton(Context context) {
        super(context);
    }

    public PressImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PressImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
