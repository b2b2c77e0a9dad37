/*
 * Holds final references to five views of the view_type_view layout, three text views and two
 * LinearLayoutCompat containers; the root is not among them. inflate creates a new tree from the
 * layout and bind attaches to an existing one; the short overloads forward a null component to
 * deprecated overloads, which let ViewDataBinding inflate or bind by layout id and cast the result
 * to this type. All fields come from the constructor, whose parameter order a subclass must
 * follow.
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

public abstract class ViewTypeViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView correction;

  @NonNull
  public final AppCompatTextView origin;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final LinearLayoutCompat type;

  @NonNull
  public final LinearLayoutCompat viewType;

  /**
   * Stores each view as given; _localFieldCount tells ViewDataBinding how many observed fields to
   * track.
   */
  public ViewTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView correction, AppCompatTextView origin, AppCompatTextView title,
      LinearLayoutCompat type, LinearLayoutCompat viewType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.correction = correction;
    this.origin = origin;
    this.title = title;
    this.type = type;
    this.viewType = viewType;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ViewTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ViewTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewTypeViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_type_view, root, attachToRoot, component);
  }

  /**
   * Forwards to the Object overload with null, giving a tree with no parent that is not attached.
   */
  @NonNull
  public static ViewTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewTypeViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_type_view, null, false, component);
  }

  /**
   * Expects the root of a view_type_view tree, since bind selects the binding by that layout id.
   */
  @NonNull
  public static ViewTypeViewBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ViewTypeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTypeViewBinding)bind(component, view, R.layout.view_type_view);
  }
}
