/*
 * Builds a two-button failure dialog for BaseDialog and forwards its clicks to an
 * IStautusClickListener. getContentView stores the context, inflates the layout and registers this
 * object on the exit icon and the confirm text. onClick maps each id to a listener method. The
 * window size comes from the shared common dialog dimensions.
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

public class ExchangeFailView implements BaseDialog.Controller, View.OnClickListener {

    /**
     * Set only in getContentView, so getLayoutParams must not be called before the content view is
     * built or it dereferences null.
     */
    private Context context;
    private ImageView mIvExit;
    private TextView mTvConfirm;

    public IStautusClickListener listener;

    @Override
    public View getContentView(final Context context, DialogInterface dialogInterface) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchage_fail, null, true);
        mIvExit = view.findViewById(R.id.exit__exchange_fail);
        mTvConfirm = view.findViewById(R.id.confirm_exchange_fail);
        mIvExit.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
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
        lp.width = (int) context.getResources().getDimension(R.dimen.common_dialog_view_width);
        lp.height = (int) context.getResources().getDimension(R.dimen.common_dialog_view_height);
        return lp;
    }


    @Override
    public void onClick(View view) {
        // Confirm maps to onContinueActive and exit maps to onClickClose. With no listener set
        // both taps do nothing, and this controller never dismisses the dialog itself.
        switch (view.getId()) {
            case R.id.confirm_exchange_fail:
                if (listener != null) {
                    listener.onContinueActive();
                }
                break;

            case R.id.exit__exchange_fail:
                if (listener != null) {
                    listener.onClickClose();
                }
                break;
        }
    }

    /**
     * Can be called before or after the dialog is shown, because onClick reads the field at click
     * time.
     */
    public void setOnListener(IStautusClickListener listener) {
        this.listener = listener;
    }

    public interface IStautusClickListener {
        /**
         * 继续激活
         */
        void onContinueActive();

        /**
         * 取消激活关闭弹框
         */
        void onClickClose();

        /**
         * 激活返回
         */
        void onResult(String errorCode);
    }
}
