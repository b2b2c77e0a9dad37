/*
 * Builder for the floating-window settings dialog built from dialog_floating_setting. Clicking the
 * title shows a PicInPicDescDialog. The close icon dismisses the dialog. The picInPicCl row opens
 * the system picture-in-picture settings for this package. The switch is backed by
 * ViewSettingImpl's picture-in-picture setting, and turning it on is refused when the device lacks
 * support. Clicks reach the private handlers through FloatingSettingDialogClickListener objects
 * with codes 0, 1 and 2 and the static dispatch methods.
 */
package cn.mellator.zt360.ui.dialog;

import app.util.CommonUtils;

import ui.dialog.listeners.FloatingSettingDialogClickListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.databinding.DialogFloatingSettingBinding;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;
import cn.mellator.zt360.ui.fragment.setting.AbsToggle;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;

public class FloatingSettingDialog {

    public static final class Builder extends MyDialogFragment.Builder<Builder> {
        private static final String TAG = "FloatingSettingDialog";

        public DialogFloatingSettingBinding binding;

        public Builder(FragmentActivity activity) {
            super(activity);
            binding = (DialogFloatingSettingBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_floating_setting, new FrameLayout(getContext()), false);
            setContentView(binding.getRoot());
            // Codes 0, 1 and 2 go to the title, the close icon and the picture-in-picture row, in
            // that order.
            binding.floatingTitle.setOnClickListener(new FloatingSettingDialogClickListener(this, 0));
            binding.ivClose.setOnClickListener(new FloatingSettingDialogClickListener(this, 1));
            binding.picInPicCl.setOnClickListener(new FloatingSettingDialogClickListener(this, 2));
            new AbsToggle(binding.stvFloatingWindowSwitch) {
                @Override
                public boolean getValue() {
                    return ViewSettingImpl.getInstance().getPicInPicSwitch();
                }

                @Override
                public void setValue(boolean enable) {
                    // There are three cases. Disabling is always stored. Enabling on a supporting
                    // device is stored. Enabling without support stores nothing, shows the
                    // description dialog and turns the switch back off.
                    if (!enable || DeviceHelper.systemSupportPictureInPicture(Builder.this.getContext())) {
                        ViewSettingImpl.getInstance().setPicInPicSwitch(enable);
                        return;
                    }
                    showPicInPicDescDialog();
                    binding.stvFloatingWindowSwitch.setValue(false);
                }
            };
        }

        private void showPicInPicDescDialog() {
            // The description dialog is shown on the application's current activity rather than on
            // the builder's own activity, and the cast assumes that activity is a
            // FragmentActivity.
            FragmentActivity fragmentActivity = (FragmentActivity) DVRApplication.getInstance().getCurrentActivity();
            new PicInPicDescDialog.Builder(fragmentActivity).show();
        }

        private void startPipSettingsActivity(Context context) {
            try {
                // Uses the system picture-in-picture settings action with a package URI built from
                // this app's package name. If startActivity throws, the exception is logged and
                // not propagated, so the dialog stays open.
                context.startActivity(new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + context.getPackageName())));
            } catch (Exception e) {
                CommonUtils.logException(TAG, e);
            }
        }

        private void onCloseClick(View view) {
            dismiss();
        }

        private void onPipSettingsClick(View view) {
            startPipSettingsActivity(view.getContext());
        }

        private void onTitleClick(View view) {
            showPicInPicDescDialog();
        }

        /**
         * Static bridge for the close code, which dismisses the dialog.
         */
        public static void dispatchCloseClick(Builder builder, View view) {
            builder.onCloseClick(view);
        }

        /**
         * Static bridge for the picture-in-picture row code, which opens the system settings
         * screen.
         */
        public static void dispatchPipSettingsClick(Builder builder, View view) {
            builder.onPipSettingsClick(view);
        }

        /**
         * Static bridge for the title code, which shows the description dialog.
         */
        public static void dispatchTitleClick(Builder builder, View view) {
            builder.onTitleClick(view);
        }
    }
}
