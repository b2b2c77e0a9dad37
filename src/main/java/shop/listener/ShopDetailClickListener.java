/*
 * Forwards a view click to one of five static handlers on the shop detail activity, chosen by the
 * action fixed at construction.
 */
package shop.listener;

import android.view.View;

import cn.mellator.zt360.module.shop.activity.ShopDetailActivity;

public final class ShopDetailClickListener implements View.OnClickListener {
    public final ShopDetailActivity activity;
    public final int action;

    public ShopDetailClickListener(ShopDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 3 map to back, exchange, preview and model use; any other value, including
        // 4 or a negative one, goes to the consumer handler.
        switch (action) {
            case 0:
                ShopDetailActivity.handleBackClick(activity, view);
                break;
            case 1:
                ShopDetailActivity.handleExchangeClick(activity, view);
                break;
            case 2:
                ShopDetailActivity.handlePreviewClick(activity, view);
                break;
            case 3:
                ShopDetailActivity.handleModelUseClick(activity, view);
                break;
            default:
                ShopDetailActivity.handleConsumerClick(activity, view);
        }
    }
}
