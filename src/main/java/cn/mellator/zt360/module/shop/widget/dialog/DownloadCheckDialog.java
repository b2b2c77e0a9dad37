/*
 * Supplies the content view, size and click handling of a two-button confirmation dialog to a
 * BaseDialog host. The host calls getContentView to build the view and later reads the layout
 * parameters. Each button dismisses the dialog and then reports to an optional IStatusListener.
 * The host's own dismissal is forwarded separately as onDismiss.
 */
package cn.mellator.zt360.module.shop.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.module.shop.R;

public class DownloadCheckDialog implements BaseDialog.Controller, View.OnClickListener {
    public static final String TAG = "DownloadCheckDialog";
    private DialogInterface mDialogInterface;
    private Context context;
    private TextView mCancel;
    private TextView mConfirm;
    private IStatusListener listener;

    @Override
    public View getContentView(Context context, DialogInterface dialogInterface) {
        // Both values are kept for later use: onClick dismisses through the interface and
        // getLayoutParams reads resources through the context, so getContentView has to run before
        // either of them.
        mDialogInterface = dialogInterface;
        this.context = context;
        // With a null root the attach flag has no effect, and the inflated layout root itself is
        // returned.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_download_check, null, true);
        mCancel = view.findViewById(R.id.cancel_dialog_format);
        mConfirm = view.findViewById(R.id.confirm_dialog_format);
        mCancel.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        return view;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // getDimension returns pixels as a float and the cast truncates, so a dimension of 300.6px
        // becomes a width of 300.
        params.width = (int) context.getResources().getDimension(R.dimen.common_dialog_view_width);
        params.height = (int) context.getResources().getDimension(R.dimen.common_dialog_view_height);
        return params;
    }

    @Override
    public boolean canDismissFromOutside() {
        return true;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each branch dismisses before notifying the listener; taps on any other view do nothing.
        if (id == R.id.cancel_dialog_format) {
            mDialogInterface.dismiss();
            if (listener != null) {
                listener.onClose();
            }
        } else if (id == R.id.confirm_dialog_format) {
            mDialogInterface.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The listener is optional; with none set, the buttons still dismiss but nothing is notified.
     */
    public void setStatusListener(IStatusListener listener) {
        this.listener = listener;
    }

    public interface IStatusListener {
        void onConfirm();

        void onClose();

        void onDismiss();
    }


}
