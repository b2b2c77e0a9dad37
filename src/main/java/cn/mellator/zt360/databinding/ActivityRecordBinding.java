/*
 * Holds final references to the twelve views of the activity_record layout, one of them the
 * layout's RootView root. It offers static ways to get a binding for the layout. The inflate
 * overloads narrow to forms that call ViewDataBinding.inflateInternal with
 * R.layout.activity_record. bind(view) narrows to bind(view, component), which hands an existing
 * tree to ViewDataBinding.bind. ActivityRecordBindingImpl supplies the views through the
 * constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.view.RootView;
import cn.mellator.zt360.widget.CameraSignView;
import cn.mellator.zt360.widget.MyFrameLayout;
import cn.mellator.zt360.widget.floatmenu.ZTFloatMenu;
import cn.mellator.zt360.widget.toolbar.ToolbarView;

public abstract class ActivityRecordBinding extends ViewDataBinding {
    @NonNull
    public final CameraSignView cameraSignView;
    @NonNull
    public final MyFrameLayout fragmentCameraScreen;
    @NonNull
    public final MyFrameLayout fragmentTopView;
    @NonNull
    public final TextView logging;
    @NonNull
    public final FrameLayout previewContent;
    @NonNull
    public final RelativeLayout recordDurationRL;
    @NonNull
    public final TextView recordDurationTV;
    @NonNull
    public final ImageView redPoint;
    /**
     * Unlike the other fields, this is the layout's root itself (slot 0 in
     * ActivityRecordBindingImpl), not a child found by id.
     */
    @NonNull
    public final RootView rootView;
    @NonNull
    public final TextView testTV;
    @NonNull
    public final ToolbarView toolbarView;
    @NonNull
    public final ZTFloatMenu ztFloatMenu;
    /**
     * Views arrive positionally in field-name order. With two MyFrameLayouts and three TextViews
     * among them, same-typed arguments swapped by mistake would compile unnoticed.
     */
    public ActivityRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraSignView cameraSignView, MyFrameLayout fragmentCameraScreen,
        MyFrameLayout fragmentTopView, TextView logging, FrameLayout previewContent,
        RelativeLayout recordDurationRL, TextView recordDurationTV, ImageView redPoint,
        RootView rootView, TextView testTV, ToolbarView toolbarView, ZTFloatMenu ztFloatMenu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraSignView = cameraSignView;
        this.fragmentCameraScreen = fragmentCameraScreen;
        this.fragmentTopView = fragmentTopView;
        this.logging = logging;
        this.previewContent = previewContent;
        this.recordDurationRL = recordDurationRL;
        this.recordDurationTV = recordDurationTV;
        this.redPoint = redPoint;
        this.rootView = rootView;
        this.testTV = testTV;
        this.toolbarView = toolbarView;
        this.ztFloatMenu = ztFloatMenu;
    }
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the record layout id; the generic result of inflateInternal is inferred as
        // ActivityRecordBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, null, false, component);
    }
    /**
     * Binds a view tree that was already inflated, with a null component.
     */
    public static ActivityRecordBinding bind(@NonNull View view) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ActivityRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from activity_record.
        return (ActivityRecordBinding)bind(component, view, R.layout.activity_record);
    }
}
