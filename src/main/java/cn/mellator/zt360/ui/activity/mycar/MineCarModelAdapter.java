/*
 * Binds MyCarData rows to the car-model item layout, showing the first model's name and image, a
 * highlight background on the clicked row and a badge on the row in use. carModelClick and
 * carModelUse store a new position and rebind both the old and the new row. convert then compares
 * the click position with each holder's layout position to choose the background. The in-use badge
 * follows the item's own isUse() flag.
 */
package cn.mellator.zt360.ui.activity.mycar;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ItemMineCarModelBinding;
import cn.mellator.zt360.library.common.widget.ImageViewKtKt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.fvsm.module_mycar.manager.CarModelData;

import java.util.List;

import app.log.GlobalLogger;

public final class MineCarModelAdapter extends BaseQuickAdapter<MyCarData, BaseDataBindingHolder<ItemMineCarModelBinding>> {

    /**
     * Starts at 0, so the first row is highlighted until another row is clicked.
     */
    private int mClickPosition;
    /**
     * Only compared and swapped in carModelUse; convert takes the badge state from the item, not
     * from this field.
     */
    private int mUsePosition;

    public MineCarModelAdapter() {
        super(R.layout.item_mine_car_model);
    }

    /**
     * Rebinding the previous row clears its highlight and rebinding the new row draws it. For
     * example, moving from 2 to 5 refreshes rows 2 and 5, while clicking 5 again does nothing.
     */
    public final void carModelClick(int position) {
        if (mClickPosition != position) {
            int lastClickPosition = mClickPosition;
            mClickPosition = position;
            notifyItemChanged(lastClickPosition);
            notifyItemChanged(position);
        }
    }

    /**
     * Same swap as carModelClick, so the rows at the old and new use positions are rebound.
     */
    public final void carModelUse(int position) {
        if (mUsePosition != position) {
            int lastUsePosition = mUsePosition;
            mUsePosition = position;
            notifyItemChanged(lastUsePosition);
            notifyItemChanged(position);
        }
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemMineCarModelBinding> holder, MyCarData item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        GlobalLogger.INSTANCE.debug("MineCarModelAdapter", Intrinsics.stringPlus("convert ", item), new Object[0]);
        // Ends up equal to item.isUse(), because it is cleared only when that flag is false.
        boolean inUse = true;
        // With no models, neither the name nor the image is set during this bind.
        if (!item.getModels().isEmpty()) {
            ItemMineCarModelBinding nameBinding = holder.getDataBinding();
            TextView nameView = nameBinding == null ? null : nameBinding.mineItemMineCarName;
            if (nameView != null) {
                nameView.setText(((CarModelData) item.getModels().get(0)).getName());
            }
            // A single image URL takes precedence over the list; the list path uses its first
            // entry, and an empty list loads nothing.
            if (((CarModelData) item.getModels().get(0)).getImageUrl() != null) {
                ItemMineCarModelBinding binding = holder.getDataBinding();
                if (binding != null) {
                    ImageView imageView = binding.mineItemMineCarImage;
                    if (imageView != null) {
                        ImageViewKtKt.loadImgWithNoFlicking(imageView, getContext(), ((CarModelData) item.getModels().get(0)).getImageUrl(), 0, ImageLoadCallbackForUrl.INSTANCE);
                    }
                }
            } else {
                List<String> imageUrls = ((CarModelData) item.getModels().get(0)).getImageUrls();
                if (imageUrls != null && !imageUrls.isEmpty()) {
                    ItemMineCarModelBinding binding = holder.getDataBinding();
                    if (binding != null) {
                        ImageView imageView = binding.mineItemMineCarImage;
                        if (imageView != null) {
                            ImageViewKtKt.loadImgWithNoFlicking(imageView, getContext(), imageUrls.get(0), 0, ImageLoadCallbackForList.INSTANCE);
                        }
                    }
                }
            }
        }
        // Only the row whose layout position equals mClickPosition gets the click background;
        // every other row has its background cleared.
        if (this.mClickPosition == holder.getLayoutPosition()) {
            ItemMineCarModelBinding binding = holder.getDataBinding();
            if (binding != null) {
                FrameLayout layout = binding.mineItemMineCarModelLayout;
                if (layout != null) {
                    layout.setBackgroundResource(R.drawable.shape_mine_car_click_bg);
                }
            }
        } else {
            ItemMineCarModelBinding binding = holder.getDataBinding();
            FrameLayout layout = binding == null ? null : binding.mineItemMineCarModelLayout;
            if (layout != null) {
                layout.setBackground(null);
            }
        }
        if (!item.isUse()) {
            inUse = false;
        }
        if (inUse) {
            ItemMineCarModelBinding binding = holder.getDataBinding();
            TextView currentUseView = binding == null ? null : binding.mineItemCurrentUse;
            if (currentUseView != null) {
                // 0 is View.VISIBLE; the 8 in the else branch is View.GONE, so a hidden badge
                // takes no space.
                currentUseView.setVisibility(0);
            }
        } else {
            ItemMineCarModelBinding binding = holder.getDataBinding();
            TextView currentUseView = binding == null ? null : binding.mineItemCurrentUse;
            if (currentUseView != null) {
                currentUseView.setVisibility(8);
            }
        }
    }
}
