/*
 * Observes LiveData for the shop home view model and forwards each value to one of its static
 * handlers, chosen by the action fixed at construction.
 */
package shop.listener;

import androidx.lifecycle.Observer;

import ad.AdInfo;

import cn.mellator.zt360.module.shop.activity.ShopHomeViewModel;
import cn.mellator.zt360.module.shop.bean.response.CarModelListResponse;

public final class ShopHomeViewModelObserver implements Observer {
    public final int action;
    public final ShopHomeViewModel viewModel;

    public ShopHomeViewModelObserver(ShopHomeViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        // Action 0 treats the value as a car model list response; any other action treats it as ad
        // info, so the observed data must match the action.
        switch (action) {
            case 0:
                ShopHomeViewModel.onInfosLoaded(viewModel, (CarModelListResponse) obj);
                return;
            default:
                ShopHomeViewModel.onAdLoaded(viewModel, (AdInfo) obj);
        }
    }
}
