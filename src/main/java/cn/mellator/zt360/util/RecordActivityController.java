/*
 * Shrinks an activity to a translucent 1×1 pixel window and later restores it to full size.
 * onCreateShowSmallActivityAndTranslucent applies the theme and tiny size; reBackActivitySize sets
 * both dimensions back to match-parent and adds the fullscreen flag.
 */
package cn.mellator.zt360.util;

import android.app.Activity;
import android.view.WindowManager;

import cn.mellator.zt360.R;

public class RecordActivityController {
    private static final String TAG = "RecordActivityController";

    /**
     * 设置透明，大小
     */
    public static void onCreateShowSmallActivityAndTranslucent(Activity activity) {
        // A theme set here only affects views inflated after this call.
        activity.setTheme(R.style.Theme_Translucent);
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.width = 1;
        layoutParams.height = 1;
        activity.getWindow().setAttributes(layoutParams);
        // 线程只创建，未启动
        new Thread(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 恢复为正常大小
     */
    public static void reBackActivitySize(Activity activity) {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // -1 is MATCH_PARENT; when both sides already match the parent, the window counts as
        // restored and the flags are left untouched.
        if (layoutParams.width == -1 && layoutParams.height == -1) {
            return;
        }
        layoutParams.width = -1;
        layoutParams.height = -1;
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(layoutParams);
    }
}
