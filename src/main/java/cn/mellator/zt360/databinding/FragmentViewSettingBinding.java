/*
 * Gives typed access to the 25 views of the view settings layout: three ConstraintLayouts, twelve
 * SettingToggleViews and ten SingleViews. inflate builds fragment_view_setting and its binding
 * together. bind wraps a view already inflated from that layout, and both go through
 * ViewDataBinding with that layout id. Overloads without a component forward DataBindingUtil's
 * default component. The concrete subclass finds the views and passes them to the constructor,
 * which only stores them.
 */
package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;
import cn.mellator.zt360.widget.SingleView;

public abstract class FragmentViewSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout picInPicCl;

  @NonNull
  public final ConstraintLayout pictureAdjustment;

  @NonNull
  public final SettingToggleView stv3dBackFront;

  @NonNull
  public final SettingToggleView stvBackTrackLine;

  @NonNull
  public final SettingToggleView stvBackViewMirror;

  @NonNull
  public final SettingToggleView stvCarDoorWeakUp;

  @NonNull
  public final SettingToggleView stvCarWarningLine;

  @NonNull
  public final SettingToggleView stvDoubleFlash;

  @NonNull
  public final SettingToggleView stvFrontTrackLine;

  /**
   * A SettingToggleView, separate from svRadar, which is a SingleView. The two names differ only
   * in their prefix.
   */
  @NonNull
  public final SettingToggleView stvRadar;

  @NonNull
  public final SettingToggleView stvSteeringStart;

  @NonNull
  public final SettingToggleView stvTirePressureDisplay;

  @NonNull
  public final SettingToggleView stvViewSwitchAnimation;

  @NonNull
  public final SettingToggleView stvViewSwitchEyeMove;

  @NonNull
  public final SingleView svBottomPicture;

  @NonNull
  public final SingleView svDisplayStay;

  @NonNull
  public final SingleView svEmergency;

  @NonNull
  public final SingleView svLrViewType;

  /**
   * Not the same field as stvRadar. The two views have different types.
   */
  @NonNull
  public final SingleView svRadar;

  @NonNull
  public final SingleView svRadarStyle;

  @NonNull
  public final SingleView svReverse;

  @NonNull
  public final SingleView svTrackLineStyle;

  @NonNull
  public final SingleView svTurn;

  @NonNull
  public final SingleView svTurnTo;

  @NonNull
  public final ConstraintLayout viewRange;

  /**
   * Takes 25 views after the three base arguments, in this fixed order. Many of them share a type,
   * so a subclass that swaps two of the same type still compiles but fills the wrong fields. Any
   * new view must be added both here and in the subclass call.
   */
  public FragmentViewSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout picInPicCl, ConstraintLayout pictureAdjustment,
      SettingToggleView stv3dBackFront, SettingToggleView stvBackTrackLine,
      SettingToggleView stvBackViewMirror, SettingToggleView stvCarDoorWeakUp,
      SettingToggleView stvCarWarningLine, SettingToggleView stvDoubleFlash,
      SettingToggleView stvFrontTrackLine, SettingToggleView stvRadar,
      SettingToggleView stvSteeringStart, SettingToggleView stvTirePressureDisplay,
      SettingToggleView stvViewSwitchAnimation, SettingToggleView stvViewSwitchEyeMove,
      SingleView svBottomPicture, SingleView svDisplayStay, SingleView svEmergency,
      SingleView svLrViewType, SingleView svRadar, SingleView svRadarStyle, SingleView svReverse,
      SingleView svTrackLineStyle, SingleView svTurn, SingleView svTurnTo,
      ConstraintLayout viewRange) {
    // _localFieldCount goes on to ViewDataBinding unchanged. The views are stored only after the
    // base class is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.picInPicCl = picInPicCl;
    this.pictureAdjustment = pictureAdjustment;
    this.stv3dBackFront = stv3dBackFront;
    this.stvBackTrackLine = stvBackTrackLine;
    this.stvBackViewMirror = stvBackViewMirror;
    this.stvCarDoorWeakUp = stvCarDoorWeakUp;
    this.stvCarWarningLine = stvCarWarningLine;
    this.stvDoubleFlash = stvDoubleFlash;
    this.stvFrontTrackLine = stvFrontTrackLine;
    this.stvRadar = stvRadar;
    this.stvSteeringStart = stvSteeringStart;
    this.stvTirePressureDisplay = stvTirePressureDisplay;
    this.stvViewSwitchAnimation = stvViewSwitchAnimation;
    this.stvViewSwitchEyeMove = stvViewSwitchEyeMove;
    this.svBottomPicture = svBottomPicture;
    this.svDisplayStay = svDisplayStay;
    this.svEmergency = svEmergency;
    this.svLrViewType = svLrViewType;
    this.svRadar = svRadar;
    this.svRadarStyle = svRadarStyle;
    this.svReverse = svReverse;
    this.svTrackLineStyle = svTrackLineStyle;
    this.svTurn = svTurn;
    this.svTurnTo = svTurnTo;
    this.viewRange = viewRange;
  }

  @NonNull
  public static FragmentViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always belongs to
    // fragment_view_setting.
    return ViewDataBinding.<FragmentViewSettingBinding>inflateInternal(inflater, R.layout.fragment_view_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentViewSettingBinding>inflateInternal(inflater, R.layout.fragment_view_setting, null, false, component);
  }

  public static FragmentViewSettingBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_view_setting layout for the library to return this
    // type, which the cast relies on.
    return (FragmentViewSettingBinding)bind(component, view, R.layout.fragment_view_setting);
  }
}
