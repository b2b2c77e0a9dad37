/*
 * Builds a confirmation dialog with exit, cancel and confirm buttons, each of which calls an
 * optional RebootDialogClickListener and then dismisses. Exit and cancel both lead to onClose, and
 * only confirm leads to onConfirm; with a null listener each button just dismisses.
 */
package cn.mellator.zt360.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.DialogRebootBinding;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;

public final class RebootDialog {

    public static final class RebootDialogBuilder extends MyDialogFragment.Builder<RebootDialogBuilder> {

        private final DialogRebootBinding binding;

        public RebootDialogBuilder(FragmentActivity activity, RebootDialogClickListener listener) {
            super(activity);
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()),
                    R.layout.dialog_reboot, new FrameLayout(getContext()), false
            );
            this.binding = (DialogRebootBinding) binding;
            // The listener passed to the constructor is captured by each lambda and handed to the
            // static handlers together with this builder.
            this.binding.exitDialog.setOnClickListener(view -> onExitClick(listener, this, view));
            this.binding.cancel.setOnClickListener(view -> onCancelClick(listener, this, view));
            this.binding.confirm.setOnClickListener(view -> onConfirmClick(listener, this, view));
            setContentView(this.binding.getRoot());
        }

        public static void onExitClick(RebootDialogClickListener listener, RebootDialogBuilder builder, View view) {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            if (listener != null) {
                listener.onClose();
            }
            builder.dismiss();
        }

        public static void onConfirmClick(RebootDialogClickListener listener, RebootDialogBuilder builder, View view) {
            if (listener != null) {
                listener.onConfirm();
            }
            builder.dismiss();
        }

        public static void onCancelClick(RebootDialogClickListener listener, RebootDialogBuilder builder, View view) {
            if (listener != null) {
                listener.onClose();
            }
            builder.dismiss();
        }

    }

    /**
     * onClose serves both the exit and the cancel buttons, so an implementation cannot tell them
     * apart.
     */
    public interface RebootDialogClickListener {
        void onClose();

        void onConfirm();

    }
}
