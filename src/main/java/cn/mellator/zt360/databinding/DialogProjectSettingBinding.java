/*
 * Holds typed references to the views of the dialog_project_setting layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_project_setting and casts the result to this type, so callers reach every view
 * without findViewById. The fields are filled once, in the constructor, from views a subclass such
 * as DialogProjectSettingBindingImpl supplies, and never change afterwards.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.widget.SingleView;

public abstract class DialogProjectSettingBinding extends ViewDataBinding {

    /**
     * Each public field is final and set only in the constructor; its type must match the view
     * declared in the layout, because the subclass casts array slots to these types before passing
     * them in.
     */
    public final ConstraintLayout cameraScreen;

    public final SingleView displayMode;

    public final ConstraintLayout headLayout;

    public final FrameLayout loadingLayout;

    public final ConstraintLayout panoramaCalibration;

    public final ConstraintLayout parameterDownload;

    public final ConstraintLayout parameterExport;

    public final ConstraintLayout parameterImport;

    public final ConstraintLayout parameterUploading;

    public final AppCompatTextView projectSettingTitle;

    public final RelativeLayout rlDismiss;

    public final ConstraintLayout topViewDisplay;

    public final ConstraintLayout viewRange;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores the
     * thirteen views in parameter order; a subclass must hand them over in exactly this order,
     * because the many ConstraintLayout parameters share one type and a swap would still compile.
     */
    public DialogProjectSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cameraScreen, SingleView displayMode,
        ConstraintLayout headLayout, FrameLayout loadingLayout,
        ConstraintLayout panoramaCalibration, ConstraintLayout parameterDownload,
        ConstraintLayout parameterExport, ConstraintLayout parameterImport,
        ConstraintLayout parameterUploading, AppCompatTextView projectSettingTitle,
        RelativeLayout rlDismiss, ConstraintLayout topViewDisplay, ConstraintLayout viewRange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraScreen = cameraScreen;
        this.displayMode = displayMode;
        this.headLayout = headLayout;
        this.loadingLayout = loadingLayout;
        this.panoramaCalibration = panoramaCalibration;
        this.parameterDownload = parameterDownload;
        this.parameterExport = parameterExport;
        this.parameterImport = parameterImport;
        this.parameterUploading = parameterUploading;
        this.projectSettingTitle = projectSettingTitle;
        this.rlDismiss = rlDismiss;
        this.topViewDisplay = topViewDisplay;
        this.viewRange = viewRange;
    }

    /**
     * Inflates the layout under root, attaching only when attachToRoot is true, by delegating to
     * the four-argument overload with a null component.
     */
    @NonNull
    public static DialogProjectSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast throws ClassCastException if the binding produced for dialog_project_setting is not
     * a DialogProjectSettingBinding.
     */
    @NonNull
    @Deprecated
    public static DialogProjectSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogProjectSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_project_setting, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root view itself.
     */
    @NonNull
    public static DialogProjectSettingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static DialogProjectSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogProjectSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_project_setting, null, false, component);
    }

    /**
     * Wraps a view already inflated from dialog_project_setting, using a null component.
     */
    @NonNull
    public static DialogProjectSettingBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static DialogProjectSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogProjectSettingBinding) ViewDataBinding.bind(component, view, R.layout.dialog_project_setting);
    }
}
