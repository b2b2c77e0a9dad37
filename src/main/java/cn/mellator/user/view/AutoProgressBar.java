/*
 * ProgressBar with the same fitting rules as AutoLinearLayout. Flags are read from attributes, and
 * the first setPadding and first setLayoutParams are fitted through AutoFitManager whatever
 * enabledAutoFit holds. Later calls pass through unchanged. setAutoLayoutParams always fits its
 * params and marks the layout step as applied, and minimum sizes are fitted on every call.
 */
package cn.mellator.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import util.AutoFitManager;
import util.AutoFitView;

public class AutoProgressBar extends ProgressBar implements AutoFitView {

    public boolean enabledAutoFit = true;
    public boolean square = false;
    public int paddingApplied = 0;

    public int layoutApplied = 0;

    public AutoProgressBar(Context context) {
        super(context);
    }


    public AutoProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // XML padding is not sent through setPadding here, so the first padding set after
        // construction is the fitted one.
        enabledAutoFit = AutoFitManager.getInstance().readEnabledAutoFit(context, attrs);
        square = AutoFitManager.getInstance().readIsSquare(context, attrs);
    }


    @Override
    public boolean isSquare() {
        return square;
    }

    @Override
    public boolean getEnabledAutoFit() {
        return enabledAutoFit;
    }

    /**
     * Sets layoutApplied to 1 and calls the superclass directly, so the fitted params are not
     * fitted again by the override below.
     */
    public void setAutoLayoutParams(ViewGroup.LayoutParams layoutParams) {
        layoutApplied = 1;
        super.setLayoutParams(AutoFitManager.getInstance().fitLayoutParams(this, layoutParams));
    }

    public void setEnabledAutoFit(boolean enabledAutoFit) {
        this.enabledAutoFit = enabledAutoFit;
    }

    public void setIsSquare(boolean isSquare) {
        this.square = isSquare;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        // The first call is fitted even with auto-fit off. Afterwards params are applied as given.
        if (layoutApplied == 0) {
            super.setLayoutParams(AutoFitManager.getInstance().fitLayoutParams(this, layoutParams));
            ++layoutApplied;
        } else {
            super.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        // Minimum sizes are fitted on every call, whatever the flag.
        super.setMinimumHeight(AutoFitManager.getInstance().fitHeight(this, minHeight));
    }

    @Override
    public void setMinimumWidth(int minWidth) {
        super.setMinimumWidth(AutoFitManager.getInstance().fitWidth(getContext(), minWidth, true, false));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // After the first fitted call, padding is applied exactly as passed.
        if (paddingApplied == 0) {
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
