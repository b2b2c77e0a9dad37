package upgrade;

/**
 * 检查更新：向服务器查询新版本，结果交给 {@link #session}
 */
public abstract class UpgradeChecker {

    public UpgradeSession session; // 所属会话

    /** 开始检查（异步），结果回到主线程后交给 session.onCheckResult */
    public abstract void check();

    /** 取消未完成的检查请求 */
    public abstract void cancel();
}
