/*
 * Builder for a fixed, centered dialog inflated from dialog_damage_video. Its single close button
 * only dismisses it, and it has no callbacks for the caller.
 */
package cn.mellator.zt360.ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.DialogDamageVideoBinding;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;

public class DamageVideoDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        private final DialogDamageVideoBinding damageVideoBinding;

        public Builder(FragmentActivity activity) {
            super(activity);
            // The temporary FrameLayout parent only supplies layout params; with attach false the
            // view stays detached until setContentView.
            this.damageVideoBinding = (DialogDamageVideoBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_damage_video, new FrameLayout(getContext()), false);
            this.damageVideoBinding.btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Gravity is set before the content, so the dialog is centered when it is shown.
            setGravity(Gravity.CENTER);
            setContentView(this.damageVideoBinding.getRoot());
        }

    }
}
