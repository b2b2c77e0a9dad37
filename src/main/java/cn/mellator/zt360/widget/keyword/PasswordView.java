/*
 * A single PIN slot that stores an Integer digit, shows it briefly, then masks it with an
 * asterisk. The stored value is kept apart from the displayed text, so masking does not lose it,
 * and getValue reports -1 for an empty slot.
 */
package cn.mellator.zt360.widget.keyword;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ViewPasswordBinding;
import cn.mellator.zt360.ui.fragment.setting.IValue;

/**
 * <p>
 * 键盘相关
 */
public class PasswordView extends FrameLayout implements IValue<Integer> {

    private ViewPasswordBinding binding;
    /**
     * Digit held by this slot, or null when cleared.
     */
    private Integer thisValue;
    /**
     * Main-thread handler used to post the masking step.
     */
    private Handler handler;

    public PasswordView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public PasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PasswordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_password, this, true);

        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Integer getValue() {
        // Emptiness is judged from the text, so cleared text yields -1. A masked slot shows "*",
        // which is not empty, so it still returns its digit.
        boolean empty = TextUtils.isEmpty(binding.tvPassword.getText().toString());
        if (empty) {
            return -1;
        } else {
            return thisValue != null ? thisValue : -1;
        }
    }

    @Override
    public void setValue(Integer value) {
        thisValue = value;
        // Cancels any masking step still pending from an earlier value, so a quick clear or new
        // digit is not overwritten by a late asterisk.
        handler.removeCallbacksAndMessages(null);
        if (value == null) {
            binding.tvPassword.setText("");
        } else {
            binding.tvPassword.setText(String.valueOf(value));
            //延时显示为*
            binding.tvPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            // 300 ms after a digit is shown it is replaced by "*": setValue(5) shows 5, then *.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvPassword.setText("*");
                }
            }, 300);
        }
    }

}
