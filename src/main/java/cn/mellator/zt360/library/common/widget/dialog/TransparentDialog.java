package cn.mellator.zt360.library.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Dialog without a title whose window background is transparent, so only its content view's own
 * background shows.
 */
public class TransparentDialog extends Dialog {

    public TransparentDialog(Context context) {
        super(context);
        init();
    }

    public TransparentDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    public TransparentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
