/*
 * Password entry dialog that forwards every keyword event to an optional caller-supplied
 * IPasswordKeyword. A correct entry dismisses the dialog and then notifies the caller. A wrong
 * entry shows the failure hint and schedules a main-thread clear of the hint and the entered
 * digits after one second. Dismissing removes any pending clear and drops the handler, so no clear
 * runs afterwards.
 */
package cn.mellator.zt360.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.DialogPasswordBinding;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;
import cn.mellator.zt360.widget.keyword.IPasswordKeyword;

public class PasswordDialog {
    public static final class Builder extends MyDialogFragment.Builder<Builder> {

        /**
         * Resets the hint and the entered password; posted by the incorrect callback.
         */
        private final Runnable cancelRunnable = new Runnable() {
            @Override
            public void run() {
                binding.tvHint.setText("");
                binding.keywordView.clearPasswordText();
            }
        };

        private final DialogPasswordBinding binding;
        private IPasswordKeyword passwordKeyword;
        /**
         * Created in the constructor and set to null in dismiss, so incorrect calls after
         * dismissal skip scheduling and only forward the event.
         */
        private Handler handler;

        public Builder(FragmentActivity activity) {
            super(activity);
            binding = (DialogPasswordBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_password, new FrameLayout(getContext()), false);
            binding.ivClose.setOnClickListener(view -> dispatchCloseClick(this, view));
            binding.keywordView.setPasswordKeyword(new IPasswordKeyword() {
                @Override
                public void correct() {
                    // Dismissing first removes any pending clear before the caller's correct
                    // callback runs.
                    dismiss();
                    if (null != passwordKeyword) passwordKeyword.correct();
                }

                @Override
                public void incorrect() {
                    binding.tvHint.setText(R.string.hint_password_fail);
                    if (null != handler) {
                        // 在销毁时会移除，最后都会移除Handler当中全部消息
                        handler.removeCallbacks(cancelRunnable);
                        // 此弹框会做一些连贯的动作，当捕获到密码输入失败，显示失败的错误提示，1s后清除界面密码
                        handler.postDelayed(cancelRunnable, 1000L);
                    }
                    if (null != passwordKeyword) passwordKeyword.incorrect();
                }

                @Override
                public void onPassword(String password) {
                    // The hint is cleared for any input that is not exactly 4 characters. For
                    // example, typing the first digit after a failure clears the failure hint,
                    // while a full 4-digit entry leaves it.
                    if (TextUtils.isEmpty(password) || password.length() != 4) {
                        binding.tvHint.setText("");
                    }
                    if (null != passwordKeyword) passwordKeyword.onPassword(password);
                }
            });
            handler = new Handler(Looper.getMainLooper());
            setContentView(binding.getRoot());
        }

        @Override
        public void dismiss() {
            if (null != handler) {
                handler.removeCallbacks(cancelRunnable);
                handler = null;
            }
            super.dismiss();
        }

        /**
         * The caller listener may be left null, in which case events are handled locally only.
         * Returns this for chaining.
         */
        public Builder setPasswordKeyword(IPasswordKeyword passwordKeyword) {
            this.passwordKeyword = passwordKeyword;
            return this;
        }

        private void onCloseClick(View view) {
            dismiss();
        }

        /**
         * Static bridge used by the close icon's lambda to reach the private handler.
         */
        public static void dispatchCloseClick(Builder builder, View view) {
            builder.onCloseClick(view);
        }
    }
}
