/*
 * Each create call returns a new UpgradeDialog that loads its images through UpgradeUtil. When
 * this app is a system app, the dialog also gets an installer; other apps leave systemInstaller as
 * the dialog sets it.
 */
package dialogs;

import com.blankj.utilcode.util.AppUtils;

import app.upgrade.UpgradeDialog;
import cn.mellator.zt360.util.UpgradeUtil;
import upgrader.UpgradeDialogBase;

/**
 * 创建更新弹窗：图片用 UpgradeUtil.loadImage 加载；系统应用通过 UpgradeUtil.cp2System 拷贝到系统目录安装
 */
public final class UpgradeDialogFactory {

    /**
     * The single instance; the private constructor allows no other.
     */
    public static final UpgradeDialogFactory INSTANCE = new UpgradeDialogFactory();

    private UpgradeDialogFactory() {
    }

    public UpgradeDialogBase create() {
        UpgradeDialog dialog = new UpgradeDialog(UpgradeUtil::loadImage);
        if (AppUtils.isAppSystem()) {
            dialog.upgradeContext.systemInstaller = apk -> {
                UpgradeUtil.cp2System(apk);
                // Reports true as soon as cp2System returns. An exception from it propagates out
                // of the installer.
                return true;
            };
        }
        return dialog;
    }
}
