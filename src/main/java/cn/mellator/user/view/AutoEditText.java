/*
 * EditText that scales its sizes through AutoFitManager. The constructor reads the auto-fit and
 * square flags from XML attributes. Padding and layout params are fitted only on their first call
 * while auto-fit is on, and later calls pass through unchanged. Text size and compound drawable
 * padding are fitted on every call when auto-fit is on, and minimum sizes are always fitted. All
 * text sizes are applied in pixels.
 */
package cn.mellator.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;

import util.AutoFitManager;
import util.AutoFitView;

public class AutoEditText extends EditText implements AutoFitView {

    /**
     * The first call of setPadding or setLayoutParams is fitted only while the matching counter is
     * 0. Resetting a counter to 0 makes the next call fitted again.
     */
    public boolean enabledAutoFit = true;
    public boolean square = false;
    public int paddingApplied = 0;
    public int layoutApplied = 0;

    public AutoEditText(Context context) {
        super(context);
    }

    public AutoEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AutoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabledAutoFit = AutoFitManager.getInstance().readEnabledAutoFit(context, attrs);
        square = AutoFitManager.getInstance().readIsSquare(context, attrs);
        // Re-sends the XML padding through the overridden setPadding so it is fitted once, after
        // attrs are read, so a view with auto-fit disabled keeps its padding.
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

    @Override
    public void setCompoundDrawablePadding(int pad) {
        // The padding is fitted on every call, so an already fitted value passed in again is
        // scaled a second time.
        super.setCompoundDrawablePadding(enabledAutoFit ? AutoFitManager.getInstance().fitSize(this, pad) : pad);
    }

    public void setEnabledAutoFit(boolean enabledAutoFit) {
        this.enabledAutoFit = enabledAutoFit;
    }

    public void setIsSquare(boolean isSquare) {
        this.square = isSquare;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {

        // Only the first call while auto-fit is on is fitted, which keeps later calls from scaling
        // params that are already fitted.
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

        // Left and right go through fitWidth and top and bottom through fitHeight. The counter
        // then makes every later call pass through unchanged.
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

    @Override
    public void setTextSize(float size) {
        // The float size is truncated to int before fitting, so 14.7 is fitted as 14. The result
        // is applied as pixels.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, enabledAutoFit ? AutoFitManager.getInstance().fitSize(this, (int) size) : size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The unit argument is ignored and the size is applied as pixels, so an SP or DP value
        // passed here is not converted.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

}
