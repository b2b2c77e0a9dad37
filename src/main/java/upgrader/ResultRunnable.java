/*
 * Hands one check outcome to a session: run logs the kind and result, then gives the result to the
 * task's session if it has one.
 */
package upgrader;

import app.upgrade.CheckResult;
import upgrade.UpgradeSession;
import util.Logger;

/**
 * 在主线程把检查结果交给任务所属的会话
 */
public class ResultRunnable implements Runnable {

    public final BaseRequestTask task;
    public final String kind; // "Success" 或 "Error"
    public final CheckResult result;

    public ResultRunnable(BaseRequestTask task, String kind, CheckResult result) {
        this.task = task;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public void run() {
        // The session is read when run executes, not when this is constructed.
        UpgradeSession session = task.session;
        Logger.debug("check %s: %s", kind, result);
        if (session != null) {
            session.onCheckResult(result);
        }
    }
}
