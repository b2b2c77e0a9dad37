/*
 * Typed binding for the activity_camera_test layout, holding final references to its start button
 * and result text view. The static bind and inflate methods pass this layout id to the
 * ViewDataBinding library helpers and cast the result to this type. A subclass that maps the
 * layout's views sets both fields once, through the constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

/**
 * 摄像头测试界面
 */
public abstract class ActivityCameraTestBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton startTest;

    @NonNull
    public final TextView testResult;

    /**
     * _localFieldCount is forwarded to ViewDataBinding unchanged. Each view argument is stored as
     * given, and the final fields are never reassigned.
     */
    public ActivityCameraTestBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton startTest, TextView testResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startTest = startTest;
        this.testResult = testResult;
    }

    public static ActivityCameraTestBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Forwards a null component. The cast in the overload assumes view is the root of an
        // activity_camera_test layout.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityCameraTestBinding bind(@NonNull View view, Object component) {
        return (ActivityCameraTestBinding)bind(component, view, R.layout.activity_camera_test);
    }

    @NonNull
    public static ActivityCameraTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // root and attachToRoot go to the inflater as given. When attachToRoot is true, the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityCameraTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityCameraTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_test, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraTestBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static ActivityCameraTestBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the view comes back detached and the
        // caller must attach it.
        return (ActivityCameraTestBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_test, null, false, component);
    }
}
