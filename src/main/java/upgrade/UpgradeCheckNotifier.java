/*
 * Base for turning a check result into user feedback, using the owning session and the optional
 * caller listener stored on it.
 */
package upgrade;

import app.upgrade.CheckResult;

/**
 * 把检查结果告诉用户（弹窗、提示）和 {@link #checkListener}
 */
public abstract class UpgradeCheckNotifier {

    public UpgradeSession session; // 所属会话
    public UpgradeCheckListener checkListener; // 调用方的结果监听，可为null

    /** 主线程调用 */
    public abstract void notifyResult(CheckResult result);
}
