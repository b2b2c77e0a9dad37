/*
 * Writes a CarPlantBean's car plant name into the second view of the item_car_plant_group layout.
 * Mapping yields two views with no id lookups: a LinearLayoutCompat root at index 0 and a TextView
 * at index 1, both kept privately. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2, and
 * each requests a rebind. executeBindings then swaps the bits out under the lock and updates the
 * text when either bit is set.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.module.shop.BR;
import cn.mellator.zt360.module.shop.bean.CarPlantBean;

public class ItemCarPlantGroupBindingImpl extends ItemCarPlantGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id, since mapBindings finds both views without this table, so
        // null is passed.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags;

    public ItemCarPlantGroupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array, matching the indices 0 and 1 that the other
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCarPlantGroupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end of this constructor replaces this
        // with 0x2.
        this.mDirtyFlags = -1L;

        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests the first binding pass, which writes null text when no bean has been set yet.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // true is returned only for BR.viewModel, so the caller can tell whether the variable
            // was taken.
            setViewModel((CarPlantBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarPlantBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // If invalidateAll left 0x2 pending, this makes 0x3 and a single pass handles both.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // After this clear, hasPendingBindings returns false until the next setViewModel or
            // invalidateAll.
            this.mDirtyFlags = 0;
        }
        java.lang.String ViewModelCarPlantName = null;
        cn.mellator.zt360.module.shop.bean.CarPlantBean ViewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // Read only when the view model is non-null; otherwise the name stays null.
                ViewModelCarPlantName = ViewModel.getCarPlantName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelCarPlantName);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields to react to.
        return false;
    }

}
