/*
 * Builder for a tip dialog inflated from dialog_delete_tip. Both the close icon and the done
 * button only dismiss it, and no callback is exposed, so a caller cannot tell which one was
 * pressed. The Builder is a non-final static class and can be subclassed.
 */
package cn.mellator.zt360.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.DialogDeleteTipBinding;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;

public class DeleteTipDialog {
    public static class Builder extends MyDialogFragment.Builder<Builder> {
        private final DialogDeleteTipBinding binding;

        public Builder(final FragmentActivity activity) {
            super(activity);
            // The FrameLayout parent only supplies layout params; the view is attached later by
            // setContentView.
            binding = (DialogDeleteTipBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_delete_tip, new FrameLayout(getContext()), false);
            binding.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            binding.btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            setContentView(binding.getRoot());
        }
    }
}
