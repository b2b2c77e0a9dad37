/*
 * Adapts LiveData observer and color callbacks to static handlers on the shop detail activity. The
 * action fixed at construction chooses which handler onChanged calls, while onCallback ignores it
 * and always forwards the chosen color.
 */
package shop.listener;

import androidx.lifecycle.Observer;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.bean.CarColorBean;
import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.module.shop.activity.ShopDetailActivity;
import cn.mellator.zt360.module.shop.helper.callback.CarColorCallback;
import cn.mellator.zt360.module.shop.helper.status.RequestStatus;

public final class ShopDetailCallback implements Observer, CarColorCallback {
    public final ShopDetailActivity activity;
    public final int action;

    public ShopDetailCallback(ShopDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        // Actions 1 to 3 pick the payment status, car model details and download limit handlers; 0
        // and any other value fall to the exchange result handler. The observed value is cast to
        // that handler's type, so the data an observer receives must match its action.
        switch (action) {
            case 1:
                ShopDetailActivity.handlePaymentStatus(activity, (RequestStatus) obj);
                break;
            case 2:
                ShopDetailActivity.handleCarModelDetails(activity, (CarModelBean) obj);
                break;
            case 3:
                ShopDetailActivity.handleDownloadLimit(activity, (BaseResult) obj);
                break;
            default:
                ShopDetailActivity.handleExchangeResult(activity, (BaseResult) obj);
        }
    }

    @Override
    public void onCallback(CarColorBean carColorBean) {
        ShopDetailActivity.handleColorSelected(activity, carColorBean);
    }
}
