/*
 * Binds item_mine_car_model through a five-slot array: the RelativeLayout root goes in slot 0 and
 * four id-mapped children in slots 1 to 4. The children become the superclass's typed fields and
 * the root stays private. With no variables, the dirty flag only tracks a requested rebind.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;

public class ItemMineCarModelBindingImpl extends ItemMineCarModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // The ids map to slots 1 through 4; the count of 5 passed below also covers slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_item_mine_car_model_layout, 1);
        sViewsWithIds.put(R.id.mine_item_mine_car_image, 2);
        sViewsWithIds.put(R.id.mine_item_current_use, 3);
        sViewsWithIds.put(R.id.mine_item_mine_car_name, 4);
    }

    public ItemMineCarModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMineCarModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters (slot 3, slot 2, slot 1, slot 4), and each
        // cast must match the view's type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no public field, so it is kept here; its tag is cleared and setRootTag
        // records this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one used bit; requestRebind then schedules executeBindings.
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
        // Returns true regardless of id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, since no data is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
