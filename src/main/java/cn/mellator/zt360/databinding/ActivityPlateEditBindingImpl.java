/*
 * Fills ActivityPlateEditBinding's view fields from an inflated tree. mapBindings collects a
 * 13-slot array, with the root ConstraintLayout in slot 0 and the twelve views keyed in
 * sViewsWithIds in slots 1 to 12. The private constructor casts those slots into the parent
 * constructor, keeps the root and requests the first rebind. No variables are bound, so a rebind
 * only clears mDirtyFlags.
 */
package cn.mellator.zt360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;

public class ActivityPlateEditBindingImpl extends ActivityPlateEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_back, 1);
        sViewsWithIds.put(R.id.mine_car_model, 2);
        sViewsWithIds.put(R.id.tb, 3);
        sViewsWithIds.put(R.id.plate_region_icon, 4);
        sViewsWithIds.put(R.id.plate_region_tv, 5);
        sViewsWithIds.put(R.id.plate_edit_layout, 6);
        sViewsWithIds.put(R.id.plate_edit_view, 7);
        sViewsWithIds.put(R.id.plate_bg_rv, 8);
        sViewsWithIds.put(R.id.plate_reset, 9);
        sViewsWithIds.put(R.id.plate_preview, 10);
        sViewsWithIds.put(R.id.plate_region_selector_layout, 11);
        // Example: plate_preview is stored at slot 10, and bindings[10] is cast to PressTextView
        // and passed as platePreview, the sixth view argument.
        sViewsWithIds.put(R.id.plate_region_selector_rv, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPlateEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot used above, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPlateEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.quamedex.plate.view.PlateView) bindings[7]
            , (cn.mellator.user.view.PressTextView) bindings[10]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (cn.mellator.user.view.PressTextView) bindings[9]
            , (android.widget.ToggleButton) bindings[3]
            );
        // The root is not a field of the parent class, so it is held here. Its tag is cleared
        // before setRootTag registers the binding on root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass now that every view is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag narrows from all ones to a single bit; any nonzero value means a pass
                // is due.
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
            // Accepts any id and value without keeping either, and reports success.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock pairs with the read in hasPendingBindings, so another thread
            // sees the flag settled.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
