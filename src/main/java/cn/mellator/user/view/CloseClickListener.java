/*
 * Dismisses the login success dialog on click, through the dialog reference
 * LoginSuccessDialog.onCreate stores in the view.
 */
package cn.mellator.user.view;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final LoginSuccessView innerView;

    public CloseClickListener(LoginSuccessView innerView) {
        this.innerView = innerView;
    }

    @Override
    public void onClick(View v) {
        innerView.dialog.dismiss();
    }
}
