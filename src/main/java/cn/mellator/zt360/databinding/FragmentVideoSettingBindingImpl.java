/*
 * Builds the video settings binding from a NestedScrollView root and seven child views found by
 * id. mapBindings fills an eight-slot array with the root in slot 0 and the ids in slots 1 to 7.
 * The private constructor reorders and casts them for the superclass. No variables exist, so a
 * rebind only clears the flag that invalidateAll set.
 */
package cn.mellator.zt360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.mellator.zt360.R;

public class FragmentVideoSettingBindingImpl extends FragmentVideoSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.stv_recorder, 1);
        sViewsWithIds.put(R.id.stv_watermark, 2);
        sViewsWithIds.put(R.id.sv_path, 3);
        sViewsWithIds.put(R.id.sv_time, 4);
        sViewsWithIds.put(R.id.sv_clarity, 5);
        sViewsWithIds.put(R.id.stv_smooth, 6);
        sViewsWithIds.put(R.id.sv_how_record, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentVideoSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVideoSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced in order: stvRecorder is slot 1, stvSmooth slot 6, stvWatermark slot 2, svClarity
        // slot 5, svHowRecord slot 7, svPath slot 3 and svTime slot 4. An index changed in the map
        // must change here as well.
        super(bindingComponent, root, 0
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[1]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[6]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[2]
            , (cn.mellator.zt360.widget.SingleView) bindings[5]
            , (cn.mellator.zt360.widget.SingleView) bindings[7]
            , (cn.mellator.zt360.widget.SingleView) bindings[3]
            , (cn.mellator.zt360.widget.SingleView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings is true right
        // after construction.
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
        // Every variable id is accepted and ignored, because the layout declares none.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bound expressions, resetting the flags under the lock is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
