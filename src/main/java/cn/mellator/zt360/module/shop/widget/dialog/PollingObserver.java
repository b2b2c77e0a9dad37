/*
 * Handles one mainland payment poll reply for a PayDialog.Builder. A failed reply is ignored, so
 * the next three-second tick tries again. A successful reply closes the dialog and posts
 * SUCCESSFUL_REQUEST to its payStatus.
 */
package cn.mellator.zt360.module.shop.widget.dialog;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver;
import cn.mellator.zt360.module.shop.helper.status.RequestStatus;

public class PollingObserver extends DefaultApiObserver {

    public final PayDialog.Builder builder;

    public PollingObserver(PayDialog.Builder builder) {
        super();
        this.builder = builder;
    }

    @Override
    public void onFail(Object o, String s) {
        // 轮询失败时不做处理，等待下一次轮询
    }

    @Override
    public void onResponse(Object o) {
        super.onResponse((BaseResult) o);
        // Dismissing first cancels polling before observers of payStatus react to the success.
        builder.dismiss();
        builder.payStatus.setValue(RequestStatus.SUCCESSFUL_REQUEST);
    }
}
