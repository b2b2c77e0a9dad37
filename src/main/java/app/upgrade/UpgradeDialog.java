/*
 * Shows the upgrade dialog and drives the download or install when the user taps update.
 * onCheckResult must run first: it supplies checkResult, upgradeInfo and checkSucceeded, which
 * createDialog and onShow read. createDialog picks a text layout when the image list is empty and
 * a banner layout otherwise, and fills the matching view fields. Tapping update installs a cached
 * APK only if its version, package name and signatures fit. Otherwise it deletes the file and
 * starts one download through the DefaultInstallStrategy's DownloadManager. The download callbacks
 * then switch the views between the button and the progress display.
 */
package app.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.mellator.zt360.util.UpgradeUtil;

import com.quamedex.bases.upgrade.impl.universal.R;
import com.quamedex.bases.upgrade.impl.universal.banner.BannerAdapter;
import com.quamedex.bases.upgrade.impl.universal.banner.RollPagerView;
import com.quamedex.bases.upgrade.impl.universal.banner.ShapeHintView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import image.ImageLoader;

import download.DownloadManager;
import download.DownloadRejectHandler;
import download.Downloader;

import util.CacheConfig;

import upgrader.ApkInstaller;
import upgrader.AppHolder;
import upgrader.DefaultInstallStrategy;
import upgrader.InstallStrategy;
import upgrader.UpgradeDialogBase;

import util.AppInfoUtil;
import util.Logger;
import app.common.NetworkUtil;
import toast.ToastHelper;
import util.ViewUtils2;

public class UpgradeDialog extends UpgradeDialogBase {

    /**
     * Stays true if reading the image list throws, for example when upgradeInfo is null.
     */
    public boolean textLayout = true; // 是否是文本布局
    /**
     * Set by showProgress and cleared by resetDownloadViews, so the views are swapped only once
     * per download.
     */
    public boolean progressShown = false; // 进度条是否显示
    public CheckResult checkResult; // 检查结果
    public UpgradeInfo upgradeInfo; // 更新信息
    public boolean checkSucceeded; // 是否有新版本

    /**
     * Set in onShow. showProgress swaps views only after this is true.
     */
    public boolean dialogShown = false;

    public TextView titleView; // 应用名称
    public TextView contentView; // 更新内容
    public ImageView iconView; // 应用图标
    public ImageView closeView; // 关闭

    public TextView versionView; // 版本
    public Button updateButton; // 更新
    public TextView downloadingView; // 正在下载
    public TextView downloadedView; // 已下载
    public TextView downloadPercentView; // 下载进度百分比
    public ProgressBar progressBar; // 下载进度
    public TextView hintView; // 提示

    public TextView downloadProgressView; // 下载进度
    /**
     * Captured once when the dialog object is created.
     */
    public Context context = AppHolder.get().context;

    public UpgradeDialog(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * The cached APK is named packageName_versionName.apk in the external cache directory. For
     * example, package com.x and version 2.1 give com.x_2.1.apk.
     */
    public static File apkFileFor(UpgradeDialog dialog, String versionName) {
        String apkName = String.format("%s_%s.apk", AppInfoUtil.getPackageName(AppHolder.get().application), versionName);
        return new File(AppHolder.get().application.getExternalCacheDir(), apkName);
    }

    /**
     * Returns false when the package name differs or either side has no signatures. Signatures are
     * compared as sets, so their order and duplicates do not matter.
     */
    private static boolean isSignedLikeInstalledApp(Context appContext, PackageInfo archiveInfo) throws Exception {
        String packageName = AppInfoUtil.getPackageName(appContext);
        if (packageName == null || !packageName.equals(archiveInfo.packageName)) {
            return false;
        }
        Signature[] installed = appContext.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        Signature[] archive = archiveInfo.signatures;
        if (installed == null || archive == null || installed.length == 0 || archive.length == 0) {
            return false;
        }
        return new HashSet<>(Arrays.asList(installed)).equals(new HashSet<>(Arrays.asList(archive)));
    }

    @Override
    public Dialog createDialog(final Activity activity) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.upgrade_app_layout, null, false);

        try {
            // An empty image list selects the text layout. A null upgradeInfo or list throws here
            // and is only logged.
            textLayout = upgradeInfo.imageUrls.isEmpty();
        } catch (Exception e) {
            Logger.debug("图片列表为null");
        }

        final Dialog dialog = new Dialog(activity, R.style.UpgradeDialogStyle);
        dialog.setContentView(contentView);

        final View.OnClickListener updateClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info("点击更新");
                if (upgradeInfo != null) {
                    // With no download address the user gets a toast and nothing is downloaded.
                    if (TextUtils.isEmpty(upgradeInfo.downloadPath)) {
                        ToastHelper.show(R.string.upgrade_address_error);
                    } else {
                        File apkFile = apkFileFor(UpgradeDialog.this, upgradeInfo.versionName);
                        if (apkFile.exists()) {
                            Logger.debug("更新包已存在");
                            Context appContext = AppHolder.get().application;
                            String absolutePath = apkFile.getAbsolutePath();
                            int targetVersionCode = CacheConfig.parseInt(upgradeInfo.versionCode, 0);
                            // 已下载的更新包版本不低于目标版本、且包名和签名与当前应用一致才可使用
                            boolean packageValid;
                            try {
                                PackageInfo packageArchiveInfo = appContext.getPackageManager()
                                        .getPackageArchiveInfo(absolutePath, 1 | PackageManager.GET_SIGNATURES);
                                if (packageArchiveInfo != null) {
                                    int versionCode = packageArchiveInfo.versionCode;
                                    // The cached APK is used only if its versionCode is at least
                                    // the target and it matches the installed app's package and
                                    // signatures. For example, a cached 120 against a target of
                                    // 121 fails, so the file is deleted and downloaded again.
                                    packageValid = versionCode >= targetVersionCode
                                            && isSignedLikeInstalledApp(appContext, packageArchiveInfo);
                                    Logger.info(" info != null  upgradePkgVerCode : %s, targetVerCode = %s, result = %s",
                                            versionCode, targetVersionCode, packageValid);
                                } else {
                                    packageValid = false;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                packageValid = false;
                            }
                            if (packageValid) {
                                Logger.debug("通过更新包检查");
                                boolean opened;
                                // With a system installer, the file is copied by
                                // UpgradeUtil.cp2System and counted as opened. Otherwise
                                // ApkInstaller.install reports whether the install started.
                                if (upgradeContext.systemInstaller != null) {
                                    UpgradeUtil.cp2System(apkFile);
                                    opened = true;
                                } else {
                                    opened = ApkInstaller.install(apkFile);
                                }
                                if (opened) {
                                    Logger.debug("打开更新包成功");
                                    // Only this return keeps the cached file. Every other path
                                    // falls through to delete it and download again.
                                    return;
                                }
                                Logger.debug("打开更新包失败");
                            } else {
                                Logger.debug("更新包检查不通过");
                            }
                        } else {
                            Logger.debug("更新包不存在");
                        }
                        apkFile.delete();
                        InstallStrategy installStrategy = upgradeContext.installStrategy;
                        // A strategy that is not a DefaultInstallStrategy is replaced by a new one
                        // bound to the same upgradeContext. That new one is not stored back, so
                        // each such click starts with a fresh downloader.
                        if (!(installStrategy instanceof DefaultInstallStrategy)) {
                            DefaultInstallStrategy strategy = new DefaultInstallStrategy();
                            strategy.upgradeContext = upgradeContext;
                            installStrategy = strategy;
                        }
                        String downloadUrl = upgradeInfo.downloadPath;
                        File saveFile = apkFileFor(UpgradeDialog.this, upgradeInfo.versionName);
                        DefaultInstallStrategy defaultStrategy = (DefaultInstallStrategy) installStrategy;
                        Downloader downloader;
                        // The DownloadManager is created lazily, once per strategy, under the
                        // strategy's monitor. The manager reports its events to that strategy.
                        synchronized (defaultStrategy) {
                            if (defaultStrategy.downloader == null) {
                                DownloadManager manager = new DownloadManager();
                                defaultStrategy.downloader = manager;
                                manager.listener = defaultStrategy;
                            }
                            downloader = defaultStrategy.downloader;
                        }
                        DownloadManager downloadManager = (DownloadManager) downloader;
                        // 没有下载任务时才开始下载
                        synchronized (DownloadManager.class) {
                            if (downloadManager.downloadFuture == null) {
                                if (downloadManager.executor == null) {
                                    (downloadManager.executor = new ThreadPoolExecutor(1, 1, 60000L, TimeUnit.MILLISECONDS,
                                            new LinkedBlockingQueue<Runnable>(), new DownloadRejectHandler(downloadManager)))
                                            .allowCoreThreadTimeOut(true);
                                }
                                downloadManager.downloadFuture = downloadManager.executor
                                        .submit(downloadManager.new DownloadTask(downloadUrl, saveFile));
                                Downloader.DownloadListener listener = downloadManager.listener;
                                if (listener != null) {
                                    // onStart fires only when a new task has just been submitted.
                                    listener.onStart();
                                }
                            }
                        }
                    }
                } else {
                    Logger.info("数据为空");
                }
            }
        };

        if (textLayout) {
            contentView.findViewById(R.id.rl_text_desc).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.rl_image_desc).setVisibility(View.GONE);

            iconView = (ImageView) contentView.findViewById(R.id.imageView_update_icon); // 应用图标
            updateButton = (Button) contentView.findViewById(R.id.button_update); // 更新按钮
            titleView = (TextView) contentView.findViewById(R.id.textView_title); // 标题/应用名称
            versionView = (TextView) contentView.findViewById(R.id.textView_version); // 版本
            this.contentView = (TextView) contentView.findViewById(R.id.textView_content); // 内容
            downloadingView = (TextView) contentView.findViewById(R.id.tv_downloading); // 正在下载
            downloadedView = (TextView) contentView.findViewById(R.id.tv_downloaded); // 已下载
            downloadPercentView = (TextView) contentView.findViewById(R.id.tv_download_percent); // 下载进度百分比
            downloadProgressView = (TextView) contentView.findViewById(R.id.tv_download_progress); // 下载进度
            progressBar = (ProgressBar) contentView.findViewById(R.id.progress); // 进度条
            hintView = (TextView) contentView.findViewById(R.id.textView_update_hint);

            // After the lookups, only the update button can be visible, and only when the check
            // succeeded.
            resetDownloadViews();

            AppInfoUtil.AppInfo appInfo = AppInfoUtil.getAppInfo(AppHolder.get().application);
            String currentVersionFormat = context.getString(R.string.upgrade_current_version);
            Context appContext = AppHolder.get().application;
            String versionName;
            try {
                versionName = appContext.getPackageManager()
                        .getPackageInfo(AppInfoUtil.getPackageName(appContext), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
                versionName = "";
            }
            // Formats with Locale.ENGLISH. An empty version name is used when the package lookup
            // fails.
            versionView.setText(String.format(Locale.ENGLISH, currentVersionFormat, versionName));

            // Without a successful check, the description is not set and the hint is hidden but
            // still takes up space.
            if (checkSucceeded && upgradeInfo != null) {
                this.contentView.setText(upgradeInfo.description);
            } else {
                hintView.setVisibility(View.INVISIBLE);
            }
            titleView.setText(appInfo.label != null ? appInfo.label : "");
            iconView.setImageDrawable(appInfo.icon);
            closeView = (ImageView) contentView.findViewById(R.id.imageView_close);

            updateButton.setOnClickListener(updateClickListener);
        } else {
            contentView.findViewById(R.id.rl_text_desc).setVisibility(View.GONE);
            contentView.findViewById(R.id.rl_image_desc).setVisibility(View.VISIBLE);

            iconView = (ImageView) contentView.findViewById(R.id.imageView_update_icon_image);
            titleView = (TextView) contentView.findViewById(R.id.textView_title_image);
            this.contentView = (TextView) contentView.findViewById(R.id.textView_update_image);
            downloadProgressView = (TextView) contentView.findViewById(R.id.textView_download_image);
            progressBar = (ProgressBar) contentView.findViewById(R.id.progress_image);
            RollPagerView rollPagerView = (RollPagerView) contentView.findViewById(R.id.banner_view_image);

            // The image branch uses upgradeInfo.imageUrls directly, so upgradeInfo must be
            // non-null here.
            BannerAdapter rollPagerAdapter = new BannerAdapter(rollPagerView, upgradeInfo.imageUrls, imageLoader);
            ShapeHintView hintView = new ShapeHintView(context);

            // 设置图片点击事件
            rollPagerAdapter.setItemClickListener(rollPagerView.new ItemClickListener(null));
            rollPagerView.viewPager.setAdapter(rollPagerAdapter);
            rollPagerView.viewPager.setOnPageChangeListener(rollPagerView);
            rollPagerView.adapter = rollPagerAdapter;
            rollPagerView.refresh();
            // Hint dots are shown only when there is more than one real image.
            if (rollPagerAdapter.getRealCount() <= 1) {
                rollPagerView.setHintView(null);
            } else {
                rollPagerView.setHintView(hintView);
            }
            // Pages turn automatically every 5000 ms.
            rollPagerView.setPlayDelay(5000); // 设置自动播放间隔

            AppInfoUtil.AppInfo appInfo = AppInfoUtil.getAppInfo(AppHolder.get().application);
            iconView.setImageDrawable(appInfo.icon);
            titleView.setText(appInfo.label != null ? appInfo.label : "");
            this.contentView.setText(upgradeInfo.versionName);
            closeView = (ImageView) contentView.findViewById(R.id.imageView_close_image);
            contentView.findViewById(R.id.fl_download).setOnClickListener(updateClickListener);
        }

        // A forced update makes the dialog non-cancelable and hides the close button. upgradeInfo
        // is read only when the check succeeded.
        if (checkSucceeded && upgradeInfo.forceUpdate) {
            dialog.setCancelable(false);
            closeView.setVisibility(View.INVISIBLE);
        }
        // Dismisses only when the dialog is showing, so a second tap does nothing.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    @Override
    public String getAppId() {
        // Returns null when the result, its response or its data is missing.
        return (checkResult != null && checkResult.response != null
                && checkResult.response.data != null) ? ((UpgradeInfo) checkResult.response.data).appId
                : null;
    }

    @Override
    public void onDownloadSuccess(File saveFile) {
        Logger.debug("下载更新包成功 %s", saveFile);
        // The text layout goes back to the update button. The image layout only resets its label.
        if (textLayout) {
            resetDownloadViews();
        } else {
            downloadProgressView.setText(context.getString(R.string.upgrade_download_progress));
        }
    }

    @Override
    public void onShow(Dialog dialog) {
        this.dialogShown = true;
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        // The dialog window is made fullscreen each time it is shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // On a failed check, the content is replaced by the failure tip, and the toast text
        // depends on whether the network is connected.
        if (!checkResult.checkPassed) {
            Logger.printTagged("CommonCheckNotifier", "更新失败：%s", checkResult.error);
            contentView.setText(R.string.upgrade_check_fail_tips);
            if (!NetworkUtil.isConnected(AppHolder.get().application)) {
                ToastHelper.showToast(context, R.string.upgrade_network_error_check, false);
            } else {
                ToastHelper.showToast(context, R.string.upgrade_net_work_request_fail, false);
            }
        }
    }

    @Override
    public void onDownloadFailed(Throwable error) {
        Logger.debug("下载更新包失败 %s", error.getCause());
        if (textLayout) {
            resetDownloadViews();
        } else {
            downloadProgressView.setText(context.getString(R.string.upgrade_redownload));
            ToastHelper.show(R.string.upgrade_download_failed);
        }
    }

    @Override
    public void onDownloadProgress(long current, long total) {
        if (!progressShown) {
            showProgress();
        }
        // For example, 512 of 2048 bytes gives 25. The equality shortcut gives 100 when both are
        // zero instead of dividing 0 by 0.
        int progress = (current == total) ? 100
                : (int) (current * 100.f / total);
        if (progressBar != null) {
            progressBar.setMax(100);
            progressBar.setProgress(progress);
        }
        // The text layout shows the number. The image layout shows a fixed downloading label
        // instead.
        if (downloadProgressView != null && textLayout) {
            downloadProgressView.setText(String.valueOf(progress));
        } else if (downloadProgressView != null) {
            downloadProgressView.setText(R.string.upgrade_downloading);
        }

        Logger.debug("下载更新包进度 current = %s, total = %s, progress = %s", current, total, progress);
    }

    @Override
    public void onDownloadStart() {
        if (!progressShown) {
            showProgress();
        }
    }

    @Override
    public void onCheckResult(CheckResult result) {
        Logger.debug("onReceiveResult = %s", result);
        this.checkResult = result;
        // upgradeInfo is null when the result has no response.
        this.upgradeInfo = result.response != null ? (UpgradeInfo) result.response.data : null;
        this.checkSucceeded = result.succeeded;
    }

    public final void showProgress() {
        // Views are swapped only after the dialog is shown. progressShown is set only once
        // progressBar exists, so a call before createDialog does not block a later swap.
        if (!progressShown && dialogShown) {
            if (textLayout) {
                ViewUtils2.hide(updateButton);
                ViewUtils2.show(downloadProgressView, progressBar, downloadingView, downloadedView, downloadPercentView);
            } else {
                downloadProgressView.setText(context.getString(R.string.upgrade_downloading));
            }
        }
        if (progressBar != null) {
            progressShown = true;
        }
        Logger.info("进度显示 show");
    }

    public final void resetDownloadViews() {
        progressShown = false;
        // The update button is offered only when the check found a newer version.
        if (checkSucceeded) {
            ViewUtils2.show(updateButton);
        } else {
            ViewUtils2.hide(updateButton);
        }
        ViewUtils2.hide(downloadingView, downloadProgressView, progressBar, downloadedView, downloadPercentView);
    }
}
