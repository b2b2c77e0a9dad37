/*
 * Builds the content of a dismissible dialog, plugged into BaseDialog as its controller, that lets
 * the user close or retry a failed sync. Taps on the exit image and the retry text are forwarded
 * to an optional IStautusClickListener. getContentView must run before getLayoutParams, because
 * the Context that the sizing code reads dimensions from is only stored there.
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

/**
 * 同步文件失败页面
 */
public class SyncFailView implements BaseDialog.Controller, View.OnClickListener {

    private Context context;
    public IStautusClickListener listener;

    private ImageView mIvExit;
    private TextView mTvSyncOneMore;

    @Override
    public boolean canDismissFromOutside() {
        return true;
    }

    @Override
    public View getContentView(Context context, DialogInterface dialog) {
        // Kept so that getLayoutParams can read dimension resources later; until this runs the
        // field is null.
        this.context = context;
        // With a null parent the attach flag has no effect, so the inflated layout root is
        // returned as is.
        View viewContainer = LayoutInflater.from(context).inflate(R.layout.dialog_sync_fail, null, true);
        mIvExit = viewContainer.findViewById(R.id.exit_iv_sync_fail);
        mTvSyncOneMore = viewContainer.findViewById(R.id.tv_sync_onemore);
        // Both views report to this object's onClick, which tells them apart by id.
        mIvExit.setOnClickListener(this);
        mTvSyncOneMore.setOnClickListener(this);
        return viewContainer;
    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // getDimension returns pixels as a float; the cast drops any fraction.
        layoutParams.width = (int) (context.getResources().getDimension(R.dimen.common_dialog_view_width));
        layoutParams.height = (int) (context.getResources().getDimension(R.dimen.common_dialog_view_height));
        return layoutParams;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        // Each branch does nothing when no listener has been set, so clicks before setOnListener
        // are ignored.
        switch (v.getId()) {
            case R.id.exit_iv_sync_fail:
                if (listener != null) {
                    listener.onClickClose();
                }
                break;
            case R.id.tv_sync_onemore:
                if (listener != null) {
                    listener.onContinueSync();
                }
                break;
            default:
                break;
        }
    }

    public interface IStautusClickListener {
        void onClickClose();

        void onContinueSync();
    }


    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setOnListener(IStautusClickListener listener) {
        this.listener = listener;
    }
}
