/*
 * Serves the shop home activity as LiveData observer, classification reload callback, car plant
 * click callback, list item click listener and load-more listener, forwarding each call to the
 * activity's static handlers or its model. Only onChanged reads action; every other callback
 * behaves the same whatever the action.
 */
package shop.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import cn.mellator.zt360.library.common.base.Result;
import cn.mellator.zt360.library.common.helper.db.DBHelper;
import cn.mellator.zt360.module.shop.activity.ShopHomeActivity;
import cn.mellator.zt360.module.shop.bean.CarPlantBean;
import cn.mellator.zt360.module.shop.helper.callback.CarModelCallback;
import cn.mellator.zt360.module.shop.widget.ClassificationView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shop home callbacks; {@code action} selects the observer branch.
 */
public final class ShopHomeCallbacks implements Observer,
        ClassificationView.ReloadCallback,
        CarModelCallback,
        OnItemClickListener,
        OnLoadMoreListener {
    public final ShopHomeActivity activity;
    public final int action;

    public ShopHomeCallbacks(ShopHomeActivity activity, int action) {
        this.action = action;
        // Each branch stores the same activity reference, so after construction the activity field
        // is identical for every action.
        if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    if (action != 4) {
                        this.activity = activity;
                    } else {
                        this.activity = activity;
                    }
                } else {
                    this.activity = activity;
                }
            } else {
                this.activity = activity;
            }
        } else {
            this.activity = activity;
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Action 0 treats the observed value as the classification list; any other action treats
        // it as a shop Result, so the LiveData an instance observes must match its action or the
        // cast throws.
        switch (action) {
            case 0:
                ShopHomeActivity.onClassificationDataChanged(activity, (List) obj);
                return;
            default:
                ShopHomeActivity.onShopResultChanged(activity, (Result) obj);
        }
    }

    @Override
    public void onClick(int position, CarPlantBean bean) {
        // The clicked position and plant bean are passed through unchanged.
        ShopHomeActivity.onCarPlantSelected(activity, position, bean);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ShopHomeActivity.onShopItemClick(activity, baseQuickAdapter, view, position);
    }

    @Override
    public void onLoadMore() {
        final ShopHomeActivity activity = this.activity;
        {
            // Throws if the activity is null, before its model is fetched.
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The classification is read from DBHelper on every call, so loading more follows
            // whatever classification is stored at that moment rather than one captured earlier.
            activity.getSModel().loadCarModelInfo(DBHelper.getClassification(), false);
        }
    }

    @Override
    public void reload() {
        // Reloading delegates entirely to the activity's classification reload.
        ShopHomeActivity.reloadClassification(activity);
    }
}
