/*
 * Shows a direction picker with four text options; tapping one records it as TOP, BOTTOM, LEFT or
 * RIGHT, highlights it, copies its text to the title and notifies the listener set through
 * setMyOnClickListener. A separate cameraDirection control flips the visibility of the direction
 * panel. All three constructors funnel into init, which wires the taps and selects the first
 * option.
 */
package cn.mellator.zt360.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.CameraDirectionViewBinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CameraDirectionView extends FrameLayout {

    private OnClickListener onClickListener;
    /**
     * Holds one of the Direction constants, not an array index; option index i maps to value i+1.
     */
    public int direction=Direction.TOP;
    /**
     * The index order top, bottom, left, right must match the cases in selectTextColor.
     */
    public AppCompatTextView[] appCompatTextViews = new AppCompatTextView[4];
    public CameraDirectionViewBinding binding;


    public CameraDirectionView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CameraDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CameraDirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Flips the direction panel only while the cameraDirection control is visible; because
     * toggleDirection flips, the panel is hidden only if it is showing at that moment.
     */
    private void cameraDirectionGone() {
        if (binding.cameraDirection.getVisibility() == VISIBLE) {
            toggleDirection();
        }
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.camera_direction_view, this, true);
        appCompatTextViews[0] = binding.top;
        appCompatTextViews[1] = binding.bottom;
        appCompatTextViews[2] = binding.left;
        appCompatTextViews[3] = binding.right;
        for (int i = 0; i < appCompatTextViews.length; i++) {
            // Copying i into a final local gives each anonymous listener its own index, since it
            // cannot capture the changing loop variable.
            final int index =i;
            appCompatTextViews[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CameraDirectionView.this.selectTextColor(index);
                }
            });
        }

        binding.cameraDirection.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraDirectionView.this.toggleDirection();
            }
        });

        // Sets the default selection and title; no listener is set yet during construction, so
        // nobody is notified.
        selectTextColor(0);
    }

    /**
     * Indexes outside 0 to 3 leave direction unchanged and color every option white without
     * notifying anyone.
     */
    private void selectTextColor( int i) {
        switch (i) {
            case 0:
                direction = Direction.TOP;
                break;
            case 1:
                direction = Direction.BOTTOM;
                break;
            case 2:
                direction = Direction.LEFT;
                break;
            case 3:
                direction = Direction.RIGHT;
                break;
            default:
                break;
        }
        for (int i1 = 0; i1 < appCompatTextViews.length; i1++) {
            if (i1 == i) {
                // The listener receives the chosen text view, not this view.
                if (this.onClickListener != null) {
                    this.onClickListener.onClick(appCompatTextViews[i1]);
                }
                appCompatTextViews[i1].setTextColor(getResources().getColor(R.color.blue_color));
                binding.title.setText(appCompatTextViews[i1].getText());
                cameraDirectionGone();
            } else {
                appCompatTextViews[i1].setTextColor(getResources().getColor(R.color.white_color));
            }

        }
    }

    private void toggleDirection() {
        if (binding.direction.getVisibility() == VISIBLE) {
            binding.direction.setVisibility(GONE);
        } else {
            binding.direction.setVisibility(VISIBLE);
        }
    }


    public int getDirection() {
        return direction;
    }


    /**
     * Separate from View.setOnClickListener; it is called on every selection, including a tap on
     * the option already chosen.
     */
    public void setMyOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Source retention means the annotation serves only compile-time checks; the int constants are
     * what direction stores.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Direction { int TOP = 1;int BOTTOM = 2; int LEFT = 3; int RIGHT = 4; }

}
