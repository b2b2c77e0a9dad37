/*
 * Shows a titled counter made of a decrementing button (`reduce`) and an incrementing button
 * (`add`) that share one value. Styled attributes supply the start value, the bounds, the
 * drawables and the title, and `reset` points `reduce` down toward `minValue` and `add` up toward
 * `maxValue`. Each button's callback copies its new value into the other button, so both stay
 * equal, and then forwards the change to `onCallback`. An optional `ReachLimit` mirrors the
 * current value and bounds, and `reachMax`/`reachMin` pull a bound in to the current value. For
 * example, with a start value of 5 and a max of 7, two presses on `add` give 6 and then 7; at 7
 * `add` shows its limit drawable and ignores further presses.
 */
package cn.mellator.zt360.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.constraint.ReachLimit;
import cn.mellator.zt360.constraint.impl.DefaultReachLimitImpl;
import cn.mellator.zt360.databinding.CameraItemViewBinding;

/**
 * 某个功能的加减按钮，显示当前值
 */
public class CameraItemView extends FrameLayout {
    /**
     * Holds the inflated children `reduce`, `add` and `text`; it is public, so callers can reach
     * the buttons directly.
     */
    public CameraItemViewBinding binding;

    /**
     * 默认值
     */
    public int defaultValue;
    /**
     * 最大值
     */
    public int maxValue;
    /**
     * 最小值
     */
    public int minValue;

    /**
     * 未点击起始图标
     */
    public Drawable unPressResBegin;
    /**
     * 按下起始图标
     */
    public Drawable pressResBegin;

    /**
     * 未点击结束图标
     */
    public Drawable unPressResEnd;
    /**
     * 按下结束图标
     */
    public Drawable pressResEnd;

    /**
     * 受限起始图标
     */
    public Drawable limitResBegin;
    /**
     * 受限结束图标
     */
    public Drawable limitResEnd;

    /**
     * Receives every value change from either button, after the other button has been synced; it
     * may be null, in which case changes are only applied to the buttons.
     */
    public ImageButton.OnCallback onCallback;

    /**
     * Stays null until `setReachLimit` is called, so `getReachLimit` returns null before that.
     */
    private ReachLimit reachLimit;

    public CameraItemView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CameraItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CameraItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Inflation must come first, because the attribute handling below writes drawables
        // straight into `binding.reduce` and `binding.add`.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.camera_item_view, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CameraItemView);

        // Missing attributes fall back to 0, `Integer.MAX_VALUE` and `Integer.MIN_VALUE`, so
        // without explicit bounds the counter is effectively unbounded in both directions.
        defaultValue = typedArray.getInt(0, 0);
        maxValue = typedArray.getInt(4, Integer.MAX_VALUE);
        minValue = typedArray.getInt(5, Integer.MIN_VALUE);

        unPressResBegin = typedArray.getDrawable(8);
        pressResBegin = typedArray.getDrawable(6);
        // Only drawables that are present override the button's own; otherwise each button keeps
        // what its own attributes gave it.
        if (unPressResBegin != null) {
            binding.reduce.setUnPressRes(unPressResBegin);
        }
        if (pressResBegin != null) {
            binding.reduce.setPressRes(pressResBegin);
        }

        unPressResEnd = typedArray.getDrawable(9);
        pressResEnd = typedArray.getDrawable(7);
        if (unPressResEnd != null) {
            binding.add.setUnPressRes(unPressResEnd);
        }
        if (pressResEnd != null) {
            binding.add.setPressRes(pressResEnd);
        }

        limitResBegin = typedArray.getDrawable(2);
        limitResEnd = typedArray.getDrawable(3);
        if (limitResBegin != null) {
            binding.reduce.setLimitRes(limitResBegin);
        }
        if (limitResEnd != null) {
            binding.add.setLimitRes(limitResEnd);
        }

        String title = typedArray.getString(1);
        // The title is read before `recycle`, because the array must not be used afterwards.
        typedArray.recycle();
        binding.text.setText(title);

        // Runs after the fields are read so the buttons receive the default and the bounds; it
        // does not change either button's current value.
        reset();

        // Keeps `add` equal to `reduce` after a decrement, so that `add` re-checks its own limit
        // against the new value.
        binding.reduce.setOnCallback(new ImageButton.OnCallback() {
            @Override
            public void onValue(int newValue, int limitValue, boolean addType) {
                binding.add.setCurrentValue(newValue);
                if (onCallback != null) {
                    onCallback.onValue(newValue, limitValue, addType);
                }
            }
        });
        binding.add.setOnCallback(new ImageButton.OnCallback() {
            @Override
            public void onValue(int newValue, int limitValue, boolean addType) {
                binding.reduce.setCurrentValue(newValue);
                if (onCallback != null) {
                    onCallback.onValue(newValue, limitValue, addType);
                }
            }
        });


    }

    /**
     * `setDefaultValue` only stores the field, so each button's current value stays at what it
     * held before; only the directions and limits take effect here.
     */
    private void reset() {
        binding.reduce.setDefaultValue(defaultValue);
        binding.reduce.setIncreasingDirection(false);
        binding.reduce.setLimitValue(minValue);

        binding.add.setDefaultValue(defaultValue);
        binding.add.setIncreasingDirection(true);
        binding.add.setLimitValue(maxValue);
    }

    /**
     * Refreshes the object from the buttons before returning it: the current value is read from
     * `add` (the callbacks keep both buttons equal), the min from `reduce`'s limit and the max
     * from `add`'s limit.
     */
    public ReachLimit getReachLimit() {
        if (reachLimit != null) {
            reachLimit.setCurrentValue(binding.add.getCurrentValue());

            reachLimit.setMin(binding.reduce.getLimitValue());
            reachLimit.setMax(binding.add.getLimitValue());
        }

        return reachLimit;
    }

    /**
     * A null argument is replaced by a `DefaultReachLimitImpl` seeded with this view's bounds and
     * default value, and `reset` restores the button directions and limits.
     */
    public void setReachLimit(ReachLimit reachLimit) {
        if (reachLimit == null) {
            reachLimit = new DefaultReachLimitImpl();
            reachLimit.setMax(maxValue);
            reachLimit.setMin(minValue);
            reachLimit.setCurrentValue(defaultValue);

            reset();
        }

        this.reachLimit = reachLimit;

        // The limits are set before the current values so that the `reachedBg` inside
        // `setCurrentValue` compares against the new bounds.
        binding.add.setLimitValue(this.reachLimit.getMax());
        binding.reduce.setLimitValue(this.reachLimit.getMin());

        binding.add.setCurrentValue(this.reachLimit.getCurrentValue());
        binding.reduce.setCurrentValue(this.reachLimit.getCurrentValue());


        binding.add.reachedBg();
        binding.reduce.reachedBg();
    }

    /**
     * 设置当前最大值为最大限制
     */
    public void reachMax() {
        // Takes the present value as `add`'s new limit; for example, a value of 6 with a limit of
        // 10 becomes a limit of 6, so `add` shows its limit drawable and ignores presses while
        // `reduce` is unaffected.
        int newValue = binding.add.getCurrentValue();
        binding.add.setLimitValue(newValue);
        binding.add.reachedBg();

        if (reachLimit != null) {
            reachLimit.setMax(newValue);
        }
    }

    /**
     * 设置当前最小值为最小限制
     */
    public void reachMin() {
        // Mirrors `reachMax` on the lower side: `reduce` stops at the present value and the
        // `ReachLimit`, if any, records it as its min.
        int newValue = binding.reduce.getCurrentValue();
        binding.reduce.setLimitValue(newValue);
        binding.reduce.reachedBg();

        if (reachLimit != null) {
            reachLimit.setMin(newValue);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnCallback(ImageButton.OnCallback onCallback) {
        this.onCallback = onCallback;
    }

}
