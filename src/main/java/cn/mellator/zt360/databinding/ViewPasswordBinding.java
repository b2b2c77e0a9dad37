/*
 * Gives typed access to the tvPassword text view of the view_password layout, plus static entry
 * points that bind an existing view or inflate the layout into a binding of this type.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class ViewPasswordBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvPassword;

    /**
     * localFieldCount goes to ViewDataBinding for observable-field tracking; the subclass passes 0
     * because the layout observes nothing.
     */
    public ViewPasswordBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatTextView tvPassword
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvPassword = tvPassword;
    }

    @NonNull
    public static ViewPasswordBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Chains to the deprecated two-argument bind with a null component.
        return bind(view, null);
    }

    @NonNull
    public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewPasswordBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Casts the library result to this type; the layout id R.layout.view_password tells the
        // library which binding to build for the view.
        return (ViewPasswordBinding)bind(bindingComponent, view, R.layout.view_password);
    }

    @NonNull
    public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // With no parent, the chain reaches the four-argument form with attachToRoot false, so the
        // new view is left detached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewPasswordBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here; inflateInternal inflates R.layout.view_password and
        // returns the binding built for it.
        return (ViewPasswordBinding)inflateInternal(inflater, R.layout.view_password, root, attachToRoot, bindingComponent);
    }
}
