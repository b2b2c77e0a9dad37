/*
 * Binds plate region beans to list rows, showing a flag image and a check mark on selected items,
 * and keeps a single selection by remembering the last selected position. convert learns that
 * position while a selected row is bound, and the click handler uses it to clear the previous row.
 * Every click is then passed to the optional listener.
 */
package cn.mellator.zt360.ui.activity.mycar;

import android.view.View;
import android.widget.ImageView;

import cn.mellator.zt360.R;
import cn.mellator.zt360.bean.PlateRegionBean;
import cn.mellator.zt360.databinding.ItemPlateRegionBinding;
import cn.mellator.zt360.module.shop.activity.ExtensionKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public final class PlateRegionAdapter extends BaseQuickAdapter<PlateRegionBean, BaseDataBindingHolder<ItemPlateRegionBinding>> {

    private PlateRegionClickListener mPlateRegionClickListener;
    /**
     * -1 means no selected row has been bound yet. The value is updated only in convert, not in
     * the click handler.
     */
    private int lastSelectedIndex = -1;

    public PlateRegionAdapter() {
        super(R.layout.item_plate_region);
    }

    public final PlateRegionClickListener getMPlateRegionClickListener() {
        return this.mPlateRegionClickListener;
    }

    public final void setMPlateRegionClickListener(final PlateRegionClickListener plateRegionClickListener) {
        mPlateRegionClickListener = plateRegionClickListener;
    }

    private static final void handleItemClick(PlateRegionAdapter adapter, PlateRegionBean item, View view) {
        int index = adapter.getData().indexOf(item);
        // Example: rows 0 to 2, with row 2 bound as selected. Clicking row 0 selects it, clears
        // row 2 and refreshes both, and rebinding row 0 moves lastSelectedIndex to 0. Clicking the
        // row that is already selected changes nothing but still notifies the listener.
        if(adapter.lastSelectedIndex != index) {
            item.setSelected(true);
            if(adapter.lastSelectedIndex >= 0) {
                ((PlateRegionBean)adapter.getData().get(adapter.lastSelectedIndex)).setSelected(false);
                adapter.notifyItemChanged(adapter.lastSelectedIndex);
            }

            adapter.notifyItemChanged(index);
        }

        PlateRegionClickListener listener = adapter.mPlateRegionClickListener;
        if(listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemPlateRegionBinding> holder, PlateRegionBean item) {
        ItemPlateRegionBinding dataBinding = holder.getDataBinding();
        if(dataBinding != null) {
            if(item.isSelected()) {
                ImageView plateRegionChecker = dataBinding.plateRegionChecker;
                ExtensionKt.visible(plateRegionChecker);
                lastSelectedIndex = getData().indexOf(item);
            } else {
                ImageView plateRegionChecker = dataBinding.plateRegionChecker;
                ExtensionKt.gone(plateRegionChecker);
            }
            dataBinding.plateRegionIcon.setImageResource(item.getRes());
            // The click listener is set again on each bind, so it refers to the item now shown in
            // this row.
            dataBinding.getRoot().setOnClickListener(view -> handleItemClick(this, item, view));
        }
    }

    public interface PlateRegionClickListener {
        void onItemClick(final PlateRegionBean plateRegionBean);
    }
}
