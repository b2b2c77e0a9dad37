/*
 * Concrete binding for the activity_shop_detail variant that fills shopLeftLayout and leaves the
 * guideline and tvCarColor fields null. The public constructor has mapBindings collect views into
 * an array by the slot numbers in sViewsWithIds. The private constructor then casts those slots
 * into the superclass fields and requests a first rebind. No variables or observables are bound,
 * so the remaining methods only track whether a rebind is pending.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.module.shop.R;

public class ActivityShopDetailBindingImpl extends ActivityShopDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 index the array from mapBindings. For example, R.id.iv_car goes to slot
        // 13, which the constructor casts to AppCompatImageView for ivCar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_consumer, 3);
        sViewsWithIds.put(R.id.iv_exchange, 4);
        sViewsWithIds.put(R.id.shop_left_layout, 5);
        sViewsWithIds.put(R.id.rv_car_color, 6);
        sViewsWithIds.put(R.id.tv_size, 7);
        sViewsWithIds.put(R.id.tv_origin_price, 8);
        sViewsWithIds.put(R.id.ll_btn, 9);
        sViewsWithIds.put(R.id.iv_reduction, 10);
        sViewsWithIds.put(R.id.tv_reduction_price, 11);
        sViewsWithIds.put(R.id.tv_activity_time, 12);
        sViewsWithIds.put(R.id.iv_car, 13);
        sViewsWithIds.put(R.id.car_model_loading, 14);
        sViewsWithIds.put(R.id.car_model_reload, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityShopDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: slot 0 for the root plus the 15 id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityShopDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this layout has no guidelines and no car color title
        super(bindingComponent, root, 0
            , (cn.mellator.zt360.library.common.widget.LoadingView) bindings[14]
            , (cn.mellator.user.view.PressTextView) bindings[15]
            , null
            , null
            , null
            , null
            , null
            , null
            , null
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[3]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (cn.mellator.zt360.module.shop.widget.ClickableLinearLayoutCompat) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (cn.mellator.zt360.library.common.widget.CountDownView) bindings[12]
            , null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Slot 0 is the root ConstraintLayout; its tag is cleared because mapBindings has already
        // read it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on root, so later bind calls on that view can look it
        // up.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but this sets a single bit, since no variables
                // need bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing observable is bound, which matches the 0 field count passed up.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so executing bindings just clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
