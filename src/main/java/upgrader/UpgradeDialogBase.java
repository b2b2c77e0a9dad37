/*
 * Base for an upgrade dialog. Subclasses build the dialog and react to the check result and
 * download events. show checks the activity, displays what createDialog returns, and only then
 * records it and calls onShow. Each instance owns an UpgradeContext that points back at it and
 * holds the install strategies.
 */
package upgrader;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

import app.upgrade.CheckResult;
import image.ImageLoader;
import upgrade.UpgradeUiUtils;

/**
 * 更新弹窗：显示检查结果，响应下载进度（由 {@link InstallStrategy} 回调）
 */
public abstract class UpgradeDialogBase {

    public ImageLoader imageLoader; // 加载横幅图片
    /**
     * This is built during field initialisation, so the context exists before any subclass
     * constructor body runs.
     */
    public final UpgradeContext upgradeContext = new UpgradeContext(this);
    public Dialog dialog; // 显示中的弹窗

    public abstract Dialog createDialog(Activity activity);

    public abstract String getAppId();

    public abstract void onShow(Dialog dialog);

    public abstract void onCheckResult(CheckResult result);

    public abstract void onDownloadStart();

    public abstract void onDownloadProgress(long current, long total);

    public abstract void onDownloadSuccess(File saveFile);

    public abstract void onDownloadFailed(Throwable error);

    /** 在 activity 上创建并显示弹窗，activity 已不可用时返回 null */
    public Dialog show(Activity activity) {
        if (!UpgradeUiUtils.isActivityAlive(activity)) {
            return null;
        }
        Dialog created = createDialog(activity);
        if (!UpgradeUiUtils.showDialog(created)) {
            return null;
        }
        // The dialog is stored only after showing succeeds, so this field never holds one that
        // failed to show. onShow runs afterwards and can rely on it.
        dialog = created;
        onShow(created);
        return created;
    }

    /** 弹窗的安装环境 */
    public static class UpgradeContext {

        public final UpgradeDialogBase dialog;
        public InstallStrategy systemInstaller; // 拷贝到系统目录安装，null 时用 ApkInstaller
        public InstallStrategy installStrategy; // 下载并安装，null 时用 DefaultInstallStrategy

        public UpgradeContext(UpgradeDialogBase dialog) {
            this.dialog = dialog;
        }
    }
}
