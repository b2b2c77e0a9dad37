/*
 * Exposes the toggle button, tip icon and title text of the view_toggle layout as final fields.
 * Static bind and inflate methods resolve R.layout.view_toggle through the data binding library
 * and cast the result to this type.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class ViewToggleBinding extends ViewDataBinding {
    @NonNull
    public final ToggleButton tb;
    @NonNull
    public final ImageView tipIcon;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the three views the subclass located; the base constructor first receives the
     * component, the root and the observed-field count.
     */
    public ViewToggleBinding(Object bindingComponent, View root, int localFieldCount
        , ToggleButton tb
        , ImageView tipIcon
        , AppCompatTextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tb = tb;
        this.tipIcon = tipIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewToggleBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Chains to the two-argument bind with a null component, which passes it to the library
        // bind for view_toggle.
        return bind(view, null);
    }

    @NonNull
    public static ViewToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the caller's parent and attach choice straight through, with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewToggleBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        return (ViewToggleBinding)bind(bindingComponent, view, R.layout.view_toggle);
    }

    @NonNull
    public static ViewToggleBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent: the chain ends in inflateInternal with root null and
        // attachToRoot false.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewToggleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewToggleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflate paths meet here; it inflates view_toggle and casts the returned binding.
        return (ViewToggleBinding)inflateInternal(inflater, R.layout.view_toggle, root, attachToRoot, bindingComponent);
    }
}
