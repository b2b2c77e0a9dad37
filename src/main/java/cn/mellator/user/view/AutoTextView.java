/*
 * A TextView that passes text size, padding, layout params, minimum and maximum width, minimum
 * height, line spacing and compound drawable padding through AutoFitManager before applying them.
 * Unlike the layout and plain view variants, these setters never check enabledAutoFit, so the
 * parsed flag is only exposed through getEnabledAutoFit. Every text size ends up stored in pixels.
 * Padding and layout params are adapted once each, on their first call.
 */
package cn.mellator.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import util.AutoFitManager;
import util.AutoFitView;

public class AutoTextView extends TextView implements AutoFitView {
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

    /**
     * Unlike the other auto views, this constructor goes through the three-argument one. As a
     * result the initial text size and padding are adapted here too, and the flags are parsed from
     * null attributes.
     */
    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //初始化文字大小
        setTextSize(getTextSize());
        enabledAutoFit = AutoFitManager.getInstance().parseEnabledAutoFit(context, attrs);
        square = AutoFitManager.getInstance().parseIsSquare(context, attrs);
        // Re-applies the padding read from XML, so the first adapted setPadding happens now. After
        // this, paddingApplied is nonzero and later calls pass through unchanged.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public void setCompoundDrawablePadding(int pad) {
        pad = AutoFitManager.getInstance().adaptSize(this, pad);
        super.setCompoundDrawablePadding(pad);
    }

    public void setEnabledAutoFit(boolean enabledAutoFit) {
        this.enabledAutoFit = enabledAutoFit;
    }

    public void setIsSquare(boolean square) {
        this.square = square;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // There is no enabledAutoFit check here: the first call is always adapted.
        if (layoutParamsApplied != 0) {
            super.setLayoutParams(params);
        } else {
            super.setLayoutParams(AutoFitManager.getInstance().adaptLayoutParams(this, params));
            layoutParamsApplied++;
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // The extra spacing is truncated to an int before adapting, so 4.5 is treated as 4.
        add = AutoFitManager.getInstance().adaptLineSpacing(getContext(), (int) add, true);
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxWidth(int maxWidth) {
        // -1 and Integer.MAX_VALUE are passed through unadapted; every other width is adapted.
        if (maxWidth != -1 && maxWidth != Integer.MAX_VALUE) {
            maxWidth = AutoFitManager.getInstance().adaptWidth(getContext(), maxWidth, true, false);
        }
        super.setMaxWidth(maxWidth);
    }

    @Override
    public void setMinimumHeight(int height) {
        height = AutoFitManager.getInstance().adaptHeight(this, height);
        super.setMinimumHeight(height);
    }

    @Override
    public void setMinimumWidth(int width) {
        width = AutoFitManager.getInstance().adaptWidth(getContext(), width, true, false);
        super.setMinimumWidth(width);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        if (paddingApplied != 0) {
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

    /**
     * Truncates to int, adapts, then stores the result as pixels. The constructor relies on this
     * by passing getTextSize(), which is already in pixels.
     */
    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoFitManager.getInstance().adaptSize(this, (int) size));
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
