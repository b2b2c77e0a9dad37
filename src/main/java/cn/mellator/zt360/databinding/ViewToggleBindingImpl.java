/*
 * Constructs the toggle layout's binding by mapping three ids from the inflated tree into a
 * four-slot array, passing those views to the superclass and keeping the RelativeLayout root. The
 * pending flag is the only binding state; invalidateAll sets it and executeBindings clears it.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;

public class ViewToggleBindingImpl extends ViewToggleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is left for the root, so the three ids take slots 1 to 3 in put order.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tip_icon, 2);
        sViewsWithIds.put(R.id.tb, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ViewToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, so bindings[3], registered from
        // R.id.tb, goes first and bindings[1] goes last.
        super(bindingComponent, root, 0
            , (ToggleButton) bindings[3]
            , (ImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind only after the fields and the root tag are in place.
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
