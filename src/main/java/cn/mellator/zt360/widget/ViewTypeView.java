/*
 * Two text options, origin and correction, set the type: the chosen one turns blue, its text is
 * copied into the title, and the optional listener receives the tapped view. A separate viewType
 * view flips the visibility of the type panel, and a selection flips it again when viewType is
 * visible. init wires both and then selects the first option before any listener can be set, so
 * the callback does not fire for that first choice.
 */
package cn.mellator.zt360.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ViewTypeViewBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewTypeView extends FrameLayout {
    public ViewTypeViewBinding binding;
    /**
     * Values stored in type: position 0 maps to ORIGIN (1) and position 1 maps to CORRECTION (2).
     */
    @IntDef({Type.ORIGIN, Type.CORRECTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int ORIGIN = 1;
        int CORRECTION = 2;
    }
    public int type = Type.ORIGIN;
    /**
     * Index 0 holds origin and index 1 holds correction; init fills both, and the index is also
     * the position passed to selectTextColor.
     */
    public AppCompatTextView[] appCompatTextViews = new AppCompatTextView[2];
    public ViewTypeView(Context context) {
        super(context);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewTypeViewBinding binding = (ViewTypeViewBinding) DataBindingUtil.inflate(inflater, R.layout.view_type_view, this, true);
        this.binding = binding;
        appCompatTextViews[0] = binding.origin;
        appCompatTextViews[1] = binding.correction;
        for (int i = 0; i < appCompatTextViews.length; i++) {
            // Copied into a final local so that each listener keeps its own index.
            final int position = i;
            appCompatTextViews[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTextColor(position);
                }
            });
        }

        binding.viewType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDirection();
            }
        });
        selectTextColor(0);
    }

    /**
     * Positions other than 0 or 1 leave type unchanged and turn both texts white.
     */
    private void selectTextColor(int position) {
        switch (position) {
            case 0:
                type = Type.ORIGIN;
                break;
            case 1:
                type = Type.CORRECTION;
                break;
        }
        for (int i = 0; i < appCompatTextViews.length; i++) {
            if (i == position) {
                // The listener is called before the colour and title change, so it still sees the
                // previous title text.
                if (onClickListener != null)
                    onClickListener.onClick(appCompatTextViews[i]);
                appCompatTextViews[i].setTextColor(getResources().getColor(R.color.blue_color));
                binding.title.setText(appCompatTextViews[i].getText());
                // Runs once per call, for the chosen text only.
                cameraDirectionGone();
                continue;
            }
            appCompatTextViews[i].setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    private void cameraDirectionGone() {
        // Checks viewType but flips the type panel, so with viewType visible a shown panel is
        // hidden and a hidden one is shown.
        if(binding.viewType.getVisibility() == VISIBLE) {
            toggleDirection();
        }
    }

    private void toggleDirection() {
        if(binding.type.getVisibility() == VISIBLE) {
            binding.type.setVisibility(GONE);
        } else {
            binding.type.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns ORIGIN or CORRECTION; it starts as ORIGIN, and the first selection in init keeps it
     * there.
     */
    public int getType() {
        return type;
    }

    private OnClickListener onClickListener;
    public void setMyOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public ViewTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ViewTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }
}
