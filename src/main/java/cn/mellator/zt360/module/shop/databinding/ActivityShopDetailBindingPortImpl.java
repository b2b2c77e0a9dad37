/*
 * Concrete binding for the activity_shop_detail variant with seven guidelines and a car color
 * title, leaving shopLeftLayout null. The public constructor asks mapBindings for a 23-slot array
 * keyed by sViewsWithIds. The private constructor casts each slot into the matching superclass
 * field and then requests a first rebind. No variables or observables are bound, so the remaining
 * methods only manage a single dirty bit.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.module.shop.R;

public class ActivityShopDetailBindingPortImpl extends ActivityShopDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers differ from those in ActivityShopDetailBindingImpl. Here R.id.iv_car
        // is slot 5 and R.id.tv_car_color is slot 8, so copying indices between the two classes
        // binds the wrong views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_consumer, 2);
        sViewsWithIds.put(R.id.iv_exchange, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.iv_car, 5);
        sViewsWithIds.put(R.id.car_model_loading, 6);
        sViewsWithIds.put(R.id.car_model_reload, 7);
        sViewsWithIds.put(R.id.tv_car_color, 8);
        sViewsWithIds.put(R.id.rv_car_color, 9);
        sViewsWithIds.put(R.id.tv_size, 10);
        sViewsWithIds.put(R.id.tv_origin_price, 11);
        sViewsWithIds.put(R.id.ll_btn, 12);
        sViewsWithIds.put(R.id.iv_reduction, 13);
        sViewsWithIds.put(R.id.tv_reduction_price, 14);
        sViewsWithIds.put(R.id.tv_activity_time, 15);
        sViewsWithIds.put(R.id.guideline_hor, 16);
        sViewsWithIds.put(R.id.guideline_ho2, 17);
        sViewsWithIds.put(R.id.guideline, 18);
        sViewsWithIds.put(R.id.guideline1, 19);
        sViewsWithIds.put(R.id.guideline2, 20);
        // The id guideline2_1 lands in slot 21, which feeds the guideline21 field.
        sViewsWithIds.put(R.id.guideline2_1, 21);
        sViewsWithIds.put(R.id.guideline3, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityShopDetailBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is slot 0 for the root plus the 22 id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Guideline slots are passed in the superclass field order rather than slot order: for
     * example, guidelineHo2 gets slot 17 and guidelineHor gets slot 16.
     */
    private ActivityShopDetailBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the portrait layout has no left scroll layout
        super(bindingComponent, root, 0
            , (cn.mellator.zt360.library.common.widget.LoadingView) bindings[6]
            , (cn.mellator.user.view.PressTextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[2]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (cn.mellator.zt360.module.shop.widget.ClickableLinearLayoutCompat) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , null
            , (cn.mellator.zt360.library.common.widget.CountDownView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapping is done; setRootTag then stores this binding on
        // root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after all assignments, so a requested rebind never sees unset fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit marking a pending rebind;
                // there are no variables needing their own bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so the dirty bits alone decide.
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
        // Never reports a change, since 0 local fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Executing only clears the flags, because nothing is bound from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
