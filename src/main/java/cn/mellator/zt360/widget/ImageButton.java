/*
 * Implements a press-to-step button. Each `ACTION_DOWN` moves `currentValue` one step up or down
 * according to `increasingDirection`, unless the value already sits at `limitValue`; the button
 * then notifies `onCallback` and shows the pressed drawable. On release or cancel, `reachedBg`
 * shows either the limit drawable or the default drawable. Values and drawables come from styled
 * attributes at init, and the setters can override them afterwards.
 */
package cn.mellator.zt360.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ImageButtonBinding;

import app.log.GlobalLogger;

/**
 * 图片按钮
 */
public class ImageButton extends RelativeLayout {

    /**
     * Used as the log tag for every touch action and each stepped value.
     */
    public static final String TAG = "ImageButton";

    /**
     * 当前已达极限，背景图
     */
    public Drawable limitRes;
    /**
     * 普通状态，背景图
     */
    public Drawable defaultRes;
    /**
     * 按下状态，背景图
     */
    public Drawable pressRes;

    /**
     * 极限值
     */
    public int limitValue;
    /**
     * 当前值
     */
    public int currentValue;
    /**
     * 默认值
     */
    public int defaultValue;
    /**
     * 增加方向
     */
    public boolean increasingDirection;

    /**
     * This listener may be null; the value still steps without it.
     */
    public OnCallback onCallback;


    public ImageButtonBinding buttonBinding;

    public ImageButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        buttonBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.image_button, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageButton);

        // Both the limit and the start value default to 0, so an unconfigured button starts at its
        // limit (in the increasing case `!(0 < 0)` is true) and ignores presses until
        // `setLimitValue` moves the limit.
        limitValue = typedArray.getInt(4, 0);
        defaultValue = typedArray.getInt(1, 0);
        pressRes = typedArray.getDrawable(5);
        defaultRes = typedArray.getDrawable(0);
        limitRes = typedArray.getDrawable(3);

        // When the attribute is absent the button counts upward.
        increasingDirection = typedArray.getBoolean(2, true);

        typedArray.recycle();

        // The value starts at the default only here; a later `setDefaultValue` does not change
        // `currentValue`.
        currentValue = defaultValue;

        // 默认未选中
        buttonBinding.imageView.setImageDrawable(defaultRes);
    }

    /**
     * 获取当前值
     */
    public int getCurrentValue() {
        return currentValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    /**
     * 获取极限值
     */
    public int getLimitValue() {
        return limitValue;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        GlobalLogger.INSTANCE.debug(TAG, "action:" + event.getAction());

        // Only `ACTION_DOWN` changes the value, so one touch gives one step however long it is
        // held.
        switch (event.getAction()) {
            // 手指落下
            case MotionEvent.ACTION_DOWN:
                // 未到达极限
                if (!reachedLimit()) {
                    // 改变当前值
                    if (increasingDirection) {
                        // The limit check runs before the step, so the value stops on the limit
                        // and never moves past it.
                        currentValue++;
                    } else {
                        currentValue--;
                    }

                    if (onCallback != null) {
                        GlobalLogger.INSTANCE.debug(TAG, "value:" + currentValue);
                        // The callback's "max" argument is this button's limit, which for a
                        // decreasing button is the lower bound. The callback runs before the
                        // drawable changes, and through `CameraItemView` it updates the peer
                        // button.
                        onCallback.onValue(getCurrentValue(), getLimitValue(), increasingDirection);
                    }

                    // 改变背景
                    buttonBinding.imageView.setImageDrawable(pressRes);
                }

                // At the limit neither the value nor the drawable changes on press.
                break;

            // 手指抬起/取消
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // 判断是否到达极限，改变背景
                reachedBg();
                // On release, the drawable settles on `limitRes` when the step just taken reached
                // the limit, and on `defaultRes` otherwise.
                break;

        }

        // 返回 true，事件不会传递给其他视图
        return true;
    }

    /**
     * 判断是否到达极限，改变背景
     */
    public void reachedBg() {
        // Called after every value change and by the owner after it changes limits, so the image
        // always reflects the current value against the current limit.
        if (reachedLimit()) {
            buttonBinding.imageView.setImageDrawable(limitRes);
        } else {
            buttonBinding.imageView.setImageDrawable(defaultRes);
        }
    }

    /**
     * The bound is inclusive. Increasing with a value of 9 and a limit of 10 gives false, and a
     * value of 10 gives true; decreasing with -3 against a limit of -3 gives true.
     */
    public boolean reachedLimit() {
        if (increasingDirection) {
            // 是否到达极限
            return !(currentValue < limitValue);
        }

        return !(currentValue > limitValue);
    }

    /**
     * Takes the value without clamping and redraws immediately, so a value beyond the limit shows
     * the limit drawable.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        reachedBg();
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setIncreasingDirection(boolean increasingDirection) {
        this.increasingDirection = increasingDirection;
    }

    public void setLimitRes(Drawable limitRes) {
        this.limitRes = limitRes;
    }

    /**
     * Does not redraw; callers such as `CameraItemView` call `reachedBg` afterwards.
     */
    public void setLimitValue(int limitValue) {
        this.limitValue = limitValue;
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * Only stored; it is shown at the next successful press.
     */
    public void setPressRes(Drawable pressRes) {
        this.pressRes = pressRes;
    }

    /**
     * Shows the new drawable immediately, even when the button is at its limit, until the next
     * `reachedBg` call.
     */
    public void setUnPressRes(Drawable defaultRes) {
        this.defaultRes = defaultRes;
        buttonBinding.imageView.setImageDrawable(defaultRes);
    }

    /**
     * Reports the new value, the limit of the button that fired, and that button's direction.
     */
    public interface OnCallback {

        void onValue(int current, int max, boolean addType);

    }
}
