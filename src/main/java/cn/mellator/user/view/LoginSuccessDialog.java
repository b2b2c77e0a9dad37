/*
 * An alert dialog that builds its content inside the LoginSuccessView passed in as its listener,
 * and hands dismiss events back to that listener. onCreate inflates the layout into the view and
 * links the view back to this dialog. onShow then sizes the window and, one second later, sends
 * message 100 to the view's handler.
 */
package cn.mellator.user.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quamedex.user.R;

public class LoginSuccessDialog extends AlertDialog implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    public DismissListener listener;

    public LoginSuccessDialog(Context context, DismissListener listener) {
        super(context);
        this.listener = listener;
        setOnDismissListener(this);
        setOnShowListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener != null) {
            Context context = getContext();
            // The listener must be a LoginSuccessView; any other DismissListener makes this cast
            // throw.
            LoginSuccessView innerView = (LoginSuccessView) listener;
            innerView.dialog = this;
            // Inflating with attach set to true puts the layout inside innerView, which then
            // becomes the whole content view.
            View view = LayoutInflater.from(context).inflate(R.layout.account_dialog_login_status, innerView, true);
            innerView.countdownText = view.findViewById(R.id.account_success_countdown);
            TextView msgTv = view.findViewById(R.id.account_success_title);
            view.findViewById(R.id.account_close).setOnClickListener(new CloseClickListener(innerView));
            msgTv.setText(innerView.message);
            // Shows the starting seconds in full-width parentheses, e.g. remainingSeconds 5 gives
            // "（5）".
            innerView.countdownText.setText("（" + innerView.remainingSeconds + "）");
            setContentView(innerView);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Width and height come from dimension resources and are applied only when the dialog has
        // a window.
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = (int) getContext().getResources().getDimension(R.dimen.account_dialog_width);
            attributes.height = (int) getContext().getResources().getDimension(R.dimen.account_dialog_height);
            getWindow().setAttributes(attributes);
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        if (listener != null) {
            //一秒后开始倒计时
            ((LoginSuccessView) listener).handler.sendEmptyMessageDelayed(100, 1000L);
        }
    }

    public interface DismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
