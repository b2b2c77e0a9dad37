/*
 * Concrete binding for activity_camera_test. One mapBindings walk collects the root and the two
 * views with ids into an array, and the constructor hands those slots to the parent's fields. A
 * dirty flag records whether a rebind is pending. The layout declares no variables, so
 * invalidating and rebinding only set and clear that flag.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;

public class ActivityCameraTestBindingImpl extends ActivityCameraTestBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are array slots. Slot 0 is kept for the root, so ids start
        // at 1 and mapBindings is given a size of 3.
        sViewsWithIds.put(R.id.start_test, 1);
        sViewsWithIds.put(R.id.test_result, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityCameraTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCameraTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed field count. bindings[1] goes to the start_test button and
        // bindings[2] to the test_result text view, in the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on the root, so the binding
        // can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, replacing the all-ones initial value, and requests a rebind.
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
        // The layout has no variables, so the value is ignored and every variableId is reported as
        // set.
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
            // There is nothing to bind, so this pass only clears the flag, and hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
