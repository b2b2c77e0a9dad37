/*
 * Content for the login or logout success dialog: it counts down and dismisses the dialog when the
 * count reaches zero. A main-looper handler holds the view weakly, advances the count on each
 * message whose what is 100, and reposts itself one second later. Dismissing the dialog clears the
 * handler so no further ticks run.
 */
package cn.mellator.user.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import util.Logger;

/**
 * 登陆或登出成功dialog
 */

public class LoginSuccessView extends FrameLayout implements LoginSuccessDialog.DismissListener {

    public DialogInterface dialog;
    public TextView countdownText;
    public String message;
    /**
     * Starting at 3, three ticks show （2）, （1） and （0）, and the third tick dismisses the dialog.
     */
    public int remainingSeconds = 3;

    public Handler handler = new CountdownHandler(this);

    public LoginSuccessView(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Logger.info(LoginSuccessView.class.getSimpleName(), "onDismiss");
        // Removing with null drops every pending message, which stops the countdown. Subclasses
        // call super here before doing their own dismiss work.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    public static class CountdownHandler extends Handler {
        public final WeakReference<LoginSuccessView> viewRef;

        public CountdownHandler(LoginSuccessView view) {
            super(Looper.getMainLooper());
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Normal handling runs first. The countdown step then applies only while the view is
            // still reachable.
            super.dispatchMessage(msg);

            LoginSuccessView loginSuccessView = viewRef.get();
            if (loginSuccessView == null) {
                return;
            }

            if (msg.what != 100) {
                return;
            }

            loginSuccessView.remainingSeconds--;
            loginSuccessView.countdownText.setText(""
                    + "（"
                    + loginSuccessView.remainingSeconds
                    + "）");
            if (loginSuccessView.remainingSeconds <= 0) {
                loginSuccessView.dialog.dismiss();
            } else {
                sendEmptyMessageDelayed(100, 1000);
            }
        }
    }
}
