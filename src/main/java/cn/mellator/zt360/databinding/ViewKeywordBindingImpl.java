/*
 * Binds the keyword layout. The constructor finds the four PasswordView slots, the ten KeyView
 * keys and the delete FrameLayout in one pass over the inflated tree, then hands them to the
 * superclass as typed fields. The layout declares no variables or expressions, so the dirty-flag
 * methods only track whether a rebind is pending, and executeBindings just clears that state.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;
import cn.mellator.zt360.widget.keyword.KeyView;
import cn.mellator.zt360.widget.keyword.PasswordView;

public class ViewKeywordBindingImpl extends ViewKeywordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so the ids take slots 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pv_1, 1);
        sViewsWithIds.put(R.id.pv_2, 2);
        sViewsWithIds.put(R.id.pv_3, 3);
        sViewsWithIds.put(R.id.pv_4, 4);
        sViewsWithIds.put(R.id.kv_1, 5);
        sViewsWithIds.put(R.id.kv_2, 6);
        sViewsWithIds.put(R.id.kv_3, 7);
        sViewsWithIds.put(R.id.kv_4, 8);
        sViewsWithIds.put(R.id.kv_5, 9);
        sViewsWithIds.put(R.id.kv_6, 10);
        sViewsWithIds.put(R.id.kv_7, 11);
        sViewsWithIds.put(R.id.kv_8, 12);
        sViewsWithIds.put(R.id.kv_9, 13);
        sViewsWithIds.put(R.id.kv_0, 14);
        sViewsWithIds.put(R.id.tv_delete, 15);
    }

    @NonNull
    private final LinearLayoutCompat mboundView0;

    private long mDirtyFlags = -1L;

    public ViewKeywordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slot 0 for the root plus the 15 mapped ids, so the highest index, 15 for
        // tv_delete, has a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewKeywordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[14], filled
        // from R.id.kv_0, comes first, and the four PasswordViews at slots 1 to 4 come after the
        // keys.
        super(bindingComponent, root, 0
            , (KeyView) bindings[14]
            , (KeyView) bindings[5]
            , (KeyView) bindings[6]
            , (KeyView) bindings[7]
            , (KeyView) bindings[8]
            , (KeyView) bindings[9]
            , (KeyView) bindings[10]
            , (KeyView) bindings[11]
            , (KeyView) bindings[12]
            , (KeyView) bindings[13]
            , (PasswordView) bindings[1]
            , (PasswordView) bindings[2]
            , (PasswordView) bindings[3]
            , (PasswordView) bindings[4]
            , (FrameLayout) bindings[15]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the root's tag once the bindings are mapped; setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the pending flag is set and a rebind is requested only after every field is
        // assigned.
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
