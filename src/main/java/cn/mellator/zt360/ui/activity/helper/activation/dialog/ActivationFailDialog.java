/*
 * Shows the exchange-failure view and forwards its close, continue and result callbacks unchanged
 * to an optional outer listener. With no listener set, the events are dropped.
 */
package cn.mellator.zt360.ui.activity.helper.activation.dialog;

import android.content.Context;

import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.ui.view.ExchangeFailView;

public class ActivationFailDialog extends AbstractBaseDialog implements ExchangeFailView.IStautusClickListener {
    private ExchangeFailView.IStautusClickListener iStautusClickListener;

    public ActivationFailDialog(Context context) {
        super(context);
    }

    @Override
    public void onClickClose() {
        if (iStautusClickListener != null) {
            iStautusClickListener.onClickClose();
        }

    }

    @Override
    public void onContinueActive() {
        if (iStautusClickListener != null) {
            iStautusClickListener.onContinueActive();
        }

    }

    @Override
    public void onResult(String messge) {
        if (iStautusClickListener != null) {
            iStautusClickListener.onResult(messge);
        }

    }

    public void setiStautusClickListener(ExchangeFailView.IStautusClickListener iStautusClickListener) {
        this.iStautusClickListener = iStautusClickListener;
    }

    @Override
    public BaseDialog.Controller showController() {
        // A new view is built for each fresh dialog. This object registers itself on it, so the
        // view's events pass through the forwarding methods above.
        ExchangeFailView exchangeFailView = new ExchangeFailView();
        exchangeFailView.setOnListener(this);
        return exchangeFailView;
    }
}
