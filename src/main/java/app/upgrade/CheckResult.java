/*
 * The outcome of one update check: checkPassed and error are fixed when it is built, while
 * succeeded and response are set afterwards.
 */
package app.upgrade;

import api.ApiResponse;

/**
 * 一次更新检查的结果
 */
public class CheckResult {

    public final boolean checkPassed; // 检查请求是否成功
    public final Throwable error; // 失败原因
    /**
     * Stays false unless set, so a result nobody fills reads as no new version.
     */
    public boolean succeeded; // 是否有新版本
    public ApiResponse response; // 服务器响应，data 为 UpgradeInfo

    public CheckResult(boolean checkPassed, Throwable error) {
        this.checkPassed = checkPassed;
        this.error = error;
    }

    @Override
    public String toString() {
        return "CheckResult{checkPassed=" + checkPassed + ", succeeded=" + succeeded
                + ", error=" + error + ", response=" + response + "}";
    }
}
