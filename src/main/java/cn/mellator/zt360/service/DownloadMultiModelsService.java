/*
 * Runs car-model downloads as queued background jobs. A static enqueue step checks that download
 * info exists for a URL and puts the URL in an intent. onHandleWork builds a DownloadTask from it
 * and hands it to the download dispatcher with one shared listener. That listener logs each phase
 * and keeps byte counts per task hash in DownloadHelper. When a task ends, it stores the local
 * file path and posts a sticky "downloadfinish" event, or re-queues the URL until the retry limit
 * is reached. Each end is also reported to the server through saveModelLog, but only when the
 * network is available.
 */
package cn.mellator.zt360.service;

import android.content.Context;
import android.content.Intent;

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
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;

import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import app.log.GlobalLogger;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 下载单个车模
 */
public class DownloadMultiModelsService extends JobIntentService {
    private static final String sTag = "DownloadMultiModelsService";
    /**
     * JobIntentService needs the same job ID for all work enqueued for one service class, so both
     * enqueue paths share this constant.
     */
    private static final int JOB_ID = 20200116;
    /**
     * Intent extra key for the URL; onHandleWork starts a download only for intents that carry
     * this key.
     */
    public static final String DOWNLOAD_URL = "download_url";

    /**
     * Precondition: download info for the URL must already exist (stored by DownloadDialog.startLoadTask, which hands a failed download on here), or
     * this throws RuntimeException before anything is queued. The listener's taskEnd also calls
     * this to re-queue a failed URL.
     */
    public static void enqueueWork(Context context, String url) {
        //如果没有做startDownloadTask的话，上报到云端会没有日志
        Map<String, String> map = DownloadHelper.getDownloadInfo(url, null);
        // The null check runs before any intent is built, so a URL without stored info never
        // reaches the job queue.
        if (map == null) {
            throw new RuntimeException("Must first call startDownloadTask()");
        }

        // 将要下载的任务url信息放到intent
        Intent intent = new Intent();
        // The URL travels as a plain string extra, and onHandleWork reads it back under the same
        // key.
        intent.putExtra(DOWNLOAD_URL, url);
        // 将任务放到队列中
        enqueueWork(context, DownloadMultiModelsService.class, JOB_ID, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration here is paired with unregistering in onDestroy, so the bus only holds the
        // service while it is alive.
        BusUtils.register(this);
        GlobalLogger.INSTANCE.info(sTag, "onCreate DownloadService", new Object[]{});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void onHandleWork(Intent intent) {
        Set<String> set = intent.getExtras().keySet();
        // Intents whose extras lack DOWNLOAD_URL fall through and do nothing.
        if (set.contains(DOWNLOAD_URL)) {
            String url = intent.getStringExtra(DOWNLOAD_URL);
            DownloadTask task = DownloadHelper.createDownloadTask(url);
            // DownloadTask.enqueue takes an array, so the single task is wrapped in a one-element
            // array.
            DownloadTask[] tasks = new DownloadTask[]{task};
            // 为任务绑定监听，再交给下载调度器排队
            DownloadTask.enqueue(tasks, downloadListener);
        }
    }

    /**
     * One listener serves every task this service enqueues. Callbacks tell tasks apart by
     * task.hashCode(), which is the key for the DownloadHelper counters.
     */
    private final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void taskStart(DownloadTask task) {
            GlobalLogger.INSTANCE.info(sTag, "taskStart -> " + task.getFilename(), new Object[]{});
        }

        @Override
        public void connectTrialStart(DownloadTask task, Map<String, List<String>> requestHeaderFields) {
            GlobalLogger.INSTANCE.info(sTag, "connectTrialStart -> " + task.getFilename(), new Object[]{});
        }

        @Override
        public void connectTrialEnd(DownloadTask task, int responseCode, Map<String, List<String>> responseHeaderFields) {
            GlobalLogger.INSTANCE.info(sTag, "connectTrialEnd -> " + task.getFilename(), new Object[]{});
        }

        @Override
        public void downloadFromBreakpoint(DownloadTask task, BreakpointInfo info) {
            GlobalLogger.INSTANCE.info(sTag, "downloadFromBreakpoint -> " + task.getFilename() + "" + task.toString() + " " + task.hashCode(), new Object[]{});

            // When a download resumes, the current breakpoint info's total offset (bytes already
            // written) is stored with set under the task's hash. That gives fetchProgress a
            // starting value for the same key.
            BreakpointInfo breakpointTask = StatusUtil.getCurrentInfo(task);
            if (breakpointTask != null) {
                DownloadHelper.getInstance().set(task.hashCode(), (int) breakpointTask.getTotalOffset());
            }
        }

        @Override
        public void downloadFromBeginning(DownloadTask task, BreakpointInfo info, ResumeFailedCause cause) {
            GlobalLogger.INSTANCE.info(sTag, "downloadFromBeginning -> " + task.getFilename() + "" + task.toString() + " " + task.hashCode(), new Object[]{});

            // A download that restarts from the beginning re-seeds the same key from whatever
            // breakpoint info is current, just as a resume does.
            BreakpointInfo breakpointTask = StatusUtil.getCurrentInfo(task);
            if (breakpointTask != null) {
                DownloadHelper.getInstance().set(task.hashCode(), (int) breakpointTask.getTotalOffset());
            }
        }

        @Override
        public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
            GlobalLogger.INSTANCE.info(sTag, "connectStart -> " + task.getFilename(), new Object[]{});
        }

        @Override
        public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
            GlobalLogger.INSTANCE.info(sTag, "connectEnd -> " + task.getFilename(), new Object[]{});
        }

        @Override
        public void fetchStart(DownloadTask task, int blockIndex, long contentLength) {
            GlobalLogger.INSTANCE.info(sTag, "fetchStart -> " + task.getFilename(), new Object[]{});
        }

        @Override
        public void fetchProgress(DownloadTask task, int blockIndex, long increaseBytes) {
            GlobalLogger.INSTANCE.info(sTag, "fetchProgress -> " + task.getFilename() + ", blockIndex:" + blockIndex +
                    ", increaseBytes:" + ConvertUtils.byte2FitMemorySize(increaseBytes, 3), new Object[]{});
            // Each chunk's increment is passed to put under the task's hash; fetchEnd later logs
            // what get returns for that key.
            DownloadHelper.getInstance().put(task.hashCode(), (int) increaseBytes);
        }

        @Override
        public void fetchEnd(DownloadTask task, int blockIndex, long contentLength) {
            GlobalLogger.INSTANCE.info(sTag, "fetchEnd -> " + task.getFilename() + " contentLength:" + contentLength +
                    ", count:" + DownloadHelper.getInstance().get(task.hashCode()), new Object[]{});
        }

        @Override
        public void taskEnd(DownloadTask task, EndCause status, Exception realCause) {
            GlobalLogger.INSTANCE.info(sTag, "taskEnd -> " + task.toString() +
                    " EndCause:" + status.toString() + ", realCause:" + realCause, new Object[]{});
            // The task URL is the key for everything that follows: stored download info, the DB
            // path, the retry record and the bus message.
            String resourceUrl = task.getUrl();
            // The report map is fetched with the end cause before branching, so it exists for
            // success, busy and failure alike.
            Map<String, String> infoMap = DownloadHelper.getDownloadInfo(resourceUrl, status);
            // 下载成功
            if (status == EndCause.COMPLETED) {
                GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 下载成功 ");
                // 缓存下载的车模本地地址
                DBHelper.setDownloadInfo(resourceUrl, task.getFile().getAbsolutePath());
                GlobalLogger.INSTANCE.info(sTag, "下载车模结束");
                // A sticky post lets a subscriber that registers after this point still receive
                // the finish event.
                BusUtils.postSticky("downloadfinish", MessageBundle.createDownloadModelMsg(resourceUrl));

                // A success drops the URL from the retry record.
                DownloadRetryHelper.getInstance().removeURL(resourceUrl);
            } else if (status == EndCause.SAME_TASK_BUSY) {
                // A duplicate task already in progress is neither retried nor announced; this end
                // is still reported below.
                GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 已经添加相同的下载任务");
            } else {
                GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 下载失败:" + status);
                int retryCount = DownloadRetryHelper.getInstance().getRetryCount(resourceUrl);
                // With recorded counts 0, 1 and 2 the URL is re-queued. At 3 a downloadfinish
                // message without a URL is posted and nothing is re-queued; this end is still
                // reported.
                if (retryCount >= 3) {
                    GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 下载失败，并且尝试下载次数过多");
                    BusUtils.postSticky("downloadfinish", MessageBundle.createDownloadModelMsg());
                } else {
                    // The URL is recorded with the retry helper before it is re-queued, and
                    // getRetryCount reads that record on the next failure.
                    DownloadRetryHelper.getInstance().addURL(resourceUrl);
                    // status下载失败，如果下载没有达3次，则进行重试
                    enqueueWork(getApplicationContext(), resourceUrl);
                    // The logged attempt number is retryCount + 1; for example, a recorded count
                    // of 0 logs attempt 1.
                    GlobalLogger.INSTANCE.info(sTag, "taskEnd -> 下载失败，并且尝试第" + (retryCount + 1) + "次下载");
                }
            }

            // For a plain object, isEmpty amounts to a null check, so "remarks" is added only when
            // an exception came with the end.
            if(!ObjectUtils.isEmpty(realCause)){
                infoMap.put("remarks",realCause.toString());
            }

            // Connectivity is checked asynchronously and the callback receives a Boolean. When it
            // is false the report is dropped, not saved for later.
            NetworkUtils.isAvailableAsync(new Utils.Consumer() {
                @Override
                public void accept(Object o) {
                    if ((boolean)o){
                        // The Consumer passes itself to DownloadReportObserver, whose constructor
                        // ignores the argument.
                        HttpHelper.getInstance()
                                .getRetrofitService(CommonService.class)
                                .saveModelLog(infoMap)
                                .compose(RxUtils.applySchedulers())
                                .subscribe(new DownloadReportObserver(this));
                    }
                }
            });
        }
    };

}
