/*
 * Click listener forwarding to static handlers that take only the clicked view: action 0 opens the
 * network from shop home, any other goes back from the view range screen.
 */
package shop.listener;

import android.view.View;

import cn.mellator.zt360.module.shop.activity.ShopHomeActivity;
import cn.mellator.zt360.ui.fragment.setting.view.ViewRangeFragment;

public final class ViewRangeClickListener implements View.OnClickListener {

    /**
     * Shared instances, so one object can be set on many views; the public constructor still
     * allows more instances.
     */
    public static final ViewRangeClickListener VIEW_RANGE_CLICK = new ViewRangeClickListener(1);

    public static final ViewRangeClickListener SHOP_HOME_CLICK = new ViewRangeClickListener(0);

    public final int action;

    public ViewRangeClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ShopHomeActivity.onOpenNetworkClick(view);
                return;
            default:
                ViewRangeFragment.handleBackClick(view);
        }
    }
}
