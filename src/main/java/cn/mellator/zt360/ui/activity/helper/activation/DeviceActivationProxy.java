/*
 * Drives the activation UI by polling an IDeviceActivation and switching three dialogs. submit
 * posts submitRunnable on a private HandlerThread after a delay, and that runnable hands this
 * object to a three-thread pool. run then checks the state: UN_ACTIVATE and NO_NETWORK reschedule
 * after LOOP ms, while ACTIVATE closes every dialog and ends polling. Visibility is tested on the
 * calling thread and the dialogs are shown or closed on the UI thread. The constructor only
 * creates the threads and registers listeners, so polling starts when a caller first calls submit.
 */
package cn.mellator.zt360.ui.activity.helper.activation;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import cn.mellator.zt360.ui.activity.helper.activation.dialog.AbstractBaseDialog;
import cn.mellator.zt360.ui.activity.helper.activation.dialog.ActivationDialog;
import cn.mellator.zt360.ui.activity.helper.activation.dialog.ActivationFailDialog;
import cn.mellator.zt360.ui.activity.helper.activation.dialog.ActivationNetworkDialog;
import cn.mellator.zt360.ui.view.ExchangeFailView;
import cn.mellator.zt360.ui.view.SoftwareActiveView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.log.GlobalLogger;

public class DeviceActivationProxy implements Runnable {

    /**
     * Delay in milliseconds between consecutive checks.
     */
    private static final int LOOP = 5000;
    private final Application application;
    private final IDeviceActivation iDeviceActivation;
    private static final String sTag = "DeviceActivationProxy";
    private final Handler handler;
    private final ExecutorService singleThreadExecutor;
    private final ActivationDialog activationDialog;
    private final ActivationFailDialog activationFailDialog;
    private final ActivationNetworkDialog activationNetworkDialog;
    /**
     * True while run is checking, so a run that finds it set returns at once.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Static, so thread-name numbers keep counting across instances.
     */
    private static final AtomicInteger counter = new AtomicInteger(0);
    private final HandlerThread handlerThread;
    /**
     * Uptime in milliseconds when the fail dialog was last shown; it is written on the UI thread
     * and read by run on a pool thread.
     */
    private long showFailMillis;
    private boolean mStateEnable = false;

    public DeviceActivationProxy(Application application) {
        this(application, null);
    }

    /**
     * A null iDeviceActivation falls back to DeviceActivationImpl, and a null application throws a
     * RuntimeException.
     */
    public DeviceActivationProxy(Application application, IDeviceActivation iDeviceActivation) {
        this.handlerThread = new HandlerThread(sTag + "_t_h");
        this.showFailMillis = 0;
        this.application = application;
        if (iDeviceActivation == null) {
            this.iDeviceActivation = new DeviceActivationImpl(application);
        } else {
            this.iDeviceActivation = iDeviceActivation;
        }
        if (application == null) {
            throw new RuntimeException("must not application empty.");
        }
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.activationDialog = new ActivationDialog(application);
        this.activationFailDialog = new ActivationFailDialog(application);
        this.activationNetworkDialog = new ActivationNetworkDialog(application);
        // Threads are named from the shared counter, e.g. DeviceActivationProxy_thread_0, and
        // extra tasks wait in an unbounded queue.
        this.singleThreadExecutor = new ThreadPoolExecutor(3, 3,
                0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r);
                        t.setName(sTag + "_thread_" + counter.getAndIncrement());
                        return t;
                    }
                });
        // Only wires up dialog listeners; no check is scheduled here.
        start();
    }

    private void activateFail() {
        closeActivationDialog();
        showActivateFail();
    }

    private void activateSuccess() {
        closeActivationDialog();
    }

    /**
     * Returns early when the dialog is not showing, so no UI-thread task is posted needlessly.
     */
    private void closeActivateFail() {
        final boolean show = this.isShowing(activationFailDialog);
        if (!show) {
            GlobalLogger.INSTANCE.debug(sTag, "activationFailDialog is not showing.");
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activationFailDialog.close();
            }
        });
    }

    private void closeActivationDialog() {
        final boolean show = this.isShowing(activationDialog);
        if (!show) {
            GlobalLogger.INSTANCE.debug(sTag, "activationDialog is not showing.");
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activationDialog.close();
            }
        });
    }

    private void closeNotworkDialog() {
        boolean show = this.isShowing(activationNetworkDialog);
        if (!show) {
            GlobalLogger.INSTANCE.debug(sTag, "activationNetworkDialog is not showing.");
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activationNetworkDialog.close();
            }
        });
    }

    /**
     * A null dialog counts as not showing.
     */
    private boolean isShowing(AbstractBaseDialog abstractActivationDialog) {
        return null != abstractActivationDialog ? abstractActivationDialog.isShowing() : false;
    }

    private void releaseAllDialog() {
        closeNotworkDialog();
        closeActivateFail();
        closeActivationDialog();
    }

    private void showActivate() {
        boolean show = this.isShowing(activationDialog);
        if (show) {
            GlobalLogger.INSTANCE.debug(sTag, "activationDialog is showing.");
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != activationDialog) {
                    activationDialog.show();
                }
            }
        });
    }

    private void showActivateFail() {
        boolean show = this.isShowing(activationFailDialog);
        if (show) {
            GlobalLogger.INSTANCE.debug(sTag, "activationFailDialog is showing.");
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != activationFailDialog) {
                    // Stamped when the dialog actually appears, which is the time run measures
                    // against.
                    showFailMillis = SystemClock.uptimeMillis();
                    activationFailDialog.show();
                }
            }
        });
    }

    private void showNotworkDialog() {
        boolean show = this.isShowing(activationNetworkDialog);
        if (show) {
            GlobalLogger.INSTANCE.debug(sTag, "activationNetworkDialog is showing.");
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != activationNetworkDialog) {
                    activationNetworkDialog.show();
                }
            }
        });
    }

    /**
     * Unlike the other helpers, this calls close and show directly on the calling thread, and
     * close-then-show reopens the dialog even if it is already visible.
     */
    public void checkAndShowActivate() {
        boolean tLocalActivate = iDeviceActivation.isLocalActivate();
        if (tLocalActivate) {
            return;
        }
        activationDialog.close();
        activationDialog.show();
    }

    @Override
    public void run() {
        // Skips this run when another check is still in progress.
        if (running.get()) {
            GlobalLogger.INSTANCE.debug(sTag, "is running.");
            return;
        }
        try {
            running.set(true);
            Activation activation = iDeviceActivation.isActivate();
            GlobalLogger.INSTANCE.debug(sTag, "activation status=" + activation);
            switch (activation) {
                case ACTIVATE:
                    GlobalLogger.INSTANCE.debug(sTag, "device already activated.");
                    releaseAllDialog();
                    break;
                case UN_ACTIVATE:
                    GlobalLogger.INSTANCE.debug(sTag, "device inactivated.");
                    // Keeps a fresh fail dialog visible. For example, with the dialog shown at
                    // uptime 10000, a check at 11500 gives 1500 and leaves it, while one at 13000
                    // gives 3000 and swaps in the activation dialog. With the initial 0, the
                    // difference is the current uptime.
                    long diff = Math.abs(showFailMillis - SystemClock.uptimeMillis());
                    if (diff > 2500) {
                        closeActivateFail();
                        closeNotworkDialog();
                        showActivate();
                    }
                    // Rescheduled whether or not the dialogs changed.
                    submit(LOOP);
                    break;
                case NO_NETWORK:
                    GlobalLogger.INSTANCE.debug(sTag, "device not network connect.");
                    closeActivateFail();
                    closeActivationDialog();
                    showNotworkDialog();
                    submit(LOOP);
                    break;
                // No resubmit here, so polling stops until submit is called again.
                case OTHER:
                    GlobalLogger.INSTANCE.debug(sTag, "OTHER");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally so a failed check does not block later runs.
            running.set(false);
        }
    }

    public void start() {
        activationDialog.setiStautusClickListener(new SoftwareActiveView.IStautusClickListener() {
            @Override
            public void onFail() {
                GlobalLogger.INSTANCE.debug(sTag, "activation fails.");
                activateFail();
            }

            @Override
            public void onSuccess(String str) {
                GlobalLogger.INSTANCE.debug(sTag, "activated successfully.");
                activateSuccess();
                // Notifies BusUtils subscribers of the "flag_activate_success" tag.
                BusUtils.post("flag_activate_success");
            }

            @Override
            public void onActiveModeChange(int i) {

            }
        });
        activationFailDialog.setiStautusClickListener(
                new ExchangeFailView.IStautusClickListener() {
                    @Override
                    public void onClickClose() {
                        GlobalLogger.INSTANCE.debug(sTag, "click the close button to reactivate.");
                        closeActivateFail();
                        // The close button on the fail dialog exits the app.
                        activationFailDialog.exitApp();
                    }

                    @Override
                    public void onContinueActive() {
                        GlobalLogger.INSTANCE.debug(sTag, "reactivate.");
                        closeActivateFail();
                        // Continuing swaps the fail dialog back to the activation dialog.
                        showActivate();
                    }

                    @Override
                    public void onResult(String s) {

                    }
                });
    }

    /**
     * Removing the pending runnable first collapses repeated calls: submit(5000) at 0 and again at
     * 1000 yields one check near 6000.
     */
    public void submit(int delay) {
        handler.removeCallbacks(submitRunnable);
        handler.postDelayed(submitRunnable, delay);
    }

    private final Runnable submitRunnable = new Runnable() {
        @Override
        public void run() {
            // The handler thread only hands off the work, and the blocking check runs on a pool
            // thread.
            singleThreadExecutor.submit(DeviceActivationProxy.this);
        }
    };

}
