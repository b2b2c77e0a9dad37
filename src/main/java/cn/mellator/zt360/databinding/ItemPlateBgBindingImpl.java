/*
 * Binds item_plate_bg by collecting the FrameLayout root and two id-mapped children into a
 * three-slot array. It passes the children to the superclass's typed fields and keeps the root
 * privately. There are no variables, so the dirty flag only records a requested rebind.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;

public class ItemPlateBgBindingImpl extends ItemPlateBgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        // The icon goes in slot 1 and the checker in slot 2; slot 0 holds the root, so the count
        // is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plate_bg_icon, 1);
        sViewsWithIds.put(R.id.plate_bg_checker, 2);
    }

    public ItemPlateBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPlateBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1 to match the superclass order of checker, icon.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[1]
            );
        // The root has no public field, so it is kept here and untagged before setRootTag records
        // this binding on it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
