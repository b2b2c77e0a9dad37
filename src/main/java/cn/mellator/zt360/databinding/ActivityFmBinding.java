/*
 * Typed binding for the activity_fm layout. It holds final references to thirteen views with ids:
 * two ConstraintLayout bars, two back images and a title, six LinearLayoutCompat rows named for
 * edit, cancel, delete, lock, unlock and select-all, a checkbox, and a RecyclerView. The static
 * bind and inflate methods pass this layout id to the ViewDataBinding helpers and cast the result
 * to this type. The fields are set once, in the constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;

/**
 * 电台界面的布局绑定
 */
public abstract class ActivityFmBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView backTitle;

    @NonNull
    public final AppCompatCheckBox cbAllSelected;

    @NonNull
    public final ConstraintLayout constraintLayoutBack;

    @NonNull
    public final ConstraintLayout constraintLayoutEdit;

    @NonNull
    public final AppCompatImageView ivBack;

    /**
     * ivBack2 is the project's PressImageView, while ivBack is a plain AppCompatImageView, so the
     * two need different handling.
     */
    @NonNull
    public final PressImageView ivBack2;

    @NonNull
    public final LinearLayoutCompat llAllSelect;

    @NonNull
    public final LinearLayoutCompat llCancel;

    @NonNull
    public final LinearLayoutCompat llDelete;

    @NonNull
    public final LinearLayoutCompat llEdit;

    @NonNull
    public final LinearLayoutCompat llLock;

    @NonNull
    public final LinearLayoutCompat llUnlock;

    @NonNull
    public final RecyclerView rvContent;

    /**
     * View arguments arrive in field order, which is alphabetical, not in the slot order the
     * subclass uses. A caller must therefore pass each slot in this parameter order, or a view
     * lands in the wrong field.
     */
    public ActivityFmBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView backTitle, AppCompatCheckBox cbAllSelected, ConstraintLayout constraintLayoutBack, ConstraintLayout constraintLayoutEdit, AppCompatImageView ivBack, PressImageView ivBack2, LinearLayoutCompat llAllSelect, LinearLayoutCompat llCancel, LinearLayoutCompat llDelete, LinearLayoutCompat llEdit, LinearLayoutCompat llLock, LinearLayoutCompat llUnlock, RecyclerView rvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backTitle = backTitle;
        this.cbAllSelected = cbAllSelected;
        this.constraintLayoutBack = constraintLayoutBack;
        this.constraintLayoutEdit = constraintLayoutEdit;
        this.ivBack = ivBack;
        this.ivBack2 = ivBack2;
        this.llAllSelect = llAllSelect;
        this.llCancel = llCancel;
        this.llDelete = llDelete;
        this.llEdit = llEdit;
        this.llLock = llLock;
        this.llUnlock = llUnlock;
        this.rvContent = rvContent;
    }

    public static ActivityFmBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards a null component. The cast in the overload assumes view is the root of an
        // activity_fm layout.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityFmBinding bind(@NonNull View view, Object component) {
        return (ActivityFmBinding)bind(component, view, R.layout.activity_fm);
    }

    @NonNull
    public static ActivityFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityFmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.activity_fm under root and adds it there only when
        // attachToRoot is true.
        return (ActivityFmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fm, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFmBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityFmBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller gets a detached view and
        // must attach it itself.
        return (ActivityFmBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_fm, null, false, component);
    }
}
