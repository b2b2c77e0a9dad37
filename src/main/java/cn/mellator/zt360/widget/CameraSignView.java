/*
 * Wraps a layout with a camera area and a capture button. In portrait the camera area is resized
 * at init. A click on the capture button is first passed to the optional listener, and then this
 * whole view hides itself.
 */
package cn.mellator.zt360.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ViewCameraSignBinding;

import com.blankj.utilcode.util.ScreenUtils;

public class CameraSignView extends FrameLayout {
    private ViewCameraSignBinding binding;
    /**
     * This listener is optional; the view still hides on capture when it is null.
     */
    private View.OnClickListener captureOnClickListener;

    public CameraSignView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CameraSignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CameraSignView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_camera_sign, this, true);

        // When ScreenUtils.isPortrait() holds, the camera area's height is fixed at half of ScreenUtils.getScreenHeight(). Otherwise
        // the layout's own height is kept.
        if (ScreenUtils.isPortrait()) {
            ViewGroup.LayoutParams layoutParams = binding.cameraCl.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight() / 2;
            binding.cameraCl.setLayoutParams(layoutParams);
        }

        binding.captureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (captureOnClickListener != null) {
                    captureOnClickListener.onClick(v);
                }

                // The view is set to `GONE` after the listener runs, so it stays hidden until a
                // caller makes it visible again.
                setVisibility(GONE);
            }
        });

    }

    /**
     * Only delegates to `FrameLayout`; measuring is unchanged.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCaptureOnClickListener(OnClickListener captureOnClickListener) {
        this.captureOnClickListener = captureOnClickListener;
    }
}
