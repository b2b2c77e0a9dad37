/*
 * Builds the concrete binding for dialog_adjustment by having mapBindings scan the root into a
 * twelve-slot array. Slot 0 is the root ConstraintLayout, and slots 1 to 11 are the views whose
 * ids appear in sViewsWithIds. The constructor casts each slot to its widget type, passes the
 * views to the parent in field order, clears the root's plain tag, registers this binding on the
 * root and marks it dirty. With no variables and no observed fields, the remaining methods only
 * manage one pending-rebind bit.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;

public class DialogAdjustmentBindingImpl extends DialogAdjustmentBinding  {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run from 1 to 11 and must stay below the 12 passed to mapBindings; adding a
     * view id needs both a new slot here and a larger count.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.stv_brightness_adjustment_switch, 2);
        sViewsWithIds.put(R.id.seek_bar_brightness, 3);
        sViewsWithIds.put(R.id.tv_brightness, 4);
        sViewsWithIds.put(R.id.seek_bar_contrast, 5);
        sViewsWithIds.put(R.id.tv_contrast, 6);
        sViewsWithIds.put(R.id.seek_bar_saturation, 7);
        sViewsWithIds.put(R.id.tv_saturation, 8);
        sViewsWithIds.put(R.id.ll_sharpness, 9);
        sViewsWithIds.put(R.id.seek_bar_sharpness, 10);
        sViewsWithIds.put(R.id.tv_sharpness, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogAdjustmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogAdjustmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the parameter list; for example slot 9
        // (ll_sharpness) goes second and slot 10 (seek_bar_sharpness) goes sixth.
        super(bindingComponent, root, 0
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[10]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so lookups starting from that view reach this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so scheduling a rebind does not hold this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; from invalidateAll until the next executeBindings the
            // value is 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            // With nothing to bind, a pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
