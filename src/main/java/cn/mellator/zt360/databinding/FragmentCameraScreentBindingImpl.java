/*
 * Connects an inflated camera-screen layout to its typed superclass. The static id table tells
 * mapBindings which slot of an eight-entry array each view fills, the private constructor casts
 * those slots into the superclass fields, and the root LinearLayoutCompat is kept privately. One
 * dirty-flag field drives the rebind cycle: invalidateAll marks it, requestRebind leads to
 * executeBindings, which clears it, and hasPendingBindings reads it in between. No variable or
 * observable field feeds any view, so executeBindings only resets the flag.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;

public class FragmentCameraScreentBindingImpl extends FragmentCameraScreentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot numbers 1 to 7. Slot 0 is left for the root, so
        // mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.camera_direction_view, 2);
        sViewsWithIds.put(R.id.view_type_view, 3);
        sViewsWithIds.put(R.id.camera_item_horizontal, 4);
        sViewsWithIds.put(R.id.camera_item_vertical, 5);
        sViewsWithIds.put(R.id.camera_item_scope, 6);
        sViewsWithIds.put(R.id.save, 7);
    }
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentCameraScreentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCameraScreentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slots 4, 6 and 5
        // appear out of sequence. A swapped index would cast the wrong view or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (cn.mellator.zt360.widget.CameraDirectionView) bindings[2]
            , (cn.mellator.zt360.widget.CameraItemView) bindings[4]
            , (cn.mellator.zt360.widget.CameraItemView) bindings[6]
            , (cn.mellator.zt360.widget.CameraItemView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (cn.mellator.zt360.widget.ViewTypeView) bindings[3]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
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
    public boolean setVariable(int variableId, Object variable) {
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
