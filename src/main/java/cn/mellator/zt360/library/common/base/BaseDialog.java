/*
 * AlertDialog whose content view, size, outside-touch behaviour and show and dismiss callbacks all
 * come from a Controller. The constructor registers the dialog as its own show and dismiss
 * listener and makes the window background transparent. onCreate asks the controller for the
 * content view. onShow copies the controller's width and height onto the window and then notifies
 * it, and onDismiss forwards to the controller. show() hides the navigation bar, and show() and
 * onDismiss make paired status-bar calls through NavBarUtils on API level 30 only.
 */
package cn.mellator.zt360.library.common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import cn.mellator.zt360.library.common.helper.NavBarUtils;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 自定义的便于管理的dialog
 */
public class BaseDialog extends AlertDialog implements DialogInterface.OnDismissListener,
        DialogInterface.OnShowListener{

    /**
     * May be swapped through setmController. onCreate and onDismiss skip it when it is null, but
     * it must be non-null whenever the dialog is shown.
     */
    public Controller mController;

    /**
     * Kept only for the status-bar calls, which run only when this context is an Activity.
     */
    private Context mContext;

    public BaseDialog(Context context, Controller controller) {
        this(context, controller, 0);
    }

    /**
     * The controller must be non-null here because canDismissFromOutside is read at once. A
     * themeResId of 0 lets AlertDialog use its default theme.
     */
    public BaseDialog(Context context, Controller controller, int themeResId) {
        super(context, themeResId);

        mContext = context;
        mController = controller;
        setOnDismissListener(this);
        setOnShowListener(this);
        getWindow().getDecorView().setBackground(context.getDrawable(android.R.color.transparent));
        setCanceledOnTouchOutside(mController.canDismissFromOutside());
    }

    /**
     * Scales a width and height designed for a 1024x600 screen to the current app screen size. For
     * example, a width of 512 on a 2048-wide screen becomes 512 × 2048 / 1024 = 1024. The int cast
     * truncates the results toward zero.
     */
    private Point computeWidthHeight(WindowManager.LayoutParams attribute) {
        Point point = new Point();
        float[] points = new float[]{attribute.width, attribute.height};
        int w = ScreenUtils.getAppScreenWidth();
        int h = ScreenUtils.getAppScreenHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(w * 1.0f / 1024, h * 1.0f / 600);
        matrix.mapPoints(points);
        point.x = (int) points[0];
        point.y = (int) points[1];
        return point;
    }

    /**
     * 通过SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION和SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
     * 是dialog一直保持隐藏状态，不会自动唤醒，同时SYSTEM_UI_FLAG_IMMERSIVE_STICKY增加了屏幕点击后唤醒导航栏和状态栏功能
     */
    private void fullScreenImmersive(View view) {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    public Controller getmController() {
        return mController;
    }

    /**
     * 自定义的控制类
     */
    public interface Controller {
        /**
         * 返回dialog的contentView
         */
        View getContentView(Context cxt, DialogInterface dialog);

        /**
         * dialog dismiss 回调
         */
        void onDismiss(DialogInterface dialog);

        /**
         * dialog show回调
         */
        void onShow(DialogInterface dialog);

        /**
         * 是否点击外部关闭
         */
        boolean canDismissFromOutside();

        WindowManager.LayoutParams getLayoutParams();
    }

    /**
     * Show callback with the dialog itself, for dialogs built by MyDialogFragment.Builder. A
     * builder that implements it is registered by its own create().
     */
    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    /**
     * The content view is fetched only once, here, so a controller set after creation doesn't
     * change the view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(mController != null) {
            View view = mController.getContentView(getContext(), this);
            setContentView(view);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(mContext instanceof Activity) {
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                NavBarUtils.setStatusBarVisibility((Activity) mContext, false);
            }
        }
        if(mController != null) {
            mController.onDismiss(dialog);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.show();

        // Only the width and height are copied from the controller's params. A null result keeps
        // the window's current size.
        WindowManager.LayoutParams layoutParams = mController.getLayoutParams();
        if(layoutParams != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = layoutParams.width;
            lp.height = layoutParams.height;
            getWindow().setAttributes(lp);
        }
        mController.onShow(dialog);
    }

    public void setmController(Controller controller) {
        mController = controller;
    }

    /**
     * The navigation bar is hidden on the window before super.show(). On API level 30 only, true
     * is passed to the host activity's status-bar helper, and onDismiss passes false on the same
     * level.
     */
    @Override
    public void show() {
        if(getWindow() != null) {
            NavBarUtils.setNavBarVisibility(getWindow(), false);
        }
        if(mContext instanceof Activity) {
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.R) {
                NavBarUtils.setStatusBarVisibility((Activity) mContext, true);
            }
        }
        super.show();
    }
}
