/*
 * Builds the toolbar binding by scanning the inflated tree once for the layout's views and passing
 * them to ViewToolbarVBinding. No expressions are applied to views, so the update cycle only
 * tracks a dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;

public class ViewToolbarVBindingImpl extends ViewToolbarVBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root
        // container, which is why the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_view, 1);
        sViewsWithIds.put(R.id.rotateBtn, 2);
        sViewsWithIds.put(R.id.topViewBtn, 3);
        sViewsWithIds.put(R.id.bottomViewBtn, 4);
        sViewsWithIds.put(R.id.leftViewBtn, 5);
        sViewsWithIds.put(R.id.rightViewBtn, 6);
        sViewsWithIds.put(R.id.narrowViewBtn, 7);
        sViewsWithIds.put(R.id.shopBtn, 8);
        sViewsWithIds.put(R.id.takePhotoBtn, 9);
        sViewsWithIds.put(R.id.twoDBtn, 10);
        sViewsWithIds.put(R.id.settingBtn, 11);
    }

    public ViewToolbarVBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots: the root in slot 0 and the eleven views with ids in slots 1
        // to 11, as set in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewToolbarVBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: bottomViewBtn, the
        // first view argument, comes from slot 4 and toolbarView from slot 0.
        super(bindingComponent, root, 0
            , (cn.mellator.zt360.widget.toolbar.AngleViewButton) bindings[4]
            , (cn.mellator.zt360.widget.toolbar.AngleViewButton) bindings[5]
            , (cn.mellator.zt360.widget.logo.LogoView) bindings[1]
            , (cn.mellator.zt360.widget.toolbar.AngleViewButton) bindings[7]
            , (cn.mellator.zt360.widget.toolbar.AngleViewButton) bindings[6]
            , (cn.mellator.zt360.widget.toolbar.AngleViewButton) bindings[2]
            , (cn.mellator.zt360.library.common.widget.PressImageButton) bindings[11]
            , (cn.mellator.zt360.library.common.widget.PressImageButton) bindings[8]
            , (cn.mellator.zt360.library.common.widget.PressImageButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.mellator.zt360.widget.toolbar.AngleViewButton) bindings[3]
            , (cn.mellator.zt360.widget.toolbar.AngleViewButton) bindings[10]
            );
        this.toolbarView.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // mDirtyFlags starts with all bits set; this narrows it to 1, which
                // hasPendingBindings still reports as pending.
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
        // With a local field count of 0 no fields are observed, so a field change never causes a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push into any view, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
