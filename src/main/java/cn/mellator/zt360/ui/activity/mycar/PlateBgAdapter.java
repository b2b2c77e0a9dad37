/*
 * Displays PlateBgBean icons, with a check mark on selected ones, and keeps a single selection as
 * rows are clicked. convert shows or hides the check, stores the selected row's index in
 * lastSelectedIndex and attaches the click handler. The click handler moves the selected flag from
 * that row to the clicked one and rebinds both; rebinding the new row updates the stored index.
 * The listener is told about the selected item each time it is bound and on every click.
 */
package cn.mellator.zt360.ui.activity.mycar;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import cn.mellator.zt360.R;
import cn.mellator.zt360.bean.PlateBgBean;
import cn.mellator.zt360.databinding.ItemPlateBgBinding;
import cn.mellator.zt360.module.shop.activity.ExtensionKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public final class PlateBgAdapter extends BaseQuickAdapter<PlateBgBean, BaseDataBindingHolder<ItemPlateBgBinding>> {
    private PlateIconClickListener mPlateIconClickListener;
    /**
     * -1 means no selected row has been bound or found yet.
     */
    private int lastSelectedIndex = -1;

    private static final void onConvertItemClick(PlateBgAdapter adapter, PlateBgBean item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        // indexOf returns the first element equal to item, so items that are equal under equals()
        // resolve to the first of them.
        int position = adapter.getData().indexOf(item);
        // When no index is known, the scan skips the clicked position and keeps the last other
        // selected row it finds.
        if (adapter.lastSelectedIndex < 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i != position && adapter.getData().get(i).isSelected()) {
                    adapter.lastSelectedIndex = i;
                }
            }
        }
        // For example, rows 0 to 3 with row 1 bound as selected (index 1): clicking row 3 selects
        // 3, clears 1 and rebinds both, and the rebind of row 3 sets the index to 3. Clicking row
        // 1 again changes nothing but still notifies the listener.
        if (adapter.lastSelectedIndex != position) {
            item.setSelected(true);
            if (adapter.lastSelectedIndex >= 0) {
                ((PlateBgBean) adapter.getData().get(adapter.lastSelectedIndex)).setSelected(false);
                adapter.notifyItemChanged(adapter.lastSelectedIndex);
            }
            adapter.notifyItemChanged(position);
        }
        PlateIconClickListener mPlateIconClickListener = adapter.mPlateIconClickListener;
        if (mPlateIconClickListener != null) {
            mPlateIconClickListener.onItemClick(item);
        }
    }

    public PlateBgAdapter() {
        super(R.layout.item_plate_bg);
    }

    public final PlateIconClickListener getMPlateIconClickListener() {
        return this.mPlateIconClickListener;
    }

    public final void setMPlateIconClickListener(PlateIconClickListener listener) {
        this.mPlateIconClickListener = listener;
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPlateBgBinding> holder, PlateBgBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ItemPlateBgBinding binding = holder.getDataBinding();
        if (binding != null) {
            if (item.isSelected()) {
                this.lastSelectedIndex = getData().indexOf(item);
                ImageView imageView = binding.plateBgChecker;
                Intrinsics.checkNotNullExpressionValue(imageView, "plateBgChecker");
                ExtensionKt.visible(imageView);
                PlateIconClickListener mPlateIconClickListener = getMPlateIconClickListener();
                if (mPlateIconClickListener != null) {
                    mPlateIconClickListener.onItemClick(item);
                }
            } else {
                ImageView imageView2 = binding.plateBgChecker;
                Intrinsics.checkNotNullExpressionValue(imageView2, "plateBgChecker");
                ExtensionKt.gone(imageView2);
            }
            binding.plateBgIcon.setImageResource(item.getRes());
            // The lambda captures this bound item, so the handler acts on the item itself, not on
            // the holder's position.
            binding.getRoot().setOnClickListener(view -> onConvertItemClick(this, item, view));
        }
    }

    public interface PlateIconClickListener {
        void onItemClick(PlateBgBean plateBgBean);
    }
}
