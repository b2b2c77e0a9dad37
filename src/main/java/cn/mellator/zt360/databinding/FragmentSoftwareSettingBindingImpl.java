/*
 * Binds the software settings layout, whose root is a NestedScrollView, to nine child views found
 * by id. The public constructor calls the library's mapBindings, which walks the root view into a
 * ten-slot array. The private constructor casts those slots and hands them to the superclass. The
 * layout declares no variables or observed fields, so a rebind only clears the dirty flag that
 * invalidateAll set.
 */
package cn.mellator.zt360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.mellator.zt360.R;

public class FragmentSoftwareSettingBindingImpl extends FragmentSoftwareSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.check_update, 1);
        sViewsWithIds.put(R.id.pressImageView, 2);
        sViewsWithIds.put(R.id.stv_beta_version, 3);
        sViewsWithIds.put(R.id.about_software, 4);
        sViewsWithIds.put(R.id.pressImageView2, 5);
        sViewsWithIds.put(R.id.instruction_for_use, 6);
        sViewsWithIds.put(R.id.pressImageView3, 7);
        sViewsWithIds.put(R.id.clear_data, 8);
        sViewsWithIds.put(R.id.pressImageView5, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSoftwareSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to run before this object exists, so the array it builds is passed
        // straight on to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSoftwareSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order. The first
        // view passed is slot 4, the about_software id, and the last PressImageView is slot 9. If
        // a slot number in the map changes, the matching index here must change too.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[2]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[5]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[7]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[9]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's layout tag is cleared, then setRootTag stores this binding on the root so the
        // library can find it from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no bound expressions. The field's
                // starting value of all ones also counts as pending.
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
        // The layout has no variables, so the value is dropped and true comes back for any id.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind here. After it runs, hasPendingBindings
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
