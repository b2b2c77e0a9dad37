/*
 * Starts and stops app upgrade sessions, and installs a downloaded APK over the app's installed
 * file through shell commands sent with TWUtil. Every start overload ends in the three-argument
 * form. That form builds an UpgradeRequest and attaches a downloader, notifier, start listener and
 * optional recorder to a new UpgradeSession. It then moves the session state from "start" to
 * "upgrade_check_start", may show a loading dialog, and finally runs the check. stopUpgradeSession
 * reads that same state string to decide which finish calls to make. cp2System copies on a
 * background thread and, if the copy succeeds, posts a reboot dialog to the UI thread.
 */
package cn.mellator.zt360.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.tw.john.TWUtil;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import util.Logger;

import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.widget.ToastUtils;
import cn.mellator.zt360.ui.dialog.RebootDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.quamedex.bases.upgrade.impl.universal.R;

import dialogs.UpgradeDialogFactory;

import java.io.File;
import java.util.Objects;

import app.log.GlobalLogger;

import upgrade.SessionObserver;
import upgrade.UpgradeCheckListener;
import upgrade.UpgradeCheckNotifier;
import upgrade.UpgradeChecker;
import upgrader.ConfigSource;
import upgrade.UpgradeManager;
import upgrade.UpgradeRecorder;
import upgrade.UpgradeSession;
import upgrade.UpgradeUiUtils;

import upgradeimpl.DefaultCheckNotifier;
import upgradeimpl.DefaultUpgradeDownloader;
import upgradeimpl.LoadingCheckStartListener;
import upgradeimpl.SessionObserverProvider;
import app.upgrade.UpgradeRequest;


public class UpgradeUtil {
    private static final String TAG = "UpgradeUtil";
    /**
     * Built once in the static block below and sent as the strategyId of every request. On a
     * mainland device it becomes "ZT360-TW"; on any other device it becomes "ZT360-TW-HW".
     */
    public static String STRATEGE_ID = "ZT360";

    static {
        STRATEGE_ID += "-" + "TW";
        if(!DeviceHelper.isMainLandDevice()) {
            STRATEGE_ID += "-" + "HW";
        }
        GlobalLogger.INSTANCE.info(TAG, "升级策略号 " + STRATEGE_ID);
    }

    /**
     * Stops a second cp2System call from starting a copy while one is already running. The worker
     * thread clears it when it ends, whether or not the copy succeeded.
     */
    private static volatile boolean isCpSystem = false;

    /**
     * path is the downloaded APK. A failed open or a failed copy ends the worker quietly after it
     * clears the flag; nothing is removed and no reboot dialog appears.
     */
    public static void cp2System(File path) {
        GlobalLogger.INSTANCE.info(TAG, "拷贝apk到系统目录 " + isCpSystem);
        if(isCpSystem) {
            return;
        }

        isCpSystem = true;
        ToastUtils.showToast("正在安装...");
        GlobalLogger.INSTANCE.info(TAG, "开始使用tw拷贝 ---");
        new Thread(()->{
            GlobalLogger.INSTANCE.info(TAG, "开始使用tw拷贝");
            TWUtil twUtil = new TWUtil();
            // A nonzero result from open counts as failure, and the twUtil reference is set to
            // null so that every step below is skipped.
            short[] types = {769, 1025, -24832};
            int ret = twUtil.open(types);
            if (ret != 0) {
                Logger.e(TAG, "tw open error");
                twUtil = null;
            }
            GlobalLogger.INSTANCE.info(TAG, "开始使用tw拷贝 111 " + twUtil);
            if(twUtil != null) {
                twUtil.start();
                // Sent before any file command so that the rm, cp and chmod that follow act on a
                // mount that has been remounted read-write.
                twUtil.write(40730, 1, 0, "mount -o remount,rw /system_tw");
                GlobalLogger.INSTANCE.info(TAG, "开始使用tw拷贝 222 ");

                String originPath = AppUtils.getAppPath();
                File srcFile =  new File(originPath);
                String apkName = srcFile.getName();
                File targetFile = srcFile.getParentFile();
                GlobalLogger.INSTANCE.info(TAG, "system app path " + originPath);
                if(targetFile != null) {

                    // The download is first copied beside itself under the installed APK's file
                    // name, so that cp into the installed directory gives the name originPath
                    // expects. For example, /data/dl/new.apk with an installed file
                    // /system_tw/app/X/X.apk gives /data/dl/X.apk, which is then copied into
                    // /system_tw/app/X.
                    String newApk = path.getParent() + "/" + apkName;
                    boolean retCp = FileUtils.copy(FileUtils.getFileByPath(path.getAbsolutePath()), FileUtils.getFileByPath(newApk), null);
                    if(retCp) {
                        GlobalLogger.INSTANCE.info(TAG, "下载的apk 拷贝成功 " + newApk);
                        String cmd = "cp " + newApk + " " + targetFile.getAbsolutePath();
                        GlobalLogger.INSTANCE.info(TAG, "cp cmd " + cmd);
                        // The order matters. The old file is removed, the new one is copied in,
                        // the installed path gets mode 644, the temporary copy is deleted, and
                        // sync flushes the writes before any reboot.
                        twUtil.write(40730, 1, 0, "rm " + originPath);
                        twUtil.write(40730, 1, 0, cmd);
                        twUtil.write(40730, 1, 0, "chmod -R 644 " + originPath);
                        twUtil.write(40730, 1, 0, "rm " + newApk);
                        twUtil.write(40730, 1, 0, "sync");
                        // Only posts the dialog to the UI thread. This worker keeps running and
                        // stops and closes twUtil right after.
                        showRebootView(twUtil);
                    }
                }

            }

            // Cleared on every path, including a failed open and a failed copy.
            isCpSystem = false;
            if (twUtil != null) {
                twUtil.stop();
                twUtil.close();
            }
        }).start();
    }

    /**
     * The dialog is built on the current activity from UpgradeManager, cast to FragmentActivity.
     * Confirming opens its own TWUtil, because the copying thread has already closed its
     * connection by then.
     */
    private static void showRebootView(TWUtil twUtil) {
        ThreadUtils.runOnUiThread(()-> new RebootDialog.RebootDialogBuilder((FragmentActivity) UpgradeManager.getInstance().currentActivity, new RebootDialog.RebootDialogClickListener() {
            @Override
            public void onClose() {}
            @Override
            public void onConfirm() {
                TWUtil rebootUtil = new TWUtil();
                short[] types = {769, 1025, -24832};
                int ret = rebootUtil.open(types);
                if (ret != 0) {
                    rebootUtil = null;
                }
                if (rebootUtil != null) {
                    rebootUtil.write(514, 1, 0, null);
                    rebootUtil.stop();
                    rebootUtil.close();
                }
            }
        }).show());
    }

    /**
     * FIT_XY stretches the image to fill the view. Glide.with(imageView) ties the load to that
     * view's lifecycle.
     */
    public static void loadImage(ImageView imageView, String url) {
        GlobalLogger.INSTANCE.info(TAG, "start %s", url);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Same as start(force, false, null): not beta, and the default check listener.
     */
    public static UpgradeSession start(boolean force) {
        return start(force, false);
    }

    /**
     * Cancels the checker first, then finishes by state. "upgrade_check_start" needs finishCheck
     * before finishSession. Any state other than the three listed only cancels, and a null session
     * does nothing.
     */
    public static void stopUpgradeSession(UpgradeSession session) {
        if(session != null) {
            session.upgradeChecker.cancel();
            if (TextUtils.equals(session.state, "start")) {
                session.finishSession();
            } else if (TextUtils.equals(session.state, "upgrade_check_start")) {
                session.finishCheck();
                session.finishSession();
            }else if (TextUtils.equals(session.state, "upgrade_check_finish")) {
                session.finishSession();
            }
        }
    }

    public static UpgradeSession start(boolean force, boolean beta) {
        return start(force, beta, null);
    }

    /**
     * force is inverted into automatic, so a user-forced check is sent as non-automatic. The
     * session that is returned is the handle stopUpgradeSession expects.
     */
    public static UpgradeSession start(boolean force, boolean beta, UpgradeCheckListener notifier) {
        GlobalLogger.INSTANCE.info(TAG, "path " + AppUtils.getAppPath());
        GlobalLogger.INSTANCE.info(TAG, "version " + AppUtils.getAppVersionName() + " " + AppUtils.getAppVersionCode());
        GlobalLogger.INSTANCE.info(TAG, "beta " + beta);
        GlobalLogger.INSTANCE.info(TAG, "STRATEGE_ID " + STRATEGE_ID);

        UpgradeRequest.UpgradeBuilder builder = new UpgradeRequest.UpgradeBuilder();
        String url = Constant.Api.GET_APP_UPGRADE;
        builder.checkState();
        builder.url = url;
        builder.resultUrl = Constant.Api.APP_UPGRADE_RESULT;
        builder.checkState();
        builder.automatic = !force;
        builder.checkState();
        builder.beta = beta;
        String strategyId = STRATEGE_ID;
        builder.checkState();
        builder.strategyId = strategyId;
        builder.strategyIdSet = true;
        // TextUtils.isEmpty is true for null or "", so a cleared STRATEGE_ID fails here before any
        // session exists.
        if (TextUtils.isEmpty(strategyId)) {
            throw new IllegalArgumentException("strategyId must not be null.");
        }
        final UpgradeRequest request = new UpgradeRequest(builder);

        // A recorder is attached only when DvrConfig reports TQ919; on any other device the
        // session's upgradeRecorder stays null.
        UpgradeRecorder l = null;
        if(DvrConfig.isTQ919()) {
            l = new UpgradeRecorder() {};
        }

        UpgradeDialogFactory dialog = UpgradeDialogFactory.INSTANCE;
        ConfigSource config = request.config;
        final UpgradeSession session = new UpgradeSession(config);
        session.force = force;
        session.upgradeChecker = request;
        // The observer, checker and notifier each get a back-reference to this session. The
        // requireNonNull calls stop the start early if the wiring left the checker or notifier
        // null.
        SessionObserver observer = SessionObserverProvider.observer;
        session.observer = observer;
        if (observer != null) {
            observer.session = session;
        }
        session.upgradeDownloader = new DefaultUpgradeDownloader();
        session.upgradeRecorder = l;
        session.upgradeCheckNotifier = new DefaultCheckNotifier(dialog);
        session.checkStartListener = new LoadingCheckStartListener(force);
        UpgradeChecker checker = session.upgradeChecker;
        Objects.requireNonNull(checker, "upgradeChecker == null.");
        checker.session = session;
        UpgradeCheckNotifier checkNotifier = session.upgradeCheckNotifier;
        Objects.requireNonNull(checkNotifier, "upgradeCheckNotifier == null.");
        checkNotifier.session = session;

        // A caller-supplied listener replaces the notifier's checkListener; with null, the
        // notifier keeps whatever it already had.
        if(notifier != null) {
            session.upgradeCheckNotifier.checkListener = notifier;
        }

        Logger.debug("onSessionStart()");
        // Each state change happens under the session's monitor. checkerSession is this same
        // session, since checker.session was set to it above.
        synchronized (session) {
            session.state = "start";
        }
        UpgradeChecker upgradeChecker = session.upgradeChecker;
        UpgradeSession checkerSession = upgradeChecker.session;
        Logger.debug("onUpgradeCheckStart()");
        synchronized (checkerSession) {
            checkerSession.state = "upgrade_check_start";
        }
        UpgradeSession.OnCheckStartListener startListener = checkerSession.checkStartListener;
        if (startListener != null) {
            // The cast holds because the listener was created as a LoadingCheckStartListener
            // above. When showLoading is false, the check runs in the background with no dialog.
            LoadingCheckStartListener loading = (LoadingCheckStartListener) startListener;
            if (!loading.showLoading) {
                Logger.debug("后台检查 不弹loading");
            } else {
                Activity activity = UpgradeManager.getInstance().currentActivity;
                // The loading dialog is shown only for a live activity. Any earlier dialog that is
                // still showing is dismissed first, so only one stays on screen, and the new one
                // cannot be cancelled with back.
                if (UpgradeUiUtils.isActivityAlive(activity)) {
                    Dialog loadingDialog = loading.dialog;
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loading.dialog.dismiss();
                    }
                    (loading.dialog = new Dialog(activity, R.style.UpgradeDialogStyle))
                            .setContentView(LayoutInflater.from(activity).inflate(R.layout.upgrade_loading, null));
                    loading.dialog.setCancelable(false);
                    UpgradeUiUtils.showDialog(loading.dialog);
                }
            }
        }
        // Runs last, after all wiring and both state changes, so the checker starts with a fully
        // built session.
        upgradeChecker.check();
        return session;
    }

}
