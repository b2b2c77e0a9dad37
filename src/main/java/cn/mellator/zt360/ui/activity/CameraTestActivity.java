/*
 * Screen that only inflates the camera test layout through data binding, with no freeform handling
 * of its own.
 */
package cn.mellator.zt360.ui.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ActivityCameraTestBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CameraTestActivity extends BaseActivity {
    private ActivityCameraTestBinding mBinding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates and sets the layout in one step after BaseActivity's onCreate; the binding is
        // kept in mBinding.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_test);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(this, R.l\u2026out.activity_camera_test)");
        this.mBinding = (ActivityCameraTestBinding) binding;
    }

    /**
     * Freeform hooks do nothing, so only BaseActivity's FreeFormManager update applies.
     */
    @Override
    public void enterFreeFormMode() {
    }

    @Override
    public void exitFreeFormMode() {
    }
}
