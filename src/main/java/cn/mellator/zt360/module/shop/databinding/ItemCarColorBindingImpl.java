/*
 * Connects a CarColorUIStatus to an item layout that is mapped into three views: the image view at
 * index 1 gets the bean's colour image URL, and the view at index 2 is only held in a parent
 * field. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, and passes the URL to
 * the image only when a bit is set.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.module.shop.BR;
import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.status.CarColorUIStatus;
import cn.mellator.zt360.module.shop.helper.ExtensionHelper;

public class ItemCarColorBindingImpl extends ItemCarColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mapBindings places the view with this id at index 2, and the constructor reads it back
        // from bindings[2].
        sViewsWithIds.put(R.id.iv_selected, 2);
    }

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; every read and write happens
     * inside synchronized (this).
     */
    private long mDirtyFlags;

    private ItemCarColorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        this.ivCarColor.setTag(null);
        this.llRoot.setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.getBinding or bind on
        // that view finds it.
        setRootTag(root);
        // Replaces the all-bits start value with 0x2 and requests a rebind, so the first
        // executeBindings runs the image load even before any view model is set, with a null URL.
        invalidateAll();
    }

    public ItemCarColorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CarColorUIStatus) variable);
        } else {
            // Any other variable id is left unhandled and reported with false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CarColorUIStatus ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The bit is ORed in, so a pending 0x2 from invalidateAll survives and one rebind
            // serves both.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setViewModel arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String ViewModelColorImgUrl = null;
        cn.mellator.zt360.module.shop.bean.status.CarColorUIStatus ViewModel = this.mViewModel;

        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // URL is read; with flags 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                ViewModelColorImgUrl = ViewModel.getColorImgUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL is null when no view model is set, and it is passed to
            // ExtensionHelper.loadRound as is.
            ExtensionHelper.loadRound(this.ivCarColor, ViewModelColorImgUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so no field change ever triggers a rebind here.
        return false;
    }

}
