/*
 * Supplies the view and window settings for a BaseDialog, as its Controller. getContentView builds
 * the layout in code on every call: a vertical, horizontally centred column on a dark rounded
 * background holding the title, the hint and the close button, all sized in dp. The close button
 * reads the listener field when clicked, so a listener set after the view is built still takes
 * effect. The window wraps its content, and whether a tap outside closes it comes from
 * canDismissFromOutside.
 */
package cn.mellator.zt360.library.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellator.zt360.library.common.R;
import cn.mellator.zt360.library.common.base.BaseDialog;

/**
 * Body of the "network unavailable" dialog: a title, a hint and a close button. The close button
 * calls the listener given to {@link #setOnDismissListener}, or closes the dialog when there is
 * none.
 */
public class NotWifiConnectView implements BaseDialog.Controller {

    private boolean canDismissFromOutside = true;
    private IButtonClickListener listener;

    @Override
    public View getContentView(Context cxt, final DialogInterface dialog) {
        LinearLayout root = new LinearLayout(cxt);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 24 dp padding on every side and at least 320 dp wide, both turned into pixels by dp.
        int padding = dp(cxt, 24);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth(dp(cxt, 320));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xF0202226);
        background.setCornerRadius(dp(cxt, 12));
        root.setBackground(background);

        TextView title = new TextView(cxt);
        title.setText(R.string.lib_widget_no_network_title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        root.addView(title);

        TextView hint = new TextView(cxt);
        hint.setText(R.string.lib_widget_no_network_hint);
        hint.setTextColor(0xFFB0B3B8);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        hint.setGravity(Gravity.CENTER);
        // Only the hint gets its own layout params, for a 12 dp gap above and 20 dp below; the
        // title and button use the LinearLayout defaults.
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = dp(cxt, 12);
        hintParams.bottomMargin = dp(cxt, 20);
        root.addView(hint, hintParams);

        Button close = new Button(cxt);
        close.setText(R.string.lib_widget_close);
        // When a listener is set, the dialog stays open unless that listener closes it.
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickClose();
            } else {
                dialog.dismiss();
            }
        });
        root.addView(close);
        return root;
    }

    /**
     * No work on dismiss or show; these empty bodies only fill the Controller interface.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    @Override
    public boolean canDismissFromOutside() {
        return canDismissFromOutside;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        // Only width and height are set; every other field keeps its WindowManager.LayoutParams
        // default.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return lp;
    }

    /**
     * Read by BaseDialog when it is constructed, so set it before making the dialog.
     */
    public void setCanClickDismissFromOutside(boolean canDismissFromOutside) {
        this.canDismissFromOutside = canDismissFromOutside;
    }

    /**
     * Sets what the close button does (despite the name, not a dialog dismiss hook).
     */
    public void setOnDismissListener(IButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * Converts dp to whole pixels with the context's display density, rounding to the nearest: 24
     * dp at density 2 gives 48 px.
     */
    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
