/*
 * Finds the thirteen named views of view_classification through their resource ids, plus the root
 * ConstraintLayout, and passes them up for the typed fields. With no variables and no observed
 * fields, the rebind cycle only sets and clears a single dirty bit, so no view is ever written
 * from data here. The constructor invalidates the binding so it starts with a pending rebind,
 * which executeBindings consumes by zeroing the flags.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.user.view.PressTextView;
import cn.mellator.zt360.library.common.widget.LoadingView;
import cn.mellator.zt360.module.shop.R;

public class ViewClassificationBindingImpl extends ViewClassificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, from 1 to 13. Slot 0 is left for the root
        // ConstraintLayout, which is located as the layout root rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classification_rl, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rv_car_plant, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.rv_index, 5);
        sViewsWithIds.put(R.id.empty_resource, 6);
        sViewsWithIds.put(R.id.net_error_cl, 7);
        sViewsWithIds.put(R.id.wifi_icon, 8);
        sViewsWithIds.put(R.id.net_not_open, 9);
        sViewsWithIds.put(R.id.open_network, 10);
        sViewsWithIds.put(R.id.loading_cl, 11);
        sViewsWithIds.put(R.id.loading_icon, 12);
        sViewsWithIds.put(R.id.loading, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Only bit 0x1 exists, for a full refresh. Starting at all ones keeps hasPendingBindings true
     * until invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewClassificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots is 13 id-mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewClassificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: for example, close comes from slot
        // 4, loading from slot 13 and wifiIcon from slot 8.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayoutCompat) bindings[6]
            , (TextView) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (LoadingView) bindings[12]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[9]
            , (PressTextView) bindings[10]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the other views were found by id rather than by tag.
        // setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so there is no field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a rebind only resets the flag, and hasPendingBindings is false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
