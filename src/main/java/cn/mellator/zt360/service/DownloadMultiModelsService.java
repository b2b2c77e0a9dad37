package cn.mellator.zt360.service;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import androidx.core.app.JobIntentService;

import cn.mellator.zt360.library.common.api.CommonService;
import cn.mellator.zt360.library.common.base.MessageBundle;
import cn.mellator.zt360.library.common.helper.db.DBHelper;
import cn.mellator.zt360.library.common.helper.download.DownloadHelper;
import cn.mellator.zt360.library.common.helper.download.DownloadRetryHelper;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.library.common.helper.http.RxUtils;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.n_2;
import com.blankj.utilcode.util.x_2;

import com.liulishuo.okdownload.DownloadTask;

import app.log.GlobalLogger;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 下载单个车模
 */
public class DownloadMultiModelsService extends JobIntentService {
    private static final String sTag = "DownloadMultiModelsService";
    /**
     * All work for this service shares one job id, as JobIntentService expects a single id per
     * service class.
     */
    private static final int JOB_ID = 20200116;
    public static final String DOWNLOAD_URL = "download_url";

    /**
     * Precondition: download info for the URL must already exist (set up by startDownloadTask), or
     * this throws RuntimeException before anything is queued. The listener's taskEnd also calls
     * this to re-queue a failed URL.
     */
    public static void enqueueWork(Context context, String url) {
        //如果没有做startDownloadTask的话，上报到云端会没有日志
        Map<String, String> map = DownloadHelper.getDownloadInfo(url, null);
        if (map == null) {
            throw new RuntimeException("Must first call startDownloadTask()");
        }

        // 将要下载的任务url信息放到intent
        Intent intent = new Intent();
        intent.putExtra(DOWNLOAD_URL, url);
        // 将任务放到队列中
        enqueueWork(context, DownloadMultiModelsService.class, JOB_ID, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the BusUtils call in onDestroy; keep the two together.
        BusUtils.f(this);
        GlobalLogger.INSTANCE.info(sTag, "onCreate DownloadService", new Object[]{});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.i(this);
    }

    @Override
    public void onHandleWork(Intent intent) {
        Set<String> set = intent.getExtras().keySet();
        // Intents without the URL extra are ignored.
        if (set.contains(DOWNLOAD_URL)) {
            String url = intent.getStringExtra(DOWNLOAD_URL);
            DownloadTask task = DownloadHelper.createDownloadTask(url);
            DownloadTask[] tasks = new DownloadTask[]{task};
            // 为任务绑定监听，再交给下载调度器排队
            for (DownloadTask item : tasks) {
                // The listener is attached before the task reaches the dispatcher, so every
                // callback for this task goes to downloadListener.
                item.listener = downloadListener;
            }
            a7.b_2 dispatcher = v6.d_2.a().a;
            // The counter is raised before taking the lock and lowered after the block; keep the
            // two calls balanced.
            dispatcher.h.incrementAndGet();
            // All reads and changes of the dispatcher's lists below happen while holding the
            // dispatcher's monitor.
            synchronized (dispatcher) {
                long startTime = SystemClock.uptimeMillis();
                w6.d_2.c("DownloadDispatcher", "start enqueueLocked for bunch task: 1");
                ArrayList<DownloadTask> taskList = new ArrayList<>();
                Collections.addAll(taskList, tasks);
                // Sorting only matters with more than one task; with the single task here it is
                // skipped.
                if (taskList.size() > 1) {
                    Collections.sort(taskList);
                }
                // The size is taken before enqueueing, so the dispatcher list is re-sorted only
                // when this pass changed its size.
                int originSize = dispatcher.b.size();
                try {
                    v6.d_2.a().g.b();
                    ArrayList<DownloadTask> completedTasks = new ArrayList<>();
                    ArrayList<DownloadTask> conflictTasks = new ArrayList<>();
                    ArrayList<DownloadTask> busyTasks = new ArrayList<>();
                    for (DownloadTask item : taskList) {
                        // A task for which either check returns true is skipped; only the rest are
                        // passed on.
                        if (dispatcher.c(item, completedTasks) || dispatcher.d(item, conflictTasks, busyTasks)) {
                            continue;
                        }
                        dispatcher.a(item);
                    }
                    // The three lists are handed on together after the loop, even when they are
                    // empty.
                    v6.d_2.a().b.a(completedTasks, conflictTasks, busyTasks);
                } catch (UnknownHostException e) {
                    ArrayList<DownloadTask> errorTasks = new ArrayList<>(taskList);
                    v6.d_2.a().b.b(errorTasks, e);
                }
                if (originSize != dispatcher.b.size()) {
                    Collections.sort(dispatcher.b);
                }
                w6.d_2.c("DownloadDispatcher",
                        "end enqueueLocked for bunch task: 1 consume " + (SystemClock.uptimeMillis() - startTime) + "ms");
            }
            dispatcher.h.decrementAndGet();
        }
    }

    /**
     * Each callback logs the task. The breakpoint callbacks and fetchProgress also record byte
     * counts in DownloadHelper keyed by task.hashCode(), which fetchEnd reads back.
     */
    private final v6.a_2 downloadListener = new v6.a_2() {
        @Override
        public void b(DownloadTask task) {
            GlobalLogger.INSTANCE.info(sTag, "taskStart -> " + task.z.a, new Object[]{});
        }

        @Override
        public void f(DownloadTask task, Map<String, List<String>> requestHeaderFields) {
            GlobalLogger.INSTANCE.info(sTag, "connectTrialStart -> " + task.z.a, new Object[]{});
        }

        @Override
        public void c(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {
            GlobalLogger.INSTANCE.info(sTag, "connectTrialEnd -> " + task.z.a, new Object[]{});
        }

        @Override
        public void j(DownloadTask task, x6.c_2 info) {
            GlobalLogger.INSTANCE.info(sTag, "downloadFromBreakpoint -> " + task.z.a + "" + task.toString() + " " + task.hashCode(), new Object[]{});

            // Looked up again from the task rather than taken from info; nothing is stored when
            // the lookup returns null.
            x6.c_2 breakpointTask = com.liulishuo.okdownload.b_2.a(task);
            if (breakpointTask != null) {
                DownloadHelper.getInstance().set(task.hashCode(), (int) breakpointTask.f());
            }
        }

        @Override
        public void k(DownloadTask task, x6.c_2 info, y6.b_2 cause) {
            GlobalLogger.INSTANCE.info(sTag, "downloadFromBeginning -> " + task.z.a + "" + task.toString() + " " + task.hashCode(), new Object[]{});

            x6.c_2 breakpointTask = com.liulishuo.okdownload.b_2.a(task);
            if (breakpointTask != null) {
                DownloadHelper.getInstance().set(task.hashCode(), (int) breakpointTask.f());
            }
        }

        @Override
        public void g(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
            GlobalLogger.INSTANCE.info(sTag, "connectStart -> " + task.z.a, new Object[]{});
        }

        @Override
        public void i(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
            GlobalLogger.INSTANCE.info(sTag, "connectEnd -> " + task.z.a, new Object[]{});
        }

        @Override
        public void e(DownloadTask task, int blockIndex, long contentLength) {
            GlobalLogger.INSTANCE.info(sTag, "fetchStart -> " + task.z.a, new Object[]{});
        }

        @Override
        public void h(DownloadTask task, int blockIndex, long increaseBytes) {
            GlobalLogger.INSTANCE.info(sTag, "fetchProgress -> " + task.z.a + ", blockIndex:" + blockIndex +
                    ", increaseBytes:" + n_2.a(increaseBytes, 3), new Object[]{});
            // The breakpoint callbacks use set while each progress step uses put, all under the
            // same hashCode key.
            DownloadHelper.getInstance().put(task.hashCode(), (int) increaseBytes);
        }

        @Override
        public void d(DownloadTask task, int blockIndex, long contentLength) {
            GlobalLogger.INSTANCE.info(sTag, "fetchEnd -> " + task.z.a + " contentLength:" + contentLength +
                    ", count:" + DownloadHelper.getInstance().get(task.hashCode()), new Object[]{});
        }

        @Override
        public void a(DownloadTask task, y6.a_2 status, Exception realCause) {
            GlobalLogger.INSTANCE.info(sTag, "taskEnd -> " + task.toString() +
                    " EndCause:" + status.toString() + ", realCause:" + realCause, new Object[]{});
            String resourceUrl = task.url;
            // The info map is built with the end status before branching, and it is reported after
            // the branches run.
            Map<String, String> infoMap = DownloadHelper.getDownloadInfo(resourceUrl, status);
            // 下载成功
            if (status == y6.a_2.COMPLETED) {
                GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 下载成功 ");
                // 缓存下载的车模本地地址
                DBHelper.setDownloadInfo(resourceUrl, task.g().getAbsolutePath());
                GlobalLogger.INSTANCE.info(sTag, "下载车模结束");
                BusUtils.e("downloadfinish", MessageBundle.createDownloadModelMsg(resourceUrl));

                // A success removes the URL from the retry helper.
                DownloadRetryHelper.getInstance().removeURL(resourceUrl);
            } else if (status == y6.a_2.SAME_TASK_BUSY) {
                GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 已经添加相同的下载任务");
            } else {
                GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 下载失败:" + status);
                int retryCount = DownloadRetryHelper.getInstance().getRetryCount(resourceUrl);
                // With recorded counts 0, 1 and 2 the URL is re-queued. At 3 a downloadfinish
                // message without a URL is posted and the method returns, so this end is never
                // reported.
                if (retryCount >= 3) {
                    GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 下载失败，并且尝试下载次数过多");
                    BusUtils.e("downloadfinish", MessageBundle.createDownloadModelMsg());
                    return;
                }
                // The attempt is counted before re-queueing. enqueueWork throws if the download
                // info for this URL no longer exists.
                DownloadRetryHelper.getInstance().addURL(resourceUrl);
                // status下载失败，如果下载没有达3次，则进行重试
                enqueueWork(getApplicationContext(), resourceUrl);
                GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 下载失败，并且尝试第" + (retryCount + 1) + "次下载");
            }

            if(!x_2.a(realCause)){
                // The real cause's text goes into the report's remarks field.
                infoMap.put("remarks",realCause.toString());
            }

            // The report is sent only when the consumer receives true; otherwise it is dropped and
            // never retried.
            NetworkUtils.e(new Utils.Consumer() {
                @Override
                public void accept(Object o) {
                    if ((boolean)o){
                        HttpHelper.getInstance()
                                .getRetrofitService(CommonService.class)
                                .saveModelLog(infoMap)
                                .b(RxUtils.applySchedulers())
                                .c(new DownloadReportObserver(this));
                    }
                }
            });
        }
    };

}
