/*
 * Concrete activity_my_car_model binding. One mapBindings walk collects the ConstraintLayout root
 * and twenty-one views with ids into a 22-slot array. The constructor passes each slot, cast to
 * its widget class, to the parent in alphabetical field order. A single dirty flag tracks whether
 * a rebind is pending. The layout has no variables or observed fields, so each binding pass only
 * clears that flag.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;

public class ActivityMyCarModelBindingImpl extends ActivityMyCarModelBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 21 follow the layout's id order, with slot 0 kept for the root, which gives
        // the 22 used by mapBindings. For example, mine_car_layout is slot 1 and layer_login_plant
        // is slot 21.
        sViewsWithIds.put(R.id.mine_car_layout, 1);
        sViewsWithIds.put(R.id.mine_back, 2);
        sViewsWithIds.put(R.id.mine_car_model, 3);
        sViewsWithIds.put(R.id.mine_car_model_rv, 4);
        sViewsWithIds.put(R.id.mine_car_model_layout, 5);
        sViewsWithIds.put(R.id.mine_car_model_name, 6);
        sViewsWithIds.put(R.id.user_icon_layout, 7);
        sViewsWithIds.put(R.id.plate_icon, 8);
        sViewsWithIds.put(R.id.exchange_icon, 9);
        sViewsWithIds.put(R.id.mine_user_icon, 10);
        sViewsWithIds.put(R.id.mine_user_icon_iv, 11);
        sViewsWithIds.put(R.id.car_model_loading, 12);
        sViewsWithIds.put(R.id.car_model_reload, 13);
        sViewsWithIds.put(R.id.mine_car_model_image, 14);
        sViewsWithIds.put(R.id.mine_car_setting, 15);
        sViewsWithIds.put(R.id.rv_color, 16);
        sViewsWithIds.put(R.id.have_car_model_data_layout, 17);
        sViewsWithIds.put(R.id.s_login_list, 18);
        sViewsWithIds.put(R.id.tv_exchange, 19);
        sViewsWithIds.put(R.id.tv_login_out, 20);
        sViewsWithIds.put(R.id.layer_login_plant, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMyCarModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMyCarModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // carModelLoading, the first field, takes bindings[12] because car_model_loading maps to
        // 12, and userIconLayout, the last, takes bindings[7]. plateIcon at slot 8 is cast to the
        // library PressImageView, while slots 13 and 15 are cast to the user view PressTextView. A
        // mismatch between table and parameters surfaces as a ClassCastException here.
        super(bindingComponent, root, 0
            , (cn.mellator.zt360.library.common.widget.LoadingView) bindings[12]
            , (cn.mellator.user.view.PressTextView) bindings[13]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.view.View) bindings[21]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (cn.mellator.user.view.PressTextView) bindings[15]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[10]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[11]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            );
        // The root must remain a ConstraintLayout in the layout for this cast to succeed.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the all-ones initial value, and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because the layout has no variables needing their own
                // bits.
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
        // There are no variables, so the value is ignored and every variableId is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields, so no field change is handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a binding pass does. hasPendingBindings stays false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
