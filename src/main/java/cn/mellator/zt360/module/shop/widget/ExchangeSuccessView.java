/*
 * Supplies a BaseDialog with the content of an exchange-success message: the model name, an
 * optional remaining count and two buttons. getContentView stores the dialog handle and Context
 * that onClick and getLayoutParams later use, so it has to run before either of them. The exit
 * button only closes the dialog; the other button closes it and then tells the IStatusListener to
 * change car model.
 */
package cn.mellator.zt360.module.shop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.module.shop.R;

public class ExchangeSuccessView implements BaseDialog.Controller, View.OnClickListener {
    private String mModelName;
    private int mRemainTime;
    private DialogInterface mDialogInterface;
    private Context mContext;
    private ImageView mIvExit;
    private TextView mTvGoSetttingCarModel;

    private IStatusListener listener;

    public ExchangeSuccessView(String modelName, int remainTime, IStatusListener listener) {
        mModelName = modelName;
        mRemainTime = remainTime;
        this.listener = listener;
    }

    @Override
    public View getContentView(Context context, DialogInterface dialogInterface) {
        mDialogInterface = dialogInterface;
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchage_success, null, true);
        mIvExit = view.findViewById(R.id.exit__exchange_success);
        TextView mAppName = view.findViewById(R.id.app_name_tv);
        TextView line2Tv = view.findViewById(R.id.line2);
        TextView remainTime = view.findViewById(R.id.exchange_remain_time);
        // A negative count leaves the layout's default text in place; a count of 3 shows as "【3】".
        if (mRemainTime >= 0) {
            remainTime.setText("【" + mRemainTime + "】");
        }
        // INVISIBLE rather than GONE keeps the line's space, so the layout does not shift on other
        // devices.
        line2Tv.setVisibility(DeviceHelper.isMainLandDevice() ? View.VISIBLE : View.INVISIBLE);
        mTvGoSetttingCarModel = view.findViewById(R.id.go_set_exchange_success);
        // Title is the success string followed by the model name in double quotes.
        mAppName.setText(context.getResources().getString(R.string.exchage_success) + "\"" + mModelName + "\"");
        mIvExit.setOnClickListener(this);
        mTvGoSetttingCarModel.setOnClickListener(this);
        return view;

    }


    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Uses the Context saved in getContentView, so calling this first would find it null.
        layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.exchange_view_width);
        layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.exchange_view_height);
        return layoutParams;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exit__exchange_success) {
            mDialogInterface.dismiss();
        } else if (v.getId() == R.id.go_set_exchange_success) {
            // The dialog is dismissed before the listener runs, and the listener is optional.
            mDialogInterface.dismiss();
            if (listener != null) {
                listener.onChangeCarModel();
            }
        }
    }

    @Override
    public boolean canDismissFromOutside() {
        // Lets a touch outside the dialog close it.
        return true;
    }

    public interface IStatusListener {
        void onChangeCarModel();
    }

}
