// Stand-in for the vendor ad SDK: the task AdHelper.cancelAll runs on the TaskExecutor.
package adsdk;

/**
 * Drops every request the manager still holds, so none of them is answered any more.
 */
public class CancelAllTask implements Runnable {

    private final AdManager adMgr;

    public CancelAllTask(AdManager adMgr) {
        this.adMgr = adMgr;
    }

    @Override
    public void run() {
        adMgr.requests.clear();
    }
}
