/*
 * Builds a dialog with a close icon and a done button. The constructor inflates the layout, wires
 * both buttons to static handlers that take this builder, and sets the content view. The done
 * handler also runs the "reboot now" shell command through ShellUtils.execCmd with its root flag
 * set to false.
 */
package cn.mellator.zt360.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.DialogUDiskErrorBinding;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;

import com.blankj.utilcode.util.ShellUtils;

public final class UDiskErrorDialog {

    public static final class UDiskErrorDialogBuilder extends MyDialogFragment.Builder<UDiskErrorDialogBuilder> {

        private final DialogUDiskErrorBinding binding;

        public UDiskErrorDialogBuilder(FragmentActivity activity) {
            super(activity);

            // The FrameLayout only provides layout params for inflation, because attachToParent is
            // false.
            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()),
                    R.layout.dialog_u_disk_error, new FrameLayout(getContext()), false
            );
            this.binding = (DialogUDiskErrorBinding) binding;
            // Both buttons dismiss the dialog; only done also calls ShellUtils.execCmd.
            this.binding.ivClose.setOnClickListener(view -> onCloseClick(this, view));
            this.binding.btnDone.setOnClickListener(view -> onDoneClick(this, view));
            setContentView(this.binding.getRoot());
        }

        /**
         * Only dismisses, with no shell command and no callback.
         */
        public static void onCloseClick(UDiskErrorDialogBuilder builder, View view) {
            builder.dismiss();
        }

        public static void onDoneClick(UDiskErrorDialogBuilder builder, View view) {
            // Dismiss comes first, so the dialog is already closing when ShellUtils.execCmd runs with "reboot
            // now" and false.
            builder.dismiss();
            // The result returned by execCmd is not read, so nothing is shown if the command does
            // not run.
            ShellUtils.execCmd("reboot now", false);
        }

    }
}
