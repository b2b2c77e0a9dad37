/*
 * Holds typed references to the thirteen views of the view_classification layout, with no bound
 * variables, and offers static entry points that inflate that layout or attach to an existing one.
 * The subclass locates the views and hands them to the constructor, which stores each in a final
 * field. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_classification and casts the result to this type.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.user.view.PressTextView;
import cn.mellator.zt360.library.common.widget.LoadingView;
import cn.mellator.zt360.module.shop.R;

@SuppressWarnings("unchecked")
public abstract class ViewClassificationBinding extends ViewDataBinding {

    /**
     * These fields are assigned once in the constructor and are final, so the view references
     * cannot be swapped after binding.
     */
    @NonNull
    public final RelativeLayout classificationRl;
    @NonNull
    public final ImageView close;
    @NonNull
    public final LinearLayoutCompat emptyResource;
    @NonNull
    public final TextView loading;
    @NonNull
    public final ConstraintLayout loadingCl;
    @NonNull
    public final LoadingView loadingIcon;
    @NonNull
    public final ConstraintLayout netErrorCl;
    @NonNull
    public final TextView netNotOpen;
    @NonNull
    public final PressTextView openNetwork;
    /**
     * rvCarPlant and rvIndex are the layout's two RecyclerViews; this class only exposes them, and
     * any adapter or layout manager must be set by the caller.
     */
    @NonNull
    public final RecyclerView rvCarPlant;
    @NonNull
    public final RecyclerView rvIndex;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView wifiIcon;

    /**
     * Parameters follow the field order. The subclass supplies them from its binding slots, so the
     * order here and the slot order there must stay in step.
     */
    public ViewClassificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout classificationRl
        , ImageView close
        , LinearLayoutCompat emptyResource
        , TextView loading
        , ConstraintLayout loadingCl
        , LoadingView loadingIcon
        , ConstraintLayout netErrorCl
        , TextView netNotOpen
        , PressTextView openNetwork
        , RecyclerView rvCarPlant
        , RecyclerView rvIndex
        , TextView title
        , ImageView wifiIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classificationRl = classificationRl;
        this.close = close;
        this.emptyResource = emptyResource;
        this.loading = loading;
        this.loadingCl = loadingCl;
        this.loadingIcon = loadingIcon;
        this.netErrorCl = netErrorCl;
        this.netNotOpen = netNotOpen;
        this.openNetwork = openNetwork;
        this.rvCarPlant = rvCarPlant;
        this.rvIndex = rvIndex;
        this.title = title;
        this.wifiIcon = wifiIcon;
    }

    @NonNull
    public static ViewClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Forwards with a null binding component. As with LayoutInflater, attachToRoot true adds
        // the new views to root, and false only uses root for layout params.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ViewClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the returned root view is detached and has no layout params
        // from a parent.
        return inflate(inflater, null);
    }


    @NonNull
    @Deprecated
    public static ViewClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if view_classification resolves to a ViewClassificationBinding;
        // otherwise it throws ClassCastException.
        return (ViewClassificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_classification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ViewClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ViewClassificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_classification, null, false, bindingComponent);
    }

    public static ViewClassificationBinding bind(@NonNull View view) {
        final DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // view must be the root of an already inflated view_classification layout, and a null
        // component is passed on.
        return bind(view, null);

    }

    @Deprecated
    public static ViewClassificationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewClassificationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.view_classification);
    }

}
