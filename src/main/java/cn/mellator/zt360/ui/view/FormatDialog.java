/*
 * Builds a format confirmation dialog for BaseDialog with an exit icon, a cancel text and a
 * confirm text. getContentView stores the context, inflates the layout and registers this object
 * on all three views. onClick sends confirm to IStatusListener.onFormat and sends both cancel and
 * exit to onClose. The window size comes from the common dialog dimensions, read through the
 * context stored in getContentView.
 */
package cn.mellator.zt360.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.base.BaseDialog;

public class FormatDialog implements BaseDialog.Controller, View.OnClickListener {

    public static final String TAG = "FormatDialog";
    private Context context;
    /**
     * These three views are public and stay null until getContentView has inflated the layout.
     */
    public ImageView mIvExit;
    public TextView mTvcancel;
    public TextView mTvconfirm;

    public IStatusListener listener;

    @Override
    public View getContentView(final Context context, DialogInterface dialogInterface) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_format, null, true);
        mIvExit = view.findViewById(R.id.exit_dialog_format);
        mTvcancel = view.findViewById(R.id.cancel_dialog_format);
        mTvconfirm = view.findViewById(R.id.confirm_dialog_format);


        mIvExit.setOnClickListener(this);
        mTvcancel.setOnClickListener(this);
        mTvconfirm.setOnClickListener(this);
        return view;
    }

    @Override
    public boolean canDismissFromOutside() {
        return true;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Uses the context saved by getContentView, so the content view must be created before the
        // layout params are requested.
        lp.width = (int) context.getResources().getDimension(R.dimen.common_dialog_view_width);
        lp.height = (int) context.getResources().getDimension(R.dimen.common_dialog_view_height);
        return lp;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_dialog_format:
                if(listener != null){
                    listener.onFormat();
                }
                break;
            // Cancel and exit share one branch, so both report onClose; with no listener set,
            // every tap is ignored.
            case R.id.cancel_dialog_format:
            case R.id.exit_dialog_format:
                if(listener != null){
                    listener.onClose();
                }
        }
    }

    /**
     * The listener is read at click time, so it may be set after the dialog is already shown.
     */
    public void setOnForamtListener(IStatusListener listener){
        this.listener = listener;
    }
    public interface IStatusListener {
        /**
         * 格式化
         */
        void onFormat();


        /**
         * 取消关闭弹框
         */
        void onClose();
    }
}
