/*
 * A plain View that adapts its layout params, minimum width and height, and padding through
 * AutoFitManager, and exposes its auto-fit and square flags through AutoFitView. Attributes are
 * parsed only by the constructors that receive an AttributeSet. The context-only constructor
 * leaves auto-fit on and square off. setPadding adapts at most once. setLayoutParams also adapts
 * at most once, and never after setAutoLayoutParams.
 */
package cn.mellator.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import util.AutoFitManager;
import util.AutoFitView;

public class AutoView extends View implements AutoFitView {
    public boolean enabledAutoFit = true;

    public boolean square = false;
    public int paddingApplied = 0;
    public int layoutParamsApplied = 0;

    @Override
    public boolean isSquare() {
        return square;
    }

    @Override
    public boolean getEnabledAutoFit() {
        return enabledAutoFit;
    }

    public AutoView(Context context) {
        super(context);
    }

    public AutoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabledAutoFit = AutoFitManager.getInstance().parseEnabledAutoFit(context, attrs);
        square = AutoFitManager.getInstance().parseIsSquare(context, attrs);
    }

    /**
     * Forces adaptation regardless of enabledAutoFit. It sets the counter to 1 before calling
     * super, so the ordinary setLayoutParams path never adapts afterwards.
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
        if (!enabledAutoFit || layoutParamsApplied != 0) {
            super.setLayoutParams(params);
        } else {
            super.setLayoutParams(AutoFitManager.getInstance().adaptLayoutParams(this, params));
            layoutParamsApplied++;
        }
    }

    @Override
    public void setMinimumHeight(int height) {
        // With auto-fit off, the value is applied exactly as given.
        height = enabledAutoFit ? AutoFitManager.getInstance().adaptHeight(this, height) : height;
        super.setMinimumHeight(height);
    }

    @Override
    public void setMinimumWidth(int width) {
        width = enabledAutoFit ? AutoFitManager.getInstance().adaptWidth(getContext(), width, true, false) : width;
        super.setMinimumWidth(width);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Example: with auto-fit on, the first setPadding(10, 10, 10, 10) is adapted per side,
        // using widths for left and right and heights for top and bottom. A later identical call
        // reaches super as 10, 10, 10, 10.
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
