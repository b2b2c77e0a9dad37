/*
 * Row with a title taken from XML and a toggle control whose clicks are reported to an optional
 * callback, plus a tip icon the caller can show or hide. init inflates the layout, requires a
 * non-empty tv_title, wires the clicks and then stores the binding in the public field that
 * showTipIcon and callers use.
 */
package cn.mellator.zt360.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ViewToggleBinding;

public class ToggleView extends FrameLayout {
    /**
     * Assigned at the end of init; public so that callers can reach the inflated views directly.
     */
    public ViewToggleBinding binding;

    public ToggleView(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewToggleBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_toggle, this, true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ToggleView);
        String title = ta.getString(R.styleable.ToggleView_tv_title);
        // A missing or empty tv_title stops construction with IllegalArgumentException.
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("The title can not be empty!!!");
        }
        binding.tvTitle.setText(title);
        binding.tb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the checked state when the click is delivered and passes it on; nothing is
                // reported while no callback is set.
                boolean isChecked = binding.tb.isChecked();
                if (callback != null)
                    callback.onSelected(isChecked);
            }
        });
        // The tip icon consumes its clicks without an action of its own
        binding.tipIcon.setOnClickListener(view -> {
        });

        ta.recycle();

        // The click listener above uses the local binding, so it works even though the field is
        // set last.
        this.binding = binding;
    }

    public interface OnSelectedCallback {
        void onSelected(boolean selected);
    }

    /**
     * Null until setOnSelectedCallback is called, and toggle clicks are then not reported.
     */
    private OnSelectedCallback callback;

    public void setOnSelectedCallback(OnSelectedCallback callback) {
        this.callback = callback;
    }

    public void showTipIcon(boolean isShow) {
        // binding is set by every constructor, so this can be called right after construction.
        binding.tipIcon.setVisibility(isShow ? VISIBLE : GONE);
    }

    public ToggleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ToggleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
