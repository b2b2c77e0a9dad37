/*
 * Connects the download-check dialog, a RelativeLayout root with three TextViews, to its typed
 * fields; the layout has no bound expressions. The public constructor runs mapBindings once over
 * the tree. The private one passes the found views up in the parent constructor's parameter order
 * and schedules a first rebind. That rebind only clears mDirtyFlags under this object's lock.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.module.shop.R;

public class DialogDownloadCheckBindingImpl extends DialogDownloadCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indices in the bindings array, with slot 0 reserved for the root, which
        // gives the size 4 used below.
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.cancel_dialog_format, 2);
        sViewsWithIds.put(R.id.confirm_dialog_format, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogDownloadCheckBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDownloadCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (cancel_dialog_format) fills cancelDialogFormat, slot 3 fills confirmDialogFormat
        // and slot 1 fills content. Because all three are TextViews, a swapped index would not
        // raise a cast error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones starting flag becomes 1 and a
        // rebind is requested.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
