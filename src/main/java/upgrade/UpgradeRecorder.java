/*
 * Optional hooks for recording check results and session ends; both default to doing nothing.
 */
package upgrade;

import app.upgrade.CheckResult;

/**
 * 记录会话过程（检查结果、会话结束），默认什么都不做
 */
public interface UpgradeRecorder {

    default void onCheckResult(UpgradeSession session, CheckResult result) {
    }

    default void onSessionFinish(UpgradeSession session) {
    }
}
