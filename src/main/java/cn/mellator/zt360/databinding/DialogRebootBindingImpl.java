/*
 * Connects DialogRebootBinding to an inflated dialog_reboot tree: a static id-to-slot table drives
 * mapBindings into a five-slot array, whose entries are cast into the superclass fields, with the
 * RelativeLayout root in slot 0. The dirty flag follows one cycle: invalidateAll sets bit 0 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether any bit is
 * still set.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;

public class DialogRebootBindingImpl extends DialogRebootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // For example R.id.confirm gets slot 4, so bindings[4] becomes confirm; the size 5 given
        // to mapBindings covers slots 0 to 4.
        sViewsWithIds.put(R.id.exit_dialog, 1);
        sViewsWithIds.put(R.id.reboot_update, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public DialogRebootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRebootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (PressImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // This cast must match the layout's top element, which is a RelativeLayout here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Accepts any variable id, ignores the value and reports true.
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
