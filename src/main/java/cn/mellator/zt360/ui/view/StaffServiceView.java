/*
 * Builds a dialog that shows a contact QR image. getContentView inflates the layout, shows a
 * bundled drawable at once and starts consumerQR, which asks the server for the image URL and
 * loads it in place of the drawable, choosing the mainland or overseas URL by device region. When
 * the request fails the bundled drawable is loaded again. The exit button only notifies the
 * listener and does not dismiss the dialog here.
 */
package cn.mellator.zt360.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.library.common.helper.http.RxUtils;
import cn.mellator.zt360.library.common.widget.IButtonClickListener;
import cn.mellator.zt360.module.shop.api.ShopService;
import cn.mellator.zt360.module.shop.bean.response.ConsumerBean;
import cn.mellator.zt360.module.shop.helper.ShopHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;

public class StaffServiceView implements BaseDialog.Controller, View.OnClickListener {
    /**
     * Set in getContentView; getContext returns it, so the Glide calls and getLayoutParams need
     * that call first.
     */
    private Context context;
    private ImageView mKefu;
    private ImageView mIvExit;
    /**
     * Notified when the exit button is tapped; may be null.
     */
    public IButtonClickListener listener;

    private Context getContext() {
        return context;
    }

    @Override
    public View getContentView(Context context, DialogInterface dialog) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_staff_service, null, true);
        mIvExit = v.findViewById(R.id.exit_staff_service);
        mKefu = v.findViewById(R.id.iv_kefu);
        consumerQR();
        mIvExit.setOnClickListener(this);
        // Shows the bundled image right away, with disk caching off and the same drawable as the
        // error fallback.
        Glide.with(getContext()).load(R.drawable.kefu).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.kefu)).into(mKefu);
        return v;
    }

    /***
     * 根据后台要求显示二维码
     */
    private void consumerQR() {
        // The request parameters come from ShopHelper for this context.
        Map<String, Object> consumerQRRequest = ShopHelper.createServiceQRRequest(getContext());
        HttpHelper.getInstance().getRetrofitService(ShopService.class).consumerQR(consumerQRRequest).compose(RxUtils.applySchedulers()).subscribe(new DefaultApiObserver<BaseResult>() {
            @Override
            public void onFail(BaseResult t, String msg) {
                super.onFail(t, msg);
                // A server-reported failure and a transport failure both fall back to the bundled
                // image.
                Glide.with(getContext()).load(R.drawable.kefu).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.kefu)).into(mKefu);
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                Glide.with(getContext()).load(R.drawable.kefu).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.kefu)).into(mKefu);
            }

            @Override
            public void onResponse(BaseResult t) {
                super.onResponse(t);
                if (t != null) {
                    ConsumerBean bean = (ConsumerBean) t.getData();
                    if (bean != null) {
                        ConsumerBean.KvDataBean kvData = bean.getKvData();
                        if (kvData != null) {
                            // Mainland devices use the CN contact URL and other devices the
                            // overseas one; a URL Glide cannot load falls back to the bundled
                            // drawable through error(). If the data or kvData is null, the image
                            // set in getContentView stays.
                            String url = "";
                            if (DeviceHelper.isMainLandDevice()) {
                                url = kvData.getCnContactUs();
                            } else {
                                url = kvData.getOverseasContactUs();
                            }
                            Glide.with(getContext()).load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.kefu)).into(mKefu);
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean canDismissFromOutside() {
        // Returns true so touches outside close this dialog, unlike the activation dialog.
        return true;
    }

    @Override
    public android.view.WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams zLayoutParams = new WindowManager.LayoutParams();
        zLayoutParams.width = (int) context.getResources().getDimension(R.dimen.common_dialog_view_width);
        zLayoutParams.height = (int) context.getResources().getDimension(R.dimen.common_dialog_view_height);
        return zLayoutParams;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_staff_service:
                if (listener != null) {
                    listener.onClickClose();
                }
                break;
        }
    }


    /**
     * Stores the listener that the exit button calls; onDismiss does nothing with it.
     */
    public void setOnDismissListener(IButtonClickListener listener) {
        this.listener = listener;
    }


}
