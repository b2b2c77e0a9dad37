/*
 * Fills the typed license-plate binding from an inflated layout. mapBindings places each view
 * listed in the static id table into a 20-entry array, and the private constructor casts every
 * slot into the superclass fields. The root ConstraintLayout in slot 0 becomes the public
 * plateContainer field rather than a private one. A single dirty-flag word tracks pending work:
 * the constructor ends with invalidateAll, which sets it and requests a rebind, and
 * executeBindings clears it without touching any view because no variable or observable is bound.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;

public class FragmentLicensePlateBindingImpl extends FragmentLicensePlateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen ids map to slots 1 to 19, and mapBindings gets 20 slots because slot 0 holds
        // the root. For example, R.id.wheel_view_province_color maps to 19, and the constructor
        // passes bindings[19] as the wheelViewProvinceColor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.s_tv_title, 2);
        sViewsWithIds.put(R.id.tv_province, 3);
        sViewsWithIds.put(R.id.iv_province_down, 4);
        sViewsWithIds.put(R.id.tv_province_letter, 5);
        sViewsWithIds.put(R.id.iv_province_letter_down, 6);
        sViewsWithIds.put(R.id.view_color, 7);
        sViewsWithIds.put(R.id.s_iv_color_more, 8);
        sViewsWithIds.put(R.id.layer_province, 9);
        sViewsWithIds.put(R.id.vciv_code, 10);
        sViewsWithIds.put(R.id.iv_delete, 11);
        sViewsWithIds.put(R.id.btn_save, 12);
        sViewsWithIds.put(R.id.constraint_province, 13);
        sViewsWithIds.put(R.id.tv_cancel, 14);
        sViewsWithIds.put(R.id.tv_done, 15);
        sViewsWithIds.put(R.id.view_1, 16);
        sViewsWithIds.put(R.id.wheel_view_province, 17);
        sViewsWithIds.put(R.id.wheel_view_province_letter, 18);
        sViewsWithIds.put(R.id.wheel_view_province_color, 19);
    }

    /**
     * Starts with every bit set. invalidateAll narrows it to 0x1L, executeBindings resets it to 0,
     * and hasPendingBindings reports true for any nonzero value.
     */
    private long mDirtyFlags = -1L;
    public FragmentLicensePlateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLicensePlateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass parameter order, so 19 comes before 18; keep each index
        // paired with its id table entry when editing.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (cn.mellator.zt360.library.common.widget.PressImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.helper.widget.Layer) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (cn.mellator.zt360.library.common.widget.inputview.VerificationCodeInputView) bindings[10]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[7]
            , (com.contrarywind.view.WheelView) bindings[17]
            , (com.contrarywind.view.WheelView) bindings[19]
            , (com.contrarywind.view.WheelView) bindings[18]
            );
        // Clearing the root's tag and then storing this binding with setRootTag lets the root view
        // be traced back to this binding.
        this.plateContainer.setTag(null);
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
