/*
 * Handles the API result of a payment request for a pay dialog. A successful response runs the
 * base handling, closes the dialog, then posts a success status to the builder's payStatus.
 */
package cn.mellator.zt360.module.shop.widget.dialog;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver;
import cn.mellator.zt360.module.shop.helper.status.RequestStatus;

public class PayResultObserver extends DefaultApiObserver<BaseResult> {
    public final PayDialog.Builder builder;

    public PayResultObserver(PayDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onResponse(BaseResult bean) {
        super.onResponse(bean);
        builder.dismiss();
        // Posted after dismiss, so payStatus observers see success only once the dialog is closed.
        builder.payStatus.postValue(RequestStatus.SUCCESSFUL_REQUEST);
    }

    @Override
    public void onFail(BaseResult bean, String exception) {
    }

}
