/*
 * ImageView that scales padding, layout params and minimum sizes through AutoFitManager. The
 * constructor reads the auto-fit and square flags from XML attributes and then sends the XML
 * padding through setPadding. Padding and layout params are fitted once, on their first call while
 * auto-fit is on. Minimum sizes are fitted on every call, whatever the flag.
 */
package cn.mellator.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import util.AutoFitManager;
import util.AutoFitView;

public class AutoImageView extends ImageView implements AutoFitView {

    /**
     * Each counter records whether its fitted first call has happened. Until it has, a call made
     * while auto-fit is off passes through and leaves the counter at 0.
     */
    public boolean enabledAutoFit = true;
    public boolean square = false;
    public int paddingApplied = 0;
    public int layoutApplied = 0;

    public AutoImageView(Context context) {
        super(context);
    }

    public AutoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabledAutoFit = AutoFitManager.getInstance().readEnabledAutoFit(context, attrs);
        square = AutoFitManager.getInstance().readIsSquare(context, attrs);
        // Re-sends the XML padding through setPadding so it is fitted once, after attrs are read,
        // so a view with auto-fit disabled keeps its padding.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public boolean isSquare() {
        return square;
    }

    @Override
    public boolean getEnabledAutoFit() {
        return enabledAutoFit;
    }

    public void setEnabledAutoFit(boolean enabledAutoFit) {
        this.enabledAutoFit = enabledAutoFit;
    }

    public void setIsSquare(boolean isSquare) {
        this.square = isSquare;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // Fitting only the first call keeps params that are read back and set again from being
        // scaled twice.
        if (layoutApplied == 0 && enabledAutoFit) {
            super.setLayoutParams(AutoFitManager.getInstance().fitLayoutParams(this, layoutParams));
            ++layoutApplied;
        } else {
            super.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        // Minimum sizes are fitted even when enabledAutoFit is false.
        super.setMinimumHeight(AutoFitManager.getInstance().fitHeight(this, minHeight));
    }

    @Override
    public void setMinimumWidth(int minWidth) {
        super.setMinimumWidth(AutoFitManager.getInstance().fitWidth(getContext(), minWidth, true, false));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // After the constructor re-sends the XML padding, paddingApplied is 1 when auto-fit is on,
        // so later padding from code is applied unchanged.
        if (paddingApplied == 0 && enabledAutoFit) {
            super.setPadding(
                    AutoFitManager.getInstance().fitWidth(getContext(), left, true, false),
                    AutoFitManager.getInstance().fitHeight(this, top),
                    AutoFitManager.getInstance().fitWidth(getContext(), right, true, false),
                    AutoFitManager.getInstance().fitHeight(this, bottom)
            );
            ++paddingApplied;
        } else {
            super.setPadding(left, top, right, bottom);
        }
    }
}
