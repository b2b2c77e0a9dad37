/*
 * Builder for the dialog_logo dialog. The cancel button always dismisses it. The done button does
 * nothing until the caller supplies a listener through setOnClickDoneListener.
 */
package cn.mellator.zt360.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.DialogLogoBinding;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;

public class LogoDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        private final DialogLogoBinding binding;

        public Builder(FragmentActivity activity) {
            super(activity);
            binding = (DialogLogoBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_logo, new FrameLayout(getContext()), false);
            binding.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(binding.getRoot());
        }

        /**
         * The caller's listener replaces any earlier one and does not dismiss the dialog by
         * itself. Returning this allows chained builder calls.
         */
        public Builder setOnClickDoneListener(View.OnClickListener listener) {

            binding.btnDone.setOnClickListener(listener);
            return this;
        }
    }

}
