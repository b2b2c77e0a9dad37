/*
 * Base for the app's screens: it logs each lifecycle step under the concrete class name, applies a
 * saved language and AutoSize density scaling, tracks freeform windows and restarts the whole app
 * when the language or orientation changes. onCreate records the starting orientation and pins the
 * locale through a lazy value, and onConfigurationChanged later compares against both. It then
 * either calls delayReLaunchApp, which restarts from a background thread after a pause, or hands
 * the activity to FreeFormManager and the subclass's enterFreeFormMode/exitFreeFormMode hooks.
 * getResources reapplies AutoSize density on every call, and in freeform first resets AutoSize's
 * screen size. Permission results are routed through EasyPermissions back into this class's
 * callbacks, and a Main-dispatched coroutine scope lives until onDestroy cancels it.
 */
package cn.mellator.zt360.ui.activity;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.ui.view.FreeFormManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import app.log.AbstractLogger;
import app.log.GlobalLogger;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.AutoSizeConfig;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Companion holder with no members here; the marker constructor only lets the static field be
     * built by passing null.
     */
    public static final Companion Companion = new Companion(null);
    public static final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Simple name of the runtime class, so a subclass's log lines carry its own name, e.g.
     * LenActivity.
     */
    private final String sTag = getClass().getSimpleName();
    /**
     * Stays -1 until onCreate stores the orientation from the resources configuration;
     * configurationChangedHandler compares new orientations with it, and setScreenOrientation lets
     * subclasses move the baseline.
     */
    private int screenOrientation = -1;
    /**
     * Lazy locale: the first getMLocale call, forced in onCreate, captures the language then in
     * effect, and later language changes are detected by comparing against this frozen value.
     */
    private final kotlin.Lazy mLocale$delegate;
    /**
     * Lazy scope built by CoroutineScopeFactory on the first getCoroutineScope call.
     */
    private final kotlin.Lazy coroutineScope$delegate;

    /**
     * Only sets up the two lazy delegates, so nothing that needs the attached context runs before
     * attachBaseContext.
     */
    public BaseActivity() {
        // Resolves the locale of the current configuration on first access.
        final class LocaleLoader extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                return LanguageUtils.getContextLanguage(BaseActivity.this);
            }

            public LocaleLoader() {
                super(0);
            }
        }
        mLocale$delegate = kotlin.LazyKt.lazy(new LocaleLoader());
        coroutineScope$delegate = kotlin.LazyKt.lazy(CoroutineScopeFactory.INSTANCE);
    }

    // Relaunches on a locale or orientation change, otherwise follows freeform mode changes.
    private void configurationChangedHandler(Configuration configuration) {
        // Orientation is read from getResources(), not from the configuration argument, while the
        // freeform tests below search the argument's toString().
        int orientation = getResources().getConfiguration().orientation;
        Locale locale = LanguageUtils.getContextLanguage(this);
        String tag = this.sTag;
        String message = "old orientation " + this.screenOrientation + " new orientation " + orientation;
        Object[] args = new Object[0];
        AbstractLogger abstractLogger = GlobalLogger.INSTANCE;
        abstractLogger.info(tag, message, args);
        // The AutoSize screen size is refreshed before the branches because getResources converts
        // density from it. In freeform, each getResources() call in these arguments first resets
        // both values to ScreenUtils.getScreenWidth() and getScreenHeight().
        AutoSizeConfig.getInstance().setScreenWidth(getResources().getDisplayMetrics().widthPixels);
        AutoSizeConfig.getInstance().setScreenHeight(getResources().getDisplayMetrics().heightPixels);
        abstractLogger.info(this.sTag, "wh " + getResources().getDisplayMetrics().widthPixels + 'x' + getResources().getDisplayMetrics().heightPixels);
        abstractLogger.info(this.sTag, "newConfig.toString() " + configuration + "  " + kotlin.text.StringsKt.contains(configuration.toString(), "freeform", false));
        // When the stored locale and the one read above are not equal, the whole app is
        // restarted rather than this screen being recreated.
        if (!Intrinsics.areEqual(getMLocale(), locale)) {
            delayReLaunchApp();
        } else if (kotlin.text.StringsKt.contains(configuration.toString(), "freeform", false)) {
            FreeFormManager.Companion.get().enterFreeFormMode(new WeakReference<>(this));
            enterFreeFormMode();
        } else if (FreeFormManager.Companion.get().isInFreeform()) {
            FreeFormManager.Companion.get().exitFreeFormMode(new WeakReference<>(this));
            exitFreeFormMode();
        } else if (this.screenOrientation != orientation) {
            delayReLaunchApp();
        }
    }

    /**
     * Forces the lazy locale; the value captured on the first call is returned on every later
     * call.
     */
    private final Locale getMLocale() {
        Object value = this.mLocale$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-mLocale>(...)");
        return (Locale) value;
    }

    @Override
    public void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        super.attachBaseContext(context);
        String localeValue = SPUtils.getInstance("Utils").getString("KEY_LOCALE");
        if (!TextUtils.isEmpty(localeValue) && !"VALUE_FOLLOW_SYSTEM".equals(localeValue)) {
            Locale locale = LanguageUtils.getAppliedLanguage();
            if (locale != null) {
                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(locale);
                context.createConfigurationContext(configuration);
            }
        }
        String tag = this.sTag;
        String message = Intrinsics.stringPlus("attachBaseContext-> newBase=", context);
        GlobalLogger.INSTANCE.info(tag, message, new Object[0]);
    }

    @Override
    public Context createConfigurationContext(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "overrideConfiguration");
        String tag = this.sTag;
        StringBuilder append = new StringBuilder().append("createConfigurationContext-> overrideConfiguration=").append(configuration).append(", ");
        Object[] args = new Object[0];
        GlobalLogger.INSTANCE.info(tag, append.append(getClass().getSimpleName()).toString(), args);
        Context createConfigurationContext = super.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "super.createConfiguratio\u2026xt(overrideConfiguration)");
        return createConfigurationContext;
    }

    /**
     * Logs, then runs RelaunchTask on a new thread (kotlin.concurrent.thread) and returns at once.
     * The restart happens after the task's sleep.
     */
    public final void delayReLaunchApp() {
        String tag = this.sTag;
        Object[] args = new Object[0];
        GlobalLogger.INSTANCE.info(tag, "restart 360", args);
        // Waits three seconds on a background thread, then restarts the app.
        final class RelaunchTask extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                try {
                    // The 3000 ms pause runs on the new thread, so the caller
                    // (onConfigurationChanged on the main thread) is not blocked.
                    Thread.sleep(3000L);
                    BaseActivity baseActivity = BaseActivity.this;
                    // activityGone is true when the app is not in the foreground at the moment the
                    // sleep ends.
                    baseActivity.restartActivity(!AppUtils.isAppForeground());
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    // sneakyThrow rethrows whatever sleep or the restart throws, including the
                    // checked InterruptedException, without wrapping it; the unchecked generic
                    // cast means no throws declaration is needed.
                    throw sneakyThrow(throwable);
                }
            }

            public RelaunchTask() {
                super(0);
            }

            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        // Arguments: start now, not a daemon, default class loader, default name, and priority -1,
        // which leaves the thread's priority unchanged. Each call starts a separate thread.
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new RelaunchTask());
    }

    /**
     * The first call creates the scope through CoroutineScopeFactory; every later call returns
     * that same instance, including the one cancelled in onDestroy.
     */
    public final CoroutineScope getCoroutineScope() {
        return (CoroutineScope) this.coroutineScope$delegate.getValue();
    }

    @Override
    public Resources getResources() {
        if (FreeFormManager.Companion.get().isInFreeform()) {
            AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenWidth());
            AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenHeight());
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        Resources resources = super.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "super.getResources()");
        return resources;
    }

    public final int getScreenOrientation() {
        return this.screenOrientation;
    }

    public final void hideStatusNavigationBar() {
    }

    @Override
    public void onBackPressed() {
        // Back uses finishAfterTransition, which reverses the entry transition when one was used
        // and otherwise acts like finish.
        finishAfterTransition();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        String tag = this.sTag;
        String message = Intrinsics.stringPlus("onConfigurationChanged-> newConfig=", configuration);
        GlobalLogger.INSTANCE.info(tag, message, new Object[0]);
        configurationChangedHandler(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideStatusNavigationBar();
        // Registers this activity in the application's list; removeActivity in onDestroy undoes
        // this.
        DVRApplication.getInstance().addActivity(this);
        // Baseline orientation for the later comparison in configurationChangedHandler.
        this.screenOrientation = getResources().getConfiguration().orientation;
        // Called only for its side effect: it fixes the lazy locale to the language in effect at
        // this creation.
        getMLocale();
        String configuration = getResources().getConfiguration().toString();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration.toString()");
        // An activity created already inside a freeform window sets the manager's flag directly
        // here; enterFreeFormMode is not called on this path.
        if (kotlin.text.StringsKt.contains(configuration, "freeform", false)) {
            String tag = this.sTag;
            Object[] args = new Object[0];
            GlobalLogger.INSTANCE.info(tag, "create by freeform", args);
            FreeFormManager.Companion.get().setInFreeform(true);
        }
        String tag = this.sTag;
        String message = Intrinsics.stringPlus("configuration ", getResources().getConfiguration());
        Object[] args = new Object[0];
        AbstractLogger abstractLogger = GlobalLogger.INSTANCE;
        abstractLogger.info(tag, message, args);
        abstractLogger.info(this.sTag, Intrinsics.stringPlus("isVertical ", AutoSizeConfig.getInstance().isVertical()));
        abstractLogger.info(this.sTag, "screen width " + ScreenUtils.getScreenWidth() + " height " + ScreenUtils.getScreenHeight());
        abstractLogger.info(this.sTag, Intrinsics.stringPlus("screenOrientation ", this.screenOrientation));
    }

    @Override
    public void onDestroy() {
        String tag = this.sTag;
        Object[] args = new Object[0];
        GlobalLogger.INSTANCE.info(tag, "onDestroy", args);
        super.onDestroy();
        // Unregistered only after super.onDestroy; the scope is then cancelled.
        DVRApplication.getInstance().removeActivity(this);
        // If the scope was never used, this call creates it just before cancelling it.
        kotlinx.coroutines.CoroutineScopeKt.cancel(getCoroutineScope(), null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // 82 is the menu key, as the log names KEYCODE_MENU; it is consumed by returning true, and
        // every other key goes to super.
        if (keyCode != 82) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        String tag = this.sTag;
        String message = Intrinsics.stringPlus("onKeyDown KEYCODE_MENU. Ignore the menu button click event, ", getClass().getSimpleName());
        GlobalLogger.INSTANCE.info(tag, message, new Object[0]);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        String tag = this.sTag;
        String message = Intrinsics.stringPlus("onPause, ", getClass().getSimpleName());
        GlobalLogger.INSTANCE.info(tag, message, new Object[0]);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Intrinsics.checkNotNullParameter(list, "perms");
        String tag = this.sTag;
        String message = "onPermissionsDenied-> requestCode=" + requestCode + ", perms=" + list + ", " + getClass().getSimpleName();
        Object[] args = new Object[0];
        GlobalLogger.INSTANCE.info(tag, message, args);
        // When the user chose not to be asked again for any listed permission, a settings dialog
        // is shown so it can be granted there; otherwise the denial is only logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        Intrinsics.checkNotNullParameter(list, "perms");
        String tag = this.sTag;
        String message = "onPermissionsGranted-> requestCode=" + requestCode + ", perms=" + list + ", " + getClass().getSimpleName();
        Object[] args = new Object[0];
        GlobalLogger.INSTANCE.info(tag, message, args);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity, which is passed as the callbacks receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        String tag = this.sTag;
        String message = Intrinsics.stringPlus("onResume, ", getClass().getSimpleName());
        GlobalLogger.INSTANCE.info(tag, message, new Object[0]);
    }

    @Override
    public void onStart() {
        super.onStart();
        String tag = this.sTag;
        String message = Intrinsics.stringPlus("onStart, ", getClass().getSimpleName());
        GlobalLogger.INSTANCE.info(tag, message, new Object[0]);
    }

    @Override
    public void onStop() {
        super.onStop();
        String tag = this.sTag;
        String message = Intrinsics.stringPlus("onStop, ", getClass().getSimpleName());
        GlobalLogger.INSTANCE.info(tag, message, new Object[0]);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        String tag = this.sTag;
        String message = Intrinsics.stringPlus("onWindowFocusChanged, ", getClass().getSimpleName());
        GlobalLogger.INSTANCE.info(tag, message, new Object[0]);
    }

    /**
     * Called from delayReLaunchApp's background thread with true when the app is in the
     * background; the value reaches the new launch as the activityGone extra.
     */
    public final void restartActivity(boolean activityGone) {
        // Starts the intent built for package cn.mellator.zt360 with the activityGone extra, then
        // kills this process. The exception after System.exit is thrown only if exit returns.
        Intent intent = IntentUtils.getLaunchAppIntent("cn.mellator.zt360");
        intent.addFlags(335577088);
        intent.putExtra("activityGone", activityGone);
        Utils.getApp().startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Lets a subclass change the orientation baseline that configurationChangedHandler compares
     * with; a value equal to the new orientation suppresses the orientation relaunch.
     */
    public final void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    /**
     * Hook run after FreeFormManager records entry into freeform from onConfigurationChanged; it
     * is not called when onCreate finds freeform.
     */
    public abstract void enterFreeFormMode();

    /**
     * Hook run after FreeFormManager records the exit from freeform.
     */
    public abstract void exitFreeFormMode();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
