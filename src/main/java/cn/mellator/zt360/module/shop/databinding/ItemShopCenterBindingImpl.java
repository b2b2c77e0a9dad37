/*
 * Binds one shop item's state to four views: a root RelativeLayout, two image views and a text
 * view. setViewModel stores the model, sets a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the dirty bits under the object lock, reads the URL, discount URL and
 * title from the model, and pushes them to the views. Construction maps the views, clears their
 * tags and marks everything dirty, so the first bind runs even if no model is ever set.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import cn.mellator.zt360.module.shop.BR;
import cn.mellator.zt360.module.shop.bean.status.ShopItemUIStatus;
import cn.mellator.zt360.module.shop.helper.ExtensionHelper;

public class ItemShopCenterBindingImpl extends ItemShopCenterBinding {

    /**
     * There are no included layouts and no views found by resource id, so mapBindings locates
     * every view through its binding tag alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final AppCompatImageView mboundView2;

    /**
     * Bit 0x1 means the view model changed and 0x2 means a full refresh. Starting with every bit
     * set keeps hasPendingBindings true until invalidateAll narrows the value to 0x2 during
     * construction.
     */
    private long mDirtyFlags = -1L;

    public ItemShopCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four slots: index 0 is the root RelativeLayout, 1 and 2 are the image views,
        // and 3 is the text view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShopCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            );
        // Clearing each view's tag removes the marker that mapBindings used to find it. setRootTag
        // then ties this binding to the root view so it can be looked up from that view later.
        this.ivCar.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlParent.setTag(null);
        this.tvCar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them, so a pending 0x1 is
                // overwritten; both bits lead to the same full rebind in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of the wrong
        // type for that id fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ShopItemUIStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopItemUIStatus ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear, so
            // a model set during a rebind leaves its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so no field change ever has to trigger
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one step means a setViewModel that arrives after
            // this point sets 0x1 again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read ShopItemUIStatus
        ShopItemUIStatus viewModel = mViewModel;
        java.lang.String viewModelGetTitle = null;
        java.lang.String viewModelGetDiscountUrl = null;
        java.lang.String viewModelGetUrl = null;

        // The mask 0x3 covers both bits, so either a new model or invalidateAll refreshes all
        // three views. With a null model all three values stay null, and null is what the views
        // receive.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read ShopItemUIStatus.getDiscountUrl
                viewModelGetDiscountUrl = viewModel.getDiscountUrl();
                // read ShopItemUIStatus.getUrl

                viewModelGetUrl = viewModel.getUrl();
                // read ShopItemUIStatus.getTitle()

                viewModelGetTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivCar gets the item URL and the unnamed image view gets the discount URL, both
            // loaded through ExtensionHelper.
            ExtensionHelper.load(this.ivCar, viewModelGetUrl);
            ExtensionHelper.load(this.mboundView2, viewModelGetDiscountUrl);
            TextViewBindingAdapter.setText(this.tvCar, viewModelGetTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
