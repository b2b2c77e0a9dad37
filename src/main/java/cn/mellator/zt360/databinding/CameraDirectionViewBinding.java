/*
 * Holds final references to the seven views of the camera_direction_view layout: title, the
 * cameraDirection and direction containers, and text views for top, bottom, left and right. The
 * static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.camera_direction_view. CameraDirectionViewBindingImpl
 * supplies the views through the constructor.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;

public abstract class CameraDirectionViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView bottom;
    @NonNull
    public final LinearLayoutCompat cameraDirection;
    @NonNull
    public final LinearLayoutCompat direction;
    @NonNull
    public final AppCompatTextView left;
    @NonNull
    public final AppCompatTextView right;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView top;
    /**
     * Five AppCompatTextViews and two LinearLayoutCompats arrive positionally, so swapping two of
     * the same type compiles but binds the wrong view.
     */
    public CameraDirectionViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView bottom, LinearLayoutCompat cameraDirection,
        LinearLayoutCompat direction, AppCompatTextView left, AppCompatTextView right,
        AppCompatTextView title, AppCompatTextView top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.cameraDirection = cameraDirection;
        this.direction = direction;
        this.left = left;
        this.right = right;
        this.title = title;
        this.top = top;
    }
    @NonNull
    public static CameraDirectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static CameraDirectionViewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static CameraDirectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.camera_direction_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static CameraDirectionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller must add the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.camera_direction_view, null, false, component);
    }
    public static CameraDirectionViewBinding bind(@NonNull View view) {
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static CameraDirectionViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this layout id.
        return (CameraDirectionViewBinding)bind(component, view, R.layout.camera_direction_view);
    }
}
