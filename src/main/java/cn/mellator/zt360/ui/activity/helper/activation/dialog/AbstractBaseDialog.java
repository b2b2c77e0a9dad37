/*
 * Manages one lazily built dialog per instance. show() builds it on the current top activity from
 * the subclass's showController() and then applies configDialog(). close() dismisses the dialog
 * and drops it, so the next show() builds a new controller. dismiss() only hides the dialog and
 * keeps it, so a later show() reshows the same instance. show() and close() must run on the main
 * looper. exitApp() posts a background-activity event unless the stored preference marks the app
 * active.
 */
package cn.mellator.zt360.ui.activity.helper.activation.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.util.Constant;

import app.log.GlobalLogger;

import com.blankj.utilcode.util.ActivityUtils;

public abstract class AbstractBaseDialog {

    public static final String sTag = "AbstractBaseDialog";

    public Context context;
    private BaseDialog baseDialog;

    public AbstractBaseDialog(Context context) {
        this.context = context;
    }

    /**
     * Throws instead of posting to the main thread, so a caller on the wrong thread fails at once.
     */
    public void checkCurrentThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new RuntimeException("must run on the main thread.");
        }
    }

    public void close() {
        checkCurrentThread();

        if (null != baseDialog) {
            if (baseDialog.isShowing()) {
                GlobalLogger.INSTANCE.info(sTag, baseDialog + " dismiss");
                baseDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so the next show() builds a new one
            // instead of reusing it.
            baseDialog = null;
        }
    }

    public void configDialog(BaseDialog baseDialog) {
        baseDialog.setCancelable(false);
    }

    public void dismiss() {
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
    }

    public void exitApp() {
        boolean isActive = DVRPreference.getInstance(context).isActive();
        if (!isActive) {
            Constant.BusTag.postBackgroundActivity();
        }
    }

    public boolean isShowing() {
        if (null != baseDialog) {
            return baseDialog.isShowing();
        }

        return false;
    }

    public abstract BaseDialog.Controller showController();

    public void show() {
        checkCurrentThread();
        if (null == baseDialog) {
            Activity activty = ActivityUtils.getTopActivity();
            if (activty == null) {
                GlobalLogger.INSTANCE.warn(sTag, "Top activity is empty.");
                return;
            }

            BaseDialog.Controller controller = showController();
            baseDialog = new BaseDialog(activty, controller);
            baseDialog.show();
            GlobalLogger.INSTANCE.info(sTag, baseDialog + " show");
            // Runs after show(), so subclass window and key settings are applied to a dialog that
            // is already shown.
            configDialog(baseDialog);
        } else {
            baseDialog.show();
        }
    }
}
