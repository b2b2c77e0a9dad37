/*
 * Forwards a view click to one of three static handlers on the shop home activity, chosen by the
 * kind fixed at construction.
 */
package shop.listener;

import android.view.View;

import cn.mellator.zt360.module.shop.activity.ShopHomeActivity;

public final class ShopHomeClickListener implements View.OnClickListener {
    public final ShopHomeActivity activity;
    public final int kind;

    public ShopHomeClickListener(ShopHomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 is back and 1 toggles the type view; any other value, including a negative one,
        // triggers the network error reload.
        switch (kind) {
            case 0:
                ShopHomeActivity.onBackClick(activity, view);
                return;
            case 1:
                ShopHomeActivity.onTypeViewToggleClick(activity, view);
                return;
            default:
                ShopHomeActivity.onNetErrorReloadClick(activity, view);
        }
    }
}
