/*
 * Fills ActivityRecordBinding's fields from an inflated activity_record tree. mapBindings puts the
 * root at slot 0 and the eleven id-keyed views at slots 1 to 11 of a 12-slot array. The private
 * constructor casts each slot into the parent constructor, registers the binding on the root and
 * requests a first rebind. The root is passed up as the rootView field, so no separate root field
 * is kept.
 */
package cn.mellator.zt360.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;

public class ActivityRecordBindingImpl extends ActivityRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recordDurationRL, 1);
        sViewsWithIds.put(R.id.recordDurationTV, 2);
        sViewsWithIds.put(R.id.red_point, 3);
        sViewsWithIds.put(R.id.previewContent, 4);
        sViewsWithIds.put(R.id.toolbar_view, 5);
        sViewsWithIds.put(R.id.zt_float_menu, 6);
        sViewsWithIds.put(R.id.testTV, 7);
        // Example: logging is found at slot 8, cast to TextView and passed as the logging
        // argument.
        sViewsWithIds.put(R.id.logging, 8);
        sViewsWithIds.put(R.id.fragment_camera_screen, 9);
        sViewsWithIds.put(R.id.fragment_top_view, 10);
        sViewsWithIds.put(R.id.camera_sign_view, 11);
    }

    public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] goes in as rootView; every other slot is cast to the view class of its
        // parameter.
        super(bindingComponent, root, 0
            , (cn.mellator.zt360.widget.CameraSignView) bindings[11]
            , (cn.mellator.zt360.widget.MyFrameLayout) bindings[9]
            , (cn.mellator.zt360.widget.MyFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (cn.mellator.zt360.ui.view.RootView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (cn.mellator.zt360.widget.toolbar.ToolbarView) bindings[5]
            , (cn.mellator.zt360.widget.floatmenu.ZTFloatMenu) bindings[6]
            );
        // Works on the inherited rootView field, which the super call has just set.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables are tracked.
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
        // With a local field count of 0, nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
