/*
 * Starts a Baidu location task on a background I/O pool, only on the first start request in a
 * process. startActionStart counts calls in a static counter, and only the first call starts this
 * service with ACTION_START; later calls just log. onHandleIntent ignores null intents and other
 * actions. handleActionStart submits a BaiduLocationRunnable, built with the application context,
 * to ThreadUtils' I/O pool.
 */
package cn.mellator.zt360.service;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ThreadUtils;

import app.log.GlobalLogger;

import java.util.concurrent.ExecutorService;

public final class LocationIntentService extends BestService {
    //在这里增加一个变量控制服务的启动只执行一次
    private static int count = 0;
    private static final String ACTION_START = "cn.mellator.zt360.service.action.START";

    /**
     * Holds the start logic that the static startActionStart delegates to.
     */
    public static final Companion Companion = new Companion();

    public LocationIntentService() {
        super("LocationIntentService");
    }

    @Override
    public BestService.Config config() {
        return new BestService.Config("20201209", "quamedex_app_location", 1);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        String action = intent == null ? null : intent.getAction();

        if (action == null) {
            return;
        }

        if (action.equals(ACTION_START)) {
            handleActionStart();
        }
    }

    /**
     * 在后台线程池中执行百度定位任务
     */
    private final void handleActionStart() {
        ExecutorService executorService = ThreadUtils.getIoPool();
        Context applicationContext = getApplicationContext();
        // The submitted Future is not kept, so the runnable's result and any exception it throws
        // are not observed here.
        executorService.submit(new BaiduLocationRunnable(applicationContext));
    }

    public static final void startActionStart(Context context) {
        Companion.startActionStart(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void startActionStart(Context context) {
            // The counter never decreases. The first call makes it 1 and starts the service, a
            // second makes it 2 and only logs, and this holds even after the service has stopped,
            // until the process restarts.
            count++;
            if(count == 1){
                final Intent bdPushPreservationWakeupService = new Intent(context, LocationIntentService.class);
                bdPushPreservationWakeupService.setAction(LocationIntentService.ACTION_START);
                GlobalLogger.INSTANCE.info("KT","from="+context.getClass().getSimpleName()+" to="+"LocationIntentService"+" startService");
                context.startService(bdPushPreservationWakeupService);
            }else{
                GlobalLogger.INSTANCE.info("LocationIntentService","location server running...");
            }
        }
    }

}
