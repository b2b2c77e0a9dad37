/*
 * Decides what the user sees for a check result. The caller's listener, if set, hears the result
 * first. An up-to-date result then gives a toast only on a user-started check, and a failed
 * background check stays silent. Any other result opens an update dialog on the current foreground
 * activity, wired to the session's downloader when that downloader is a DownloadManager.
 */
package upgradeimpl;

import android.app.Activity;

import com.quamedex.bases.upgrade.impl.universal.R;

import app.upgrade.CheckResult;
import dialogs.UpgradeDialogFactory;
import download.DownloadManager;
import toast.ToastHelper;
import upgrade.UpgradeCheckNotifier;
import upgrade.UpgradeManager;
import upgrade.UpgradeUiUtils;
import upgrader.DefaultInstallStrategy;
import upgrader.UpgradeDialogBase;
import util.Logger;

/**
 * 有新版本时弹出更新弹窗；用户主动检查时，检查失败也弹窗（显示失败提示），已是最新版本则提示。
 * 后台检查没有新版本或失败时不打扰用户。
 */
public class DefaultCheckNotifier extends UpgradeCheckNotifier {

    public final UpgradeDialogFactory dialogFactory;

    public DefaultCheckNotifier(UpgradeDialogFactory dialogFactory) {
        this.dialogFactory = dialogFactory;
    }

    @Override
    public void notifyResult(CheckResult result) {
        if (checkListener != null) {
            checkListener.onCheckResult(result);
        }
        boolean force = session != null && session.force;
        // A check that passed but did not succeed is treated as up to date.
        if (result.checkPassed && !result.succeeded) {
            Logger.debug("已是最新版本");
            if (force) {
                ToastHelper.show(R.string.upgrade_no_updates_required);
            }
            return;
        }
        if (!result.checkPassed && !force) {
            Logger.debug("后台检查失败 %s", result.error);
            return;
        }
        // With no live activity the result is dropped, even for a user-started check.
        Activity activity = UpgradeManager.getInstance().currentActivity;
        if (!UpgradeUiUtils.isActivityAlive(activity)) {
            Logger.debug("没有可用的页面显示更新弹窗");
            return;
        }
        UpgradeDialogBase dialog = dialogFactory.create();
        // The strategy shares the dialog's context and becomes the downloader's listener, so
        // download progress and the finished file reach this dialog.
        if (session != null && session.upgradeDownloader instanceof DownloadManager) {
            // 下载进度交给这个弹窗
            DefaultInstallStrategy strategy = new DefaultInstallStrategy();
            strategy.upgradeContext = dialog.upgradeContext;
            strategy.downloader = session.upgradeDownloader;
            ((DownloadManager) session.upgradeDownloader).listener = strategy;
            dialog.upgradeContext.installStrategy = strategy;
        }
        dialog.onCheckResult(result);
        dialog.show(activity);
    }
}
