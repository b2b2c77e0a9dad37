/*
 * Maps the views of an inflated dialog_staff_service tree into DialogStaffServiceBinding and keeps
 * its dirty flag. mapBindings fills a three-slot array from the static id table, with the root in
 * slot 0; the private constructor casts slot 2 to the exit button and slot 1 to the image, then
 * tags the root and marks the binding dirty. No variables or observed fields exist, so a rebind
 * only clears the flag.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;

public class DialogStaffServiceBindingImpl extends DialogStaffServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slot order differs from the superclass parameter order: iv_kefu is 1 and
        // exit_staff_service is 2.
        sViewsWithIds.put(R.id.iv_kefu, 1);
        sViewsWithIds.put(R.id.exit_staff_service, 2);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogStaffServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogStaffServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PressImageView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false because no observable field is registered; the local field count given to
        // super is 0.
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
