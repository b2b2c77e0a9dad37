/*
 * Creates the toolbar binding. mapBindings collects thirteen id-tagged views plus the root into a
 * fourteen-slot array, and the constructor hands all fourteen to the superclass, where the root
 * becomes toolbarView. With no variables or observables, the binding state is just a dirty flag
 * that invalidateAll sets and executeBindings clears.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageButton;
import cn.mellator.zt360.widget.logo.LogoView;
import cn.mellator.zt360.widget.toolbar.AngleViewButton;

public class ViewToolbarHBindingImpl extends ViewToolbarHBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 13 in put order, for example takePhotoBtn is 12 and settingBtn is
        // 13; slot 0 stays free for the root.
        sViewsWithIds.put(R.id.logo_view, 1);
        sViewsWithIds.put(R.id.twoD, 2);
        sViewsWithIds.put(R.id.rotateBtn, 3);
        sViewsWithIds.put(R.id.topViewBtn, 4);
        sViewsWithIds.put(R.id.bottomViewBtn, 5);
        sViewsWithIds.put(R.id.leftViewBtn, 6);
        sViewsWithIds.put(R.id.rightViewBtn, 7);
        sViewsWithIds.put(R.id.narrowViewBtn, 8);
        sViewsWithIds.put(R.id.front_rear_view_normal_fullscreen, 9);
        sViewsWithIds.put(R.id.twoDBtn, 10);
        sViewsWithIds.put(R.id.shopBtn, 11);
        sViewsWithIds.put(R.id.takePhotoBtn, 12);
        sViewsWithIds.put(R.id.settingBtn, 13);
    }

    private long mDirtyFlags = -1L;

    public ViewToolbarHBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots is the root at 0 plus the 13 ids, so settingBtn at index 13 is the last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewToolbarHBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the root at bindings[0] is passed as toolbarView, so the class keeps no separate
        // root field. The other slots are reordered to the superclass parameter list; for example,
        // bindings[5] comes first as bottomViewBtn.
        super(bindingComponent, root, 0
            , (AngleViewButton) bindings[5]
            , (AngleViewButton) bindings[9]
            , (AngleViewButton) bindings[6]
            , (LogoView) bindings[1]
            , (AngleViewButton) bindings[8]
            , (AngleViewButton) bindings[7]
            , (AngleViewButton) bindings[3]
            , (PressImageButton) bindings[13]
            , (PressImageButton) bindings[11]
            , (PressImageButton) bindings[12]
            , (LinearLayoutCompat) bindings[0]
            , (AngleViewButton) bindings[4]
            , (PressImageButton) bindings[2]
            , (AngleViewButton) bindings[10]
            );
        // Clears the root's tag through the toolbarView field, which the super call has already
        // assigned.
        this.toolbarView.setTag(null);
        setRootTag(root);
        // Must follow the field setup, since it marks the binding dirty and requests a rebind.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
