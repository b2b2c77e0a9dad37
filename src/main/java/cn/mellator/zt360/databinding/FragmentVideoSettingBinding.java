/*
 * Gives typed access to the video settings layout, which has three SettingToggleViews and four
 * SingleViews. A caller gets an instance from inflate, which builds fragment_video_setting and its
 * binding together, or from bind, which wraps a view already inflated from that layout. Each
 * overload without a component passes DataBindingUtil's default component to the one that takes
 * it. The concrete subclass finds the views.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;
import cn.mellator.zt360.widget.SingleView;

public abstract class FragmentVideoSettingBinding extends ViewDataBinding {
  @NonNull
  public final SettingToggleView stvRecorder;

  @NonNull
  public final SettingToggleView stvSmooth;

  @NonNull
  public final SettingToggleView stvWatermark;

  @NonNull
  public final SingleView svClarity;

  @NonNull
  public final SingleView svHowRecord;

  @NonNull
  public final SingleView svPath;

  @NonNull
  public final SingleView svTime;

  /**
   * Toggle views come first and single views after. The subclass must keep this order, because
   * views of the same type would be accepted in swapped positions and end up in the wrong fields.
   */
  public FragmentVideoSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingToggleView stvRecorder, SettingToggleView stvSmooth, SettingToggleView stvWatermark,
      SingleView svClarity, SingleView svHowRecord, SingleView svPath, SingleView svTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvRecorder = stvRecorder;
    this.stvSmooth = stvSmooth;
    this.stvWatermark = stvWatermark;
    this.svClarity = svClarity;
    this.svHowRecord = svHowRecord;
    this.svPath = svPath;
    this.svTime = svTime;
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoSettingBinding>inflateInternal(inflater, R.layout.fragment_video_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentVideoSettingBinding>inflateInternal(inflater, R.layout.fragment_video_setting, null, false, component);
  }

  public static FragmentVideoSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a fragment_video_setting layout, since the cast depends on the
    // library mapping that layout to this type.
    return (FragmentVideoSettingBinding)bind(component, view, R.layout.fragment_video_setting);
  }
}
