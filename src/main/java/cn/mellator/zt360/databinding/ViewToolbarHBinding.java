/*
 * Holds final references to the fourteen views of the view_toolbar_h layout: eight AngleViewButton
 * controls, four PressImageButton controls, a LogoView and the LinearLayoutCompat toolbarView.
 * Static helpers bind an existing view or inflate the layout. The bind helpers reach the library
 * bind with R.layout.view_toolbar_h, the inflate helpers reach inflateInternal, and each casts the
 * library's result to this type.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageButton;
import cn.mellator.zt360.widget.logo.LogoView;
import cn.mellator.zt360.widget.toolbar.AngleViewButton;

public abstract class ViewToolbarHBinding extends ViewDataBinding {
    @NonNull
    public final AngleViewButton bottomViewBtn;
    @NonNull
    public final AngleViewButton frontRearViewNormalFullscreen;
    @NonNull
    public final AngleViewButton leftViewBtn;
    @NonNull
    public final LogoView logoView;
    @NonNull
    public final AngleViewButton narrowViewBtn;
    @NonNull
    public final AngleViewButton rightViewBtn;
    @NonNull
    public final AngleViewButton rotateBtn;
    @NonNull
    public final PressImageButton settingBtn;
    @NonNull
    public final PressImageButton shopBtn;
    @NonNull
    public final PressImageButton takePhotoBtn;
    /**
     * Unlike the other fields, this is the layout's root view, taken from slot 0 of the mapped
     * array.
     */
    @NonNull
    public final LinearLayoutCompat toolbarView;
    @NonNull
    public final AngleViewButton topViewBtn;
    @NonNull
    public final PressImageButton twoD;
    @NonNull
    public final AngleViewButton twoDBtn;

    /**
     * Parameters mirror the field list one to one. The subclass must pass them in exactly this
     * order, because several share the AngleViewButton or PressImageButton type and a swap would
     * still compile.
     */
    public ViewToolbarHBinding(Object bindingComponent, View root, int localFieldCount
        , AngleViewButton bottomViewBtn
        , AngleViewButton frontRearViewNormalFullscreen
        , AngleViewButton leftViewBtn
        , LogoView logoView
        , AngleViewButton narrowViewBtn
        , AngleViewButton rightViewBtn
        , AngleViewButton rotateBtn
        , PressImageButton settingBtn
        , PressImageButton shopBtn
        , PressImageButton takePhotoBtn
        , LinearLayoutCompat toolbarView
        , AngleViewButton topViewBtn
        , PressImageButton twoD
        , AngleViewButton twoDBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bottomViewBtn = bottomViewBtn;
        this.frontRearViewNormalFullscreen = frontRearViewNormalFullscreen;
        this.leftViewBtn = leftViewBtn;
        this.logoView = logoView;
        this.narrowViewBtn = narrowViewBtn;
        this.rightViewBtn = rightViewBtn;
        this.rotateBtn = rotateBtn;
        this.settingBtn = settingBtn;
        this.shopBtn = shopBtn;
        this.takePhotoBtn = takePhotoBtn;
        this.toolbarView = toolbarView;
        this.topViewBtn = topViewBtn;
        this.twoD = twoD;
        this.twoDBtn = twoDBtn;
    }

    @NonNull
    public static ViewToolbarHBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Chains to the deprecated bind with a null component.
        return bind(view, null);
    }

    @NonNull
    public static ViewToolbarHBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Keeps the caller's parent and attach flag, supplying a null component to the
        // four-argument inflate.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ViewToolbarHBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Requests the binding the library associates with view_toolbar_h for this view and casts
        // it.
        return (ViewToolbarHBinding)bind(bindingComponent, view, R.layout.view_toolbar_h);
    }

    @NonNull
    public static ViewToolbarHBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // No parent is given, so the call chain ends with root null and attachToRoot false, and
        // the view stays unattached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ViewToolbarHBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return inflate(inflater, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ViewToolbarHBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The single point where the toolbar layout is inflated; inflateInternal also builds the
        // binding for the new view tree.
        return (ViewToolbarHBinding)inflateInternal(inflater, R.layout.view_toolbar_h, root, attachToRoot, bindingComponent);
    }
}
