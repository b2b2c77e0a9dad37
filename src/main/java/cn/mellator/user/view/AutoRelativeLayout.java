/*
 * A RelativeLayout that sends its layout params, minimum sizes and padding through AutoFitManager
 * before passing them to the platform, and reports its auto-fit and square flags through
 * AutoFitView. The XML constructors read both flags from the attributes through the manager. The
 * one-argument constructor keeps the defaults. Layout params and padding are adapted only on their
 * first call, tracked by counters, so values that were already adapted are not adapted again when
 * they are set later.
 */
package cn.mellator.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import util.AutoFitManager;
import util.AutoFitView;

public class AutoRelativeLayout extends RelativeLayout implements AutoFitView {
    /**
     * When false, every setter here passes its values to the platform unchanged.
     */
    public boolean enabledAutoFit = true;

    public boolean square = false;
    /**
     * Stays zero until the first adapted setPadding. Any nonzero value makes later setPadding
     * calls go straight to super.
     */
    public int paddingApplied = 0;
    /**
     * Plays the same role for setLayoutParams. setAutoLayoutParams sets it to 1 directly.
     */
    public int layoutParamsApplied = 0;

    @Override
    public boolean isSquare() {
        return square;
    }

    @Override
    public boolean getEnabledAutoFit() {
        return enabledAutoFit;
    }

    public AutoRelativeLayout(Context context) {
        super(context);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabledAutoFit = AutoFitManager.getInstance().parseEnabledAutoFit(context, attrs);
        square = AutoFitManager.getInstance().parseIsSquare(context, attrs);
    }

    /**
     * Adapts the params even when auto-fit is disabled. It marks them applied first, so later
     * setLayoutParams calls are never adapted a second time.
     */
    public void setAutoLayoutParams(ViewGroup.LayoutParams params) {
        layoutParamsApplied = 1;
        super.setLayoutParams(AutoFitManager.getInstance().adaptLayoutParams(this, params));
    }

    public void setEnabledAutoFit(boolean enabledAutoFit) {
        this.enabledAutoFit = enabledAutoFit;
    }

    public void setIsSquare(boolean square) {
        this.square = square;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Example: with auto-fit on, the first call is adapted and raises the counter to 1. A
        // second call with the same unadapted params reaches super unchanged.
        if (!enabledAutoFit || layoutParamsApplied != 0) {
            super.setLayoutParams(params);
        } else {
            super.setLayoutParams(AutoFitManager.getInstance().adaptLayoutParams(this, params));
            layoutParamsApplied++;
        }
    }

    @Override
    public void setMinimumHeight(int height) {
        height = enabledAutoFit ? AutoFitManager.getInstance().adaptHeight(this, height) : height;
        super.setMinimumHeight(height);
    }

    @Override
    public void setMinimumWidth(int width) {
        // Width goes through adaptWidth with the context, while height above goes through
        // adaptHeight with the view itself.
        width = enabledAutoFit ? AutoFitManager.getInstance().adaptWidth(getContext(), width, true, false) : width;
        super.setMinimumWidth(width);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (!enabledAutoFit || paddingApplied != 0) {
            super.setPadding(left, top, right, bottom);
        } else {
            left = AutoFitManager.getInstance().adaptWidth(getContext(), left, true, false);
            top = AutoFitManager.getInstance().adaptHeight(this, top);
            right = AutoFitManager.getInstance().adaptWidth(getContext(), right, true, false);
            bottom = AutoFitManager.getInstance().adaptHeight(this, bottom);
            super.setPadding(left, top, right, bottom);
            paddingApplied++;
        }
    }
}
