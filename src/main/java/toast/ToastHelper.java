package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.Utils;

/**
 * Shows a toast on the application context from any thread: off the main thread the toast is
 * posted to it. The methods without a Context use {@link Utils#getApp()}, looked up on the main
 * thread. A null text shows nothing.
 */
public final class ToastHelper {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ToastHelper() {
    }

    /** Short toast of a string resource. */
    public static void show(@StringRes int resId) {
        runOnMain(() -> {
            Context app = Utils.getApp();
            makeAndShow(app, app.getString(resId), false);
        });
    }

    public static void showRes(@StringRes int resId) {
        show(resId);
    }

    public static void showResource(@StringRes int resId) {
        show(resId);
    }

    /** Toast of a text, long when longDuration is true. */
    public static void show(String msg, boolean longDuration) {
        if (msg != null) {
            runOnMain(() -> makeAndShow(Utils.getApp(), msg, longDuration));
        }
    }

    public static void showText(String msg, boolean longDuration) {
        show(msg, longDuration);
    }

    public static void showMessage(String msg, boolean longDuration) {
        show(msg, longDuration);
    }

    public static void showToast(Context context, @StringRes int resId, boolean longDuration) {
        showToast(context, context.getString(resId), longDuration);
    }

    public static void showToast(Context context, String msg, boolean longDuration) {
        if (msg == null) {
            return;
        }
        if (context == null) {
            show(msg, longDuration);
        } else {
            runOnMain(() -> makeAndShow(context, msg, longDuration));
        }
    }

    private static void makeAndShow(Context context, String msg, boolean longDuration) {
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        Toast.makeText(appContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }
}
