/*
 * Declares typed references to five views of the view_single layout: the title container, the
 * title and hint texts, a PressImageView and a RecyclerView. Static bind and inflate helpers
 * produce this binding. Every helper funnels into either the library bind with
 * R.layout.view_single or inflateInternal, then casts the result back to this type.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;

public abstract class ViewSingleBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final PressImageView icMore;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final AppCompatTextView tvHint;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Fields are assigned once here from the views the subclass mapped, and they are final, so a
     * binding always refers to the views of the one tree it was built from.
     */
    public ViewSingleBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout clTitle
        , PressImageView icMore
        , RecyclerView rv
        , AppCompatTextView tvHint
        , AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clTitle = clTitle;
        this.icMore = icMore;
        this.rv = rv;
        this.tvHint = tvHint;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewSingleBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Chains to the deprecated two-argument bind with a null component.
        return bind(view, null);
    }

    @NonNull
    public static ViewSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewSingleBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Asks the library for the view_single binding of this view, then casts it to this type.
        return (ViewSingleBinding)bind(bindingComponent, view, R.layout.view_single);
    }

    @NonNull
    public static ViewSingleBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewSingleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the inflated root detached from any
        // ViewGroup.
        return inflate(inflater, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewSingleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates view_single under the optional root and returns the binding
        // built for that layout.
        return (ViewSingleBinding)inflateInternal(inflater, R.layout.view_single, root, attachToRoot, bindingComponent);
    }
}
