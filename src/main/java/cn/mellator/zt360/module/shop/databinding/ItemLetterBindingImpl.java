/*
 * Shows a LetterBean's letter in the letterName text view of the item_letter layout. Of the two
 * mapped views, the root FrameLayout sits at index 0 and the text view at index 1, with no id
 * lookups. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and writes the letter when bit 0x1 or
 * 0x2 is set.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.module.shop.BR;
import cn.mellator.zt360.module.shop.bean.LetterBean;

public class ItemLetterBindingImpl extends ItemLetterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both views are found without an id table, so no entries are needed.
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Holds 0x1 after a new view model and 0x2 after invalidateAll; 0 means nothing is pending.
     */
    private long mDirtyFlags;

    public ItemLetterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLetterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // Clears the text view's tag once it has been mapped into the bindings array.
        this.letterName.setTag(null);

        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so letterName is written even before a bean is supplied.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value that is not a LetterBean, passed under this id, throws ClassCastException at
            // the cast.
            setViewModel((LetterBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LetterBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // requestRebind schedules executeBindings rather than running it here, so several calls
        // before the next pass collapse into one.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Example: two setViewModel calls before a pass both OR in 0x1, so one pass reads only
            // the latest bean.
            this.mDirtyFlags = 0;
        }
        java.lang.String ViewModelLetter = null;
        cn.mellator.zt360.module.shop.bean.LetterBean ViewModel = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                // A null bean leaves ViewModelLetter null, and that null is passed to the text
                // adapter.
                ViewModelLetter = ViewModel.getLetter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.letterName, ViewModelLetter);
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
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

}
