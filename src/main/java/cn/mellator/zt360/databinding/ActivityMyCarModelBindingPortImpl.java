/*
 * Maps one variant of a layout onto the view fields of ActivityMyCarModelBinding. The public
 * constructor has mapBindings fill a 21-slot array, with the root in slot 0 and each id listed in
 * sViewsWithIds at its own slot. The private constructor casts those slots into the parent
 * constructor, keeps the root and requests a first rebind. mDirtyFlags records whether a pass is
 * due, and because no variables or observable fields are tracked, executeBindings only clears it.
 */
package cn.mellator.zt360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;

public class ActivityMyCarModelBindingPortImpl extends ActivityMyCarModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot number for each view id, which is where mapBindings stores the view it finds with that
     * id. Ids use 1 to 20 because slot 0 is the root, so the count passed below is 21. A new id
     * needs a raised count and a new cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_car_layout, 1);
        sViewsWithIds.put(R.id.mine_car_model_rv, 2);
        sViewsWithIds.put(R.id.mine_car_model_layout, 3);
        sViewsWithIds.put(R.id.mine_back, 4);
        sViewsWithIds.put(R.id.mine_car_model_name, 5);
        sViewsWithIds.put(R.id.user_icon_layout, 6);
        sViewsWithIds.put(R.id.plate_icon, 7);
        sViewsWithIds.put(R.id.exchange_icon, 8);
        sViewsWithIds.put(R.id.mine_user_icon, 9);
        sViewsWithIds.put(R.id.mine_user_icon_iv, 10);
        sViewsWithIds.put(R.id.car_model_loading, 11);
        sViewsWithIds.put(R.id.car_model_reload, 12);
        sViewsWithIds.put(R.id.mine_car_model_image, 13);
        sViewsWithIds.put(R.id.mine_car_setting, 14);
        // Example: the view with id rv_color lands in slot 15, which is cast to RecyclerView and
        // passed as the seventeenth view argument.
        sViewsWithIds.put(R.id.rv_color, 15);
        sViewsWithIds.put(R.id.have_car_model_data_layout, 16);
        sViewsWithIds.put(R.id.s_login_list, 17);
        sViewsWithIds.put(R.id.tv_exchange, 18);
        sViewsWithIds.put(R.id.tv_login_out, 19);
        sViewsWithIds.put(R.id.layer_login_plant, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityMyCarModelBindingPortImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMyCarModelBindingPortImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. Several
        // parameters share a type (five PressImageViews, two RecyclerViews, two Groups), so a
        // swapped pair would still compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (cn.mellator.zt360.library.common.widget.LoadingView) bindings[11]
            , (cn.mellator.user.view.PressTextView) bindings[12]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[16]
            , (android.view.View) bindings[20]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , null
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (cn.mellator.user.view.PressTextView) bindings[14]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[9]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[10]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            );
        // Slot 0 is the root ConstraintLayout, which the parent constructor takes no argument for,
        // so it is kept here. Its tag is cleared after mapping, and setRootTag then registers this
        // binding on root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since no variables are tracked; it replaces the all-ones
                // starting value.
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
        // The local field count passed up is 0, so nothing is observed and no change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
