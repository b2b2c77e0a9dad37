/*
 * Schedules a delayed restart of an IRecorder, with at most one restart pending at a time, guarded
 * by an atomic flag. retry() sets the flag and starts an RxJava timer. When the timer fires it
 * calls setInitFinished(), which calls startRecord() and clears the flag, so calls to retry() made
 * while a restart is pending are ignored.
 */
package cn.mellator.zt360.ui.activity.helper.recorder;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class RecorderRetry {

    private final IRecorder sRecorder;
    private final AtomicBoolean isRetrying = new AtomicBoolean();

    public RecorderRetry(IRecorder recorder) {
        sRecorder = recorder;
        isRetrying.set(false);
    }

    private int delay = 1;

    public void retry() {
        if (!isRetrying.get()) {
            isRetrying.set(true);
            // Restart recording after the current delay; every retry waits one second longer.
            Observable.timer(delay, TimeUnit.SECONDS)
                .subscribe(
                    new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) {
                            RecorderRetry.this.setInitFinished();
                            delay++;
                        }
                    }
                );
        }
    }

    public void setInitFinished() {
        // If this runs before the timer fires, recording starts now, and the later tick only
        // increases the delay.
        if (isRetrying.get()) {
            sRecorder.startRecord();
            isRetrying.set(false);
        }
    }

}
