/*
 * Connects the pay dialog, whose root is a ConstraintLayout, to eighteen typed view fields; the
 * layout has no bound expressions. The public constructor scans the tree once with mapBindings
 * into a 19-slot array. The private one hands the slots to the parent constructor in its parameter
 * order and schedules a first rebind. mDirtyFlags is the only mutable state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under this object's lock.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.module.shop.R;

public class DialogPayBindingImpl extends DialogPayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the bindings array, and slot 0 is the root. Ids 1 through
        // 18 plus the root give the count of 19 passed to mapBindings. Adding a view needs a new
        // slot here, a larger count and a matching argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.pay_qrcode_oversea_layout, 2);
        sViewsWithIds.put(R.id.pay_qrcode_oversea_bg, 3);
        sViewsWithIds.put(R.id.pay_qrcode_oversea_iv, 4);
        sViewsWithIds.put(R.id.progress_bar_oversea, 5);
        sViewsWithIds.put(R.id.pay_qrcode_mainland_layout, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.ll_price_parent, 8);
        sViewsWithIds.put(R.id.tv_origin_price, 9);
        sViewsWithIds.put(R.id.tv_current_price, 10);
        sViewsWithIds.put(R.id.tv_reduction, 11);
        sViewsWithIds.put(R.id.tv_scan, 12);
        sViewsWithIds.put(R.id.tv_pay_price, 13);
        sViewsWithIds.put(R.id.iv_wechat_pay, 14);
        sViewsWithIds.put(R.id.ll_wechat_parent, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
        sViewsWithIds.put(R.id.iv_ali_pay, 17);
        sViewsWithIds.put(R.id.ll_ali_parent, 18);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPayBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private DialogPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 17 (iv_ali_pay)
        // comes first and slot 1 (iv_close) second. Six slots share the AppCompatTextView type, so
        // a swapped index would still cast and quietly bind the wrong text view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root view, after which setRootTag ties this binding to root.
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
            // Any nonzero flag counts as pending, so this stays true from construction until
            // executeBindings has run.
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
        // The super call passed zero local fields, so no observable is ever registered here and no
        // change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, a rebind has no work beyond clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
