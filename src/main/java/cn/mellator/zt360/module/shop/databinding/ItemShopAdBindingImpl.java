/*
 * Maps the item_shop_ad layout into two views, the RelativeLayout root at index 0 and the image
 * view found by iv_ad at index 1, and passes them to the parent's fields. No data is bound:
 * executeBindings only clears mDirtyFlags, so a requested rebind just marks the binding as up to
 * date.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.module.shop.R;

public class ItemShopAdBindingImpl extends ItemShopAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image view is placed at index 1, where the constructor reads bindings[1] for ivAd.
        sViewsWithIds.put(R.id.iv_ad, 1);
    }

    /**
     * Set to 0x1 by invalidateAll and cleared by executeBindings.
     */
    private long mDirtyFlags;

    public ItemShopAdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemShopAdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.rlParent.setTag(null);
        setRootTag(root);
        // Leaves one pending bit, so hasPendingBindings reports true until the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and returns true for any id.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags, because there are no views to update from data.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
