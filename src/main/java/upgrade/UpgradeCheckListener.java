package upgrade;

import app.upgrade.CheckResult;

/**
 * 检查结果监听，由 {@link UpgradeCheckNotifier} 在主线程回调
 */
public interface UpgradeCheckListener {

    void onCheckResult(CheckResult result);
}
