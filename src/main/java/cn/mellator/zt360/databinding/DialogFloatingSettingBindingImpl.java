/*
 * Finds the dialog_floating_setting views by id and its root ConstraintLayout, then passes them to
 * the abstract base. mapBindings fills a five-slot array whose slot numbers come from
 * sViewsWithIds, and the private constructor casts each slot into the base constructor's parameter
 * order. That parameter order differs from slot order. The layout has no variables or observed
 * fields, so binding only clears a dirty flag that tracks whether a first pass is pending.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;

public class DialogFloatingSettingBindingImpl extends DialogFloatingSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the bindings indices in the private constructor:
        // iv_close is slot 1 but goes to the base as its second view argument.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.floating_title, 2);
        sViewsWithIds.put(R.id.stv_floating_window_switch, 3);
        sViewsWithIds.put(R.id.pic_in_pic_cl, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogFloatingSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root at 0 plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogFloatingSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, floatingTitle comes from bindings[2] because floating_title was mapped to
        // 2, even though it is the first view argument.
        super(bindingComponent, root, 0
            , (cn.mellator.user.view.PressTextView) bindings[2]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind only after all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because nothing else is bound.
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
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
