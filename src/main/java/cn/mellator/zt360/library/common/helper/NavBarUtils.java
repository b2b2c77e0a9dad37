/*
 * Shows or hides a window's navigation bar and status bar. The navigation bar is handled in two
 * ways: the decor view's navigationBarBackground child is made visible or invisible, and the
 * HIDE_NAVIGATION and IMMERSIVE_STICKY system UI flags are cleared or set. The status bar is
 * toggled through FLAG_FULLSCREEN and, if one exists, a decor view tagged TAG_STATUS_BAR.
 */
package cn.mellator.zt360.library.common.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;

/**
 * 隐藏/显示 虚拟按键和通知栏
 */
public class NavBarUtils {

    private static final String TAG_STATUS_BAR = "TAG_STATUS_BAR";

    /**
     * getResourceEntryName throws Resources.NotFoundException for ids without a resource entry.
     * The empty result then matches no name, so such children are skipped.
     */
    private static String getResNameById(int id) {
        try {
            return Utils.getApp().getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return "";
        }
    }

    public static void setNavBarVisibility(Window window, boolean isVisible) {
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
            final View child = decorView.getChildAt(i);
            final int id = child.getId();
            // Children without an id have no resource name, so they are skipped before the lookup.
            if (id == View.NO_ID) {
                continue;
            }

            String resName = getResNameById(id);
            if ("navigationBarBackground".equals(resName)) {
                // INVISIBLE rather than GONE keeps the background's layout space.
                child.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
            }
        }

        if (isVisible) {
            // Clears only the two navigation flags and keeps any other system UI flags already
            // set.
            int uiOptions = decorView.getSystemUiVisibility();
            uiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            uiOptions &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        } else {
            // IMMERSIVE_STICKY lets a swipe reveal the bar for a while without clearing
            // HIDE_NAVIGATION.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        if (isVisible) {//显示
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Replaces the whole system UI visibility value, so flags set earlier, such as
            // HIDE_NAVIGATION from setNavBarVisibility, are cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            showStatusBarView(activity.getWindow());
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            hideStatusBarView(activity.getWindow());
        }
    }

    private static void hideStatusBarView(Window window) {
        final ViewGroup decorView = (ViewGroup) window.getDecorView();
        // findViewWithTag searches the whole decor subtree; a window with no such tagged view is
        // left unchanged.
        View statusBarView = decorView.findViewWithTag(TAG_STATUS_BAR);
        if (statusBarView == null) {
            return;
        }
        // Uses GONE, unlike the navigation background, so the view's height is released.
        statusBarView.setVisibility(View.GONE);
    }

    private static void showStatusBarView(Window window) {
        final ViewGroup decorView = (ViewGroup) window.getDecorView();
        View statusBarView = decorView.findViewWithTag(TAG_STATUS_BAR);
        if (statusBarView == null) {
            return;
        }
        statusBarView.setVisibility(View.VISIBLE);
    }
}
