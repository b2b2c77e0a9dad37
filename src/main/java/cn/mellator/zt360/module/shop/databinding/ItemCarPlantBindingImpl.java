/*
 * Fills the item_car_plant views from a CarPlantGroupBean. Mapping yields three views: the root
 * ConstraintLayout at index 0, the letter text view at 1 and the RecyclerView at 2. Only the
 * letter text view receives data, namely the bean's letter. setViewModel and invalidateAll mark
 * bits in mDirtyFlags and request a rebind, after which executeBindings takes the bits under the
 * lock, clears them and sets the text. The RecyclerView is handed to the parent field and is not
 * filled here.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.module.shop.BR;
import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.CarPlantGroupBean;

public class ItemCarPlantBindingImpl extends ItemCarPlantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id and placed at index 2; the other two views are
        // located by mapBindings without an id entry.
        sViewsWithIds.put(R.id.rv_car_plant, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * 0x1 means a new view model and 0x2 a full invalidation; executeBindings reads and clears
     * both together.
     */
    private long mDirtyFlags;

    private ItemCarPlantBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // The root layout is kept privately rather than exposed on the parent class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLetter.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 with a rebind requested, so the letter text is written once
        // even if no bean is ever set, and then as null.
        invalidateAll();
    }

    public ItemCarPlantBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under
            // BR.viewModel.
            setViewModel((CarPlantGroupBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarPlantGroupBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The bit is ORed in under the lock, so bits set by concurrent calls are merged, not
            // overwritten.
            this.mDirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding itself that its viewModel property changed, before the
        // views are updated.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing under the lock means each bit is processed once; for example,
            // flags 0x3 (a bean set after invalidateAll) still yield a single text update.
            this.mDirtyFlags = 0;
        }
        java.lang.String ViewModelLetter = null;
        cn.mellator.zt360.module.shop.bean.CarPlantGroupBean ViewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // With a null bean the letter stays null, and null is what the text view receives.
                ViewModelLetter = ViewModel.getLetter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetter, ViewModelLetter);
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
        // Returns false for every field change because no observable fields are registered.
        return false;
    }

}
