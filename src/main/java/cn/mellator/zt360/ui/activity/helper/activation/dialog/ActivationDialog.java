/*
 * Shows the software activation view and relays its callbacks. Each event first updates local
 * state or the stored active flag, then goes to the optional outer listener. The chosen activation
 * mode is kept here and passed to each newly built view, so it survives close() and show(). The
 * dialog window is made focusable for input, and the back key is turned into an exit request.
 */
package cn.mellator.zt360.ui.activity.helper.activation.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.WindowManager;

import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.widget.ToastUtils;
import cn.mellator.zt360.ui.view.SoftwareActiveView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

public class ActivationDialog extends AbstractBaseDialog implements SoftwareActiveView.IStautusClickListener {

    /**
     * Stays 1 until the view reports a mode change.
     */
    private int activateMode = 1;
    private SoftwareActiveView.IStautusClickListener iStautusClickListener;

    public ActivationDialog(Context context) {
        super(context);
    }

    private void showSuccessToastMessage(String messge) {
        ToastUtils.showLongToast(context, StringUtils.getString(R.string.is_active) + "【" + messge + "】");
    }


    @Override
    public void configDialog(BaseDialog baseDialog) {
        super.configDialog(baseDialog);
        // Clearing both flags lets the dialog window take focus and work with the input method.
        baseDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        baseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first event of a held back key calls exitApp(). Returning true keeps
                // the default back handling from running.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    exitApp();
                    return true;
                }

                return false;
            }
        });
    }


    @Override
    public void onActiveModeChange(int mode) {
        activateMode = mode;
        if (iStautusClickListener != null) {
            iStautusClickListener.onActiveModeChange(mode);
        }
    }

    @Override
    public void onFail() {
        DVRPreference.getInstance(context).setActive(false);
        if (iStautusClickListener != null) {
            iStautusClickListener.onFail();
        }
    }

    @Override
    public void onSuccess(final String messge) {
        // The flag is stored before the listener runs, so the listener and any later exitApp()
        // call already see the app as active.
        DVRPreference.getInstance(context).setActive(true);
        if (iStautusClickListener != null) {
            iStautusClickListener.onSuccess(messge);
        }

        // runOnUiThread runs the toast at once when already on the main thread, and otherwise
        // posts it there.
        ThreadUtils.runOnUiThread(() -> showSuccessToastMessage(messge));
    }

    public void setiStautusClickListener(SoftwareActiveView.IStautusClickListener iStautusClickListener) {
        this.iStautusClickListener = iStautusClickListener;
    }

    @Override
    public BaseDialog.Controller showController() {
        SoftwareActiveView activeView = new SoftwareActiveView(activateMode);
        activeView.setOnListener(this);
        return activeView;
    }
}
