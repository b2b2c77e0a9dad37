/*
 * Drives one update session. The checker hands in a result, and the session moves from checking to
 * check-finished. It then passes the result to the recorder and the notifier. finishSession marks
 * the end and tells the observer and the recorder. State reads and writes lock on the session, but
 * listeners are called outside the lock.
 */
package upgrade;

import app.upgrade.CheckResult;
import download.Downloader;
import upgrader.ConfigSource;
import util.Logger;

/**
 * 一次更新流程：检查 → 通知（弹窗）→ 下载安装。
 * state 依次为 "start"、"upgrade_check_start"、"upgrade_check_finish"、"finish"（读写都在本对象上同步）
 */
public class UpgradeSession {

    public final ConfigSource config;
    public boolean force; // 用户主动检查
    public UpgradeChecker upgradeChecker;
    public SessionObserver observer;
    public Downloader upgradeDownloader; // 弹窗下载更新包时使用
    public UpgradeRecorder upgradeRecorder; // 可为null
    public UpgradeCheckNotifier upgradeCheckNotifier;
    public OnCheckStartListener checkStartListener; // 可为null
    public String state;

    public UpgradeSession(ConfigSource config) {
        this.config = config;
    }

    /** 检查结果（主线程）。会话已结束或不在检查中时丢弃 */
    public void onCheckResult(CheckResult result) {
        synchronized (this) {
            // A result that arrives after the check has finished, or after the session has ended,
            // is dropped here and reaches neither the recorder nor the notifier.
            if (!"upgrade_check_start".equals(state)) {
                Logger.debug("drop check result in state %s", state);
                return;
            }
        }
        // The state moves to check-finished, and the check-start listener is told before the
        // notifier shows anything.
        finishCheck();
        if (upgradeRecorder != null) {
            upgradeRecorder.onCheckResult(this, result);
        }
        if (upgradeCheckNotifier != null) {
            upgradeCheckNotifier.notifyResult(result);
        }
    }

    public void finishCheck() {
        Logger.debug("onUpgradeCheckFinish()");
        synchronized (this) {
            state = "upgrade_check_finish";
        }
        if (checkStartListener != null) {
            checkStartListener.onCheckFinish();
        }
    }

    public void finishSession() {
        Logger.debug("onSessionFinish()");
        synchronized (this) {
            state = "finish";
        }
        // The observer clears its session only if it still holds this one.
        if (observer != null) {
            observer.onSessionFinish(this);
        }
        if (upgradeRecorder != null) {
            upgradeRecorder.onSessionFinish(this);
        }
    }

    /** 检查开始时显示等待提示，检查结束时收起 */
    public interface OnCheckStartListener {

        void onCheckFinish();
    }
}
