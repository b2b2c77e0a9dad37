/*
 * Closes the loading dialog when the check finishes; the dialog field is set by whoever shows it.
 */
package upgradeimpl;

import android.app.Dialog;

import upgrade.UpgradeSession;
import upgrade.UpgradeUiUtils;

/**
 * 用户主动检查时显示 loading 弹窗（由 UpgradeUtil.start 显示），检查结束时关闭
 */
public class LoadingCheckStartListener implements UpgradeSession.OnCheckStartListener {

    public final boolean showLoading;
    public Dialog dialog; // 显示中的 loading

    public LoadingCheckStartListener(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void onCheckFinish() {
        UpgradeUiUtils.dismissDialog(dialog);
        // Cleared so that a second finish call has nothing to dismiss.
        dialog = null;
    }
}
