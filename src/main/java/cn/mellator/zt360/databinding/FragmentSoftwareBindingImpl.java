/*
 * Connects an inflated scroll-view layout to its typed superclass. Ten view ids map to slots 1 to
 * 10 of an eleven-entry array filled by mapBindings, the private constructor casts each slot into
 * the matching superclass field, and the root ScrollView in slot 0 is kept privately. One
 * dirty-flag word is shared by invalidateAll, hasPendingBindings and executeBindings. The
 * constructor ends with invalidateAll so a first rebind is requested, and that rebind just clears
 * the flag since nothing is bound to data.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;

public class FragmentSoftwareBindingImpl extends FragmentSoftwareBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_app_360safety, 1);
        sViewsWithIds.put(R.id.app_name_tv, 2);
        sViewsWithIds.put(R.id.check_update, 3);
        sViewsWithIds.put(R.id.app_360safety_version, 4);
        sViewsWithIds.put(R.id.app_company, 5);
        sViewsWithIds.put(R.id.software_func_rv, 6);
        sViewsWithIds.put(R.id.system_version, 7);
        sViewsWithIds.put(R.id.system_language, 8);
        sViewsWithIds.put(R.id.id_360, 9);
        sViewsWithIds.put(R.id.cid, 10);
    }
    private final android.widget.ScrollView mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentSoftwareBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSoftwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not the slot numbers. For example,
        // R.id.check_update maps to slot 3, and bindings[3] is passed fourth, as the PressTextView
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (cn.mellator.user.view.PressTextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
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
