/*
 * Maps the checker's check and cancel onto a network request and its cancellation, both of which
 * subclasses provide.
 */
package upgrader;

import upgrade.UpgradeChecker;

/**
 * 通过网络请求更新信息的检查器
 */
public abstract class BaseRequestTask extends UpgradeChecker {

    /** 发出更新信息请求 */
    public abstract void requestUpgradeInfo();

    /** 取消还没完成的请求 */
    public abstract void cancelUnusedRequests();

    @Override
    public void check() {
        requestUpgradeInfo();
    }

    @Override
    public void cancel() {
        cancelUnusedRequests();
    }
}
