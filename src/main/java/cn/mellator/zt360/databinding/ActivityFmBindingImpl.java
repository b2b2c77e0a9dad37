/*
 * Concrete activity_fm binding. One mapBindings walk collects the LinearLayoutCompat root and
 * thirteen views with ids into a 14-slot array. The constructor passes those slots to the parent
 * in its parameter order. A single dirty flag records whether a rebind is pending. With no layout
 * variables and no observed fields, a binding pass only clears that flag.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;

public class ActivityFmBindingImpl extends ActivityFmBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, not field order: constraint_layout_back is 1 and rv_content
        // is 13. Slot 0 is left for the root, giving the 14 passed to mapBindings.
        sViewsWithIds.put(R.id.constraint_layout_back, 1);
        sViewsWithIds.put(R.id.iv_back_2, 2);
        sViewsWithIds.put(R.id.ll_edit, 3);
        sViewsWithIds.put(R.id.constraint_layout_edit, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.back_title, 6);
        sViewsWithIds.put(R.id.ll_cancel, 7);
        sViewsWithIds.put(R.id.ll_delete, 8);
        sViewsWithIds.put(R.id.ll_unlock, 9);
        sViewsWithIds.put(R.id.ll_lock, 10);
        sViewsWithIds.put(R.id.ll_all_select, 11);
        sViewsWithIds.put(R.id.cb_all_selected, 12);
        sViewsWithIds.put(R.id.rv_content, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityFmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by id. For example, backTitle gets bindings[6] because
        // R.id.back_title maps to 6, and rvContent gets bindings[13]. Reordering the table or the
        // parameters would hand views to the wrong fields or raise ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            );
        // The root here is a LinearLayoutCompat, so the layout's outer element must keep that type
        // for this cast to succeed.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the all-ones initial value, and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. Only bit 0 is ever set, because there are
                // no variables to track separately.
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
        // No variables are declared, so the value is dropped and true is returned for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields, so no field change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass. Afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
