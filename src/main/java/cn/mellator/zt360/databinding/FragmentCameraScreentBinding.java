/*
 * Holds typed references to the seven views of the fragment_camera_screent layout, several of them
 * widgets from this app's own widget package, and static factories that inflate the layout or wrap
 * a view already inflated from it. The non-deprecated overloads pass a null component to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_camera_screent and cast the result to this type. The fields are final and
 * assigned once, in the constructor, from views a subclass supplies.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.widget.CameraDirectionView;
import cn.mellator.zt360.widget.CameraItemView;
import cn.mellator.zt360.widget.ViewTypeView;

public abstract class FragmentCameraScreentBinding extends ViewDataBinding {

    public final FrameLayout back;

    public final CameraDirectionView cameraDirectionView;

    /**
     * The three CameraItemView fields share one type, so a subclass must pass them in constructor
     * order, horizontal, scope, vertical, or they will point at the wrong views without a compile
     * error.
     */
    public final CameraItemView cameraItemHorizontal;

    public final CameraItemView cameraItemScope;

    public final CameraItemView cameraItemVertical;

    public final AppCompatButton save;

    public final ViewTypeView viewTypeView;

    /**
     * Forwards the component, root and local field count to ViewDataBinding before storing the
     * views.
     */
    public FragmentCameraScreentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout back, CameraDirectionView cameraDirectionView,
        CameraItemView cameraItemHorizontal, CameraItemView cameraItemScope,
        CameraItemView cameraItemVertical, AppCompatButton save, ViewTypeView viewTypeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.cameraDirectionView = cameraDirectionView;
        this.cameraItemHorizontal = cameraItemHorizontal;
        this.cameraItemScope = cameraItemScope;
        this.cameraItemVertical = cameraItemVertical;
        this.save = save;
        this.viewTypeView = viewTypeView;
    }

    @NonNull
    public static FragmentCameraScreentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast throws ClassCastException if the binding created for fragment_camera_screent is not
     * of this type.
     */
    @NonNull
    @Deprecated
    public static FragmentCameraScreentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCameraScreentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_screent, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCameraScreentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach the returned
     * root itself.
     */
    @NonNull
    @Deprecated
    public static FragmentCameraScreentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCameraScreentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_screent, null, false, component);
    }

    @NonNull
    public static FragmentCameraScreentBinding bind(@NonNull View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Wraps a view already inflated from fragment_camera_screent.
     */
    @Deprecated
    public static FragmentCameraScreentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCameraScreentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_camera_screent);
    }
}
