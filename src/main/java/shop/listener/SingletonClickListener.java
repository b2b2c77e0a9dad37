/*
 * Click listener forwarding to static handlers that take only the clicked view: action 0 goes to
 * the shop home avatar handler, any other starts the software upgrade.
 */
package shop.listener;

import android.view.View;

import cn.mellator.zt360.module.shop.activity.ShopHomeActivity;
import cn.mellator.zt360.ui.fragment.setting.software.SoftwareSettingFragment;

public final class SingletonClickListener implements View.OnClickListener {

    /**
     * Shared instances, so one object can be set on many views; the public constructor still
     * allows more instances.
     */
    public static final SingletonClickListener SOFTWARE_SETTING_CLICK = new SingletonClickListener(1);

    public static final SingletonClickListener SHOP_HOME_CLICK = new SingletonClickListener(0);

    public final int action;

    public SingletonClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ShopHomeActivity.onAvatarClick(view);
                return;
            default:
                SoftwareSettingFragment.startUpgrade(view);
        }
    }
}
