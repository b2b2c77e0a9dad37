/*
 * Catches tasks the download thread pool refuses and still runs them: the refusal is logged and
 * the task gets a thread of its own.
 */
package download;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import util.Logger;

/**
 * 下载线程池拒绝任务时（已关闭）改用新线程执行，下载任务结束时会清掉 downloadFuture
 */
public class DownloadRejectHandler implements RejectedExecutionHandler {

    public final DownloadManager manager;

    public DownloadRejectHandler(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        Logger.warn("DownloadManager", "download rejected by %s, run on a new thread", executor);
        // Cleared before the new thread starts, so the manager no longer holds the pool that
        // refused the task.
        manager.executor = null;
        new Thread(r, "upgrade-download").start();
    }
}
