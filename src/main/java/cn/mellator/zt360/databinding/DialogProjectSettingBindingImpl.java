/*
 * Fills the views declared in DialogProjectSettingBinding from an inflated dialog_project_setting
 * tree and keeps the dirty-flag bookkeeping ViewDataBinding expects. A static table gives each
 * view id a slot; the public constructor has mapBindings walk the tree into a 14-slot array, and
 * the private constructor casts the slots into the superclass parameters. This binding stores no
 * variables and watches no fields, so executeBindings only clears the flag that invalidateAll set.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;
import cn.mellator.zt360.widget.SingleView;

public class DialogProjectSettingBindingImpl extends DialogProjectSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_layout, 1);
        sViewsWithIds.put(R.id.rl_dismiss, 2);
        sViewsWithIds.put(R.id.project_setting_title, 3);
        sViewsWithIds.put(R.id.panorama_calibration, 4);
        sViewsWithIds.put(R.id.camera_screen, 5);
        sViewsWithIds.put(R.id.view_range, 6);
        sViewsWithIds.put(R.id.top_view_display, 7);
        sViewsWithIds.put(R.id.display_mode, 8);
        sViewsWithIds.put(R.id.parameter_uploading, 9);
        sViewsWithIds.put(R.id.parameter_download, 10);
        sViewsWithIds.put(R.id.parameter_export, 11);
        sViewsWithIds.put(R.id.parameter_import, 12);
        sViewsWithIds.put(R.id.loading_layout, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogProjectSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the highest slot, 13, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogProjectSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (SingleView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[13]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[6]
            );
        // mapBindings puts the root at bindings[0]; its plain tag is cleared and setRootTag
        // records this binding on the root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock shared with hasPendingBindings and executeBindings; requestRebind
        // is called only after the lock is released.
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
        // Accepts any id and value, stores nothing and reports true.
        return true;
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
