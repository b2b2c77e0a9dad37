/*
 * Holds the update session in progress and clears it only when that same session reports that it
 * has finished.
 */
package upgrade;

/**
 * 记住当前进行中的更新会话；会话结束时清空
 */
public class SessionObserver {

    public UpgradeSession session; // 当前会话，没有时为null

    public synchronized void onSessionFinish(UpgradeSession finished) {
        if (session == finished) {
            session = null;
        }
    }
}
