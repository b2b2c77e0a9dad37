/*
 * Runs one countdown that reports to a listener once per second on the java.util.Timer thread
 * until the remaining time reaches zero, then reports finish and tears itself down. All state is
 * static behind one singleton, and the synchronized methods and the task's finish block share one
 * monitor, so a new countdown replaces the old Timer.
 */
package cn.mellator.zt360.ui.activity.helper;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

public final class TimerHelper {

    private static Timer timer = null;
    private static TimerTask timerTask = null;
    private static long timeDuration = -1;
    private static timerListener listener;

    public static final TimerHelper INSTANCE = new TimerHelper();

    public static final int STATUE_NOT_FINISH = 1;
    public static final int STATUE_FINISH = 2;

    private TimerHelper() {

    }

    public interface timerListener {
        void onResult(int status);
    }

    private TimerTask makeTimerTask(long time, final timerListener listener) {
        // The remaining time lives in a mutable holder captured by the task. The first run is
        // immediate and subtracts 1000, so 3000 reports NOT_FINISH at 2000 and 1000 and FINISH on
        // the third run, while 0 or less finishes at once.
        final Ref.LongRef p = new Ref.LongRef();
        p.element = time;
        return new TimerTask() {
            @Override
            public void run() {
                if (p.element > 0) {
                    p.element -= 1000;
                }
                if (p.element <= 0) {
                    listener.onResult(STATUE_FINISH);
                    synchronized (TimerHelper.this) {
                        // A task finishing after startTimer replaced it only cancels itself,
                        // leaving the newer timer running.
                        if (timerTask == this) {
                            TimerHelper.this.destroyTimer();
                        } else {
                            cancel();
                        }
                    }
                } else {
                    listener.onResult(STATUE_NOT_FINISH);
                }

            }
        };

    }

    public final synchronized void destroyTimer() {
        if (timer != null) {
            if (timer != null) {
                timer.cancel();
            }
            timer = null;
        }

        if (timerTask != null) {
            if (timerTask != null) {
                timerTask.cancel();
            }
            timerTask = null;
        }

    }

    public final synchronized void startTimer(long time, timerListener listener) {
        TimerHelper.timeDuration = time;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask task =TimerHelper.this.makeTimerTask(time, listener);
        timerTask = task;
        if (TimerHelper.timer != null) {
            TimerHelper.timer.schedule(task, 0L, 1000L);
        }

    }


}
