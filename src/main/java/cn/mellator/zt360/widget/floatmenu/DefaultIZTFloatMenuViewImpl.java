/*
 * Carries out the floating menu's actions against whichever activity the application reports as
 * current. It opens the settings dialog fragment, the file or car screens, and a project-settings
 * dialog that sits behind a password prompt. hideView is the shared reset step. Every path that
 * opens a dialog calls it first, so the settings fragment, the password dialog and the project
 * dialog never stack. It also posts false for the camera-screen and top-view bus flags. The two
 * dialog fields hold whatever is currently shown and are set back to null once it is dismissed.
 */
package cn.mellator.zt360.widget.floatmenu;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.log.AbstractLogger;
import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.ui.activity.file.FMActivity;
import cn.mellator.zt360.ui.activity.mycar.MyCarModelActivity;
import cn.mellator.zt360.ui.dialog.PasswordDialog;
import cn.mellator.zt360.ui.dialog.ProjectSettingDialog;
import cn.mellator.zt360.ui.dialog.pwd.Remain;
import cn.mellator.zt360.ui.fragment.CameraScreenFragment;
import cn.mellator.zt360.ui.fragment.TopViewFragment;
import cn.mellator.zt360.ui.fragment.setting.SettingDialogFragment;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.widget.keyword.IPasswordKeyword;

import com.blankj.utilcode.util.ActivityUtils;

import java.lang.ref.WeakReference;

/**
 * 浮动菜单回调默认实现类
 *
 */
public class DefaultIZTFloatMenuViewImpl implements IZTFloatMenuView {

    /**
     * Tag under which the settings fragment is shown and later found for removal; it is also the
     * log tag for this class.
     */
    public static final String FRAGMENT_TAG = "SettingDialogFragment";
    /**
     * Password prompt opened by onClickProject, or null; hideView dismisses it and clears the
     * field.
     */
    public BaseDialog passwordDialog;
    /**
     * Project-settings dialog currently shown, or null; both hideView and dismissProjectDialog
     * clear it.
     */
    public BaseDialog projectDialog;
    /**
     * Only a weak reference to the last settings fragment from onClickCommon is kept, so this
     * object does not keep it alive.
     */
    public WeakReference<SettingDialogFragment> fragment;

    /**
     * Returns the application's current activity as a FragmentActivity, or null when there is
     * none; every caller stops early on null.
     */
    private FragmentActivity getTopActivity() {
        Activity activity = DVRApplication.getInstance().getCurrentActivity();
        if (null == activity) {
            return null;
        }
        return (FragmentActivity) activity;
    }

    /**
     * Clears any open menu UI first, then builds and shows the project dialog. Each of its two
     * buttons swaps a fresh fragment into its container and posts true for the matching bus flag,
     * the opposite of the false posts in hideView.
     */
    private void showProjectDialog(FragmentActivity activity) {
        hideView();

        projectDialog = new ProjectSettingDialog.Builder(activity)
                .setOnProjectDialogListener(new ProjectSettingDialog.OnProjectDialogListener() {
                    @Override
                    public void onClickCameraScreen(View v) {
                        FragmentManager child = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = child.beginTransaction();
                        transaction.replace(R.id.fragment_camera_screen, new CameraScreenFragment(), null);
                        transaction.commit();
                        Constant.BusTag.postCameraScreen(true);
                    }

                    @Override
                    public void onClickTopView(View v) {
                        FragmentManager child = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = child.beginTransaction();
                        transaction.replace(R.id.fragment_top_view, new TopViewFragment(), null);
                        transaction.commit();
                        Constant.BusTag.postTopView(true);
                    }
                }).show();
    }

    private void startActivity(Class<? extends Activity> cls) {
        ActivityUtils.startActivity(cls);
    }

    @Override
    public void dismissProjectDialog() {
        // Dismisses only while the dialog is still showing, but always drops the reference, so a
        // later hideView leaves it alone.
        if (null != projectDialog) {
            if (projectDialog.isShowing()) {
                projectDialog.dismiss();
            }
            projectDialog = null;
        }
    }

    @Override
    public void hideView() {
        AbstractLogger logger = GlobalLogger.INSTANCE;
        logger.info(FRAGMENT_TAG, "hideView passwordDialog " + passwordDialog + " projectDialog " + projectDialog);
        // 隐藏窗口
        FragmentActivity activity = getTopActivity();
        if (null != activity) {
            // 移除视图
            FragmentManager child = activity.getSupportFragmentManager();
            FragmentTransaction transaction = child.beginTransaction();
            Fragment f = child.findFragmentByTag(FRAGMENT_TAG);
            // The transaction is committed only when a tagged fragment exists; otherwise it is
            // dropped unused.
            if (f != null) {
                transaction.remove(f);
                // commitNow removes the fragment at once, so onClickCommon can show a new fragment
                // under the same tag right after this call.
                transaction.commitNow();
            }
        }

        // Each dialog is dismissed and then nulled, so a repeated hideView does nothing for it.
        if (null != passwordDialog) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }

        if (null != projectDialog) {
            logger.info(FRAGMENT_TAG, "projectDialog dismiss");
            projectDialog.dismiss();
            projectDialog = null;
        }

        // Both bus flags are posted false on every hide, even when no fragment was swapped in.
        Constant.BusTag.postCameraScreen(false);
        Constant.BusTag.postTopView(false);
    }

    @Override
    public void onClickCommon() {
        FragmentActivity activity = getTopActivity();
        // Without a current activity nothing is hidden or shown; the call only logs a warning.
        if (null == activity) {
            GlobalLogger.INSTANCE.warn(FRAGMENT_TAG, "onClickCommon top activity is empty.");
            return;
        }

        // 隐藏窗口
        hideView();

        FragmentManager child = activity.getSupportFragmentManager();
        fragment = new WeakReference<>(new SettingDialogFragment());
        // The fragment is shown under FRAGMENT_TAG so that hideView can find and remove it later.
        fragment.get().show(child, FRAGMENT_TAG);
    }

    @Override
    public void onClickFile() {
        // On the isJfChannel build the file button starts an external activity by package and
        // class name. Otherwise recording is stopped through the bus before the file manager
        // activity opens.
        if (ChannelUtils.Companion.isJfChannel()) {
            String clsName = "com.wwc2.dvr.ui.DVRActivity";
            String pkgName = "com.wwc2.dvr";
            ActivityUtils.startActivity(pkgName, clsName);
        } else {
            Constant.BusTag.postStopRecord();
            startActivity(FMActivity.class);
        }
    }

    @Override
    public void onClickMyCar() {
        startActivity(MyCarModelActivity.class);
    }

    @Override
    public void onClickProject() {
        FragmentActivity activity = getTopActivity();
        if (null == activity) {
            GlobalLogger.INSTANCE.warn(FRAGMENT_TAG, "onClickProject top activity is empty.");
            return;
        }

        Remain remain = new Remain();
        // When the Remain check for the password dialog succeeds, the prompt is skipped and the
        // project dialog opens directly.
        Remain.Result result = remain.isExpect("PasswordDialog", 600, true);
        if (result.getSuccess()) {
            showProjectDialog(activity);
        } else {
            // Existing menu UI is cleared before the password prompt is created.
            hideView();

            // 创建密码框
            passwordDialog = new PasswordDialog.Builder(activity)
                    .setPasswordKeyword(new IPasswordKeyword() {
                        @Override
                        public void correct() {
                            // The Remain result is updated first and then the project dialog
                            // opens; showProjectDialog calls hideView, which dismisses this
                            // password dialog.
                            result.update();
                            showProjectDialog(activity);
                        }

                        @Override
                        public void incorrect() {

                        }

                        @Override
                        public void onPassword(String password) {

                        }
                    }).show();
        }
    }

    @Override
    public void showProjectDialog() {
        FragmentActivity activity = getTopActivity();
        if (null == activity) {
            GlobalLogger.INSTANCE.warn(FRAGMENT_TAG, "onClickProject top activity is empty.");
            return;
        }

        showProjectDialog(activity);
    }

}
