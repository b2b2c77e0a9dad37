/*
 * Builds the view-settings screen, binding each toggle row and single-choice row to a
 * getter/setter pair that forwards to the ViewSettingImpl singleton. initViewAfter wires every row
 * once: AbsToggle rows use a boolean getValue/setValue pair, and AbsSingle rows pair a widget with
 * a node that turns a stored value back into a list position. Some rows are shown or hidden by
 * device checks: three-display systems, the Jf channel, the T5 platform, and whether the
 * tire-pressure app is installed and enabled. Two rows open dialogs through a shared builder field
 * that onDestroy dismisses. The view-range row closes the parent dialog and then posts a bus event
 * to switch the left fragment.
 */
package cn.mellator.zt360.ui.fragment.setting.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.databinding.FragmentViewSettingBinding;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.library.common.base.BaseVDBFragment;
import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;
import cn.mellator.zt360.ui.dialog.AdjustmentDialog;
import cn.mellator.zt360.ui.dialog.FloatingSettingDialog;
import cn.mellator.zt360.ui.fragment.setting.AbsSingle;
import cn.mellator.zt360.ui.fragment.setting.AbsToggle;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.ui.fragment.setting.node.DisplayStayNode;
import cn.mellator.zt360.ui.fragment.setting.node.LRViewTypeNode;
import cn.mellator.zt360.ui.fragment.setting.node.RadarStayTimeNode;
import cn.mellator.zt360.ui.fragment.setting.node.RadarStyleNode;
import cn.mellator.zt360.ui.fragment.setting.node.StayTimeNode;
import cn.mellator.zt360.ui.fragment.setting.node.TrackStyleNode;
import cn.mellator.zt360.ui.fragment.setting.node.TurnToNode;
import cn.mellator.zt360.util.Constant;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import app.log.GlobalLogger;

/**
 * Acts as the IViewSetting implementation for the screen, but holds no setting state itself; every
 * accessor reads or writes through ViewSettingImpl.getInstance(), so values written here are
 * visible to any other caller of that singleton.
 */
public class ViewSettingFragment extends BaseVDBFragment<FragmentViewSettingBinding> implements IViewSetting {
    private static final String TAG = "ViewSettingFragment";
    /**
     * Holds only the most recently opened dialog builder, picture-in-picture or picture
     * adjustment. Each click replaces it, so onDestroy can dismiss only the last one opened; it is
     * null until the first click and again after destroy.
     */
    private MyDialogFragment.Builder mBuilder;

    @Override
    public int layoutID() {
        return R.layout.fragment_view_setting;
    }

    public ViewSettingFragment() {
    }

    /**
     * The Bundle is empty, so the fragment depends on no arguments and reads all state from
     * ViewSettingImpl when its views are built.
     */
    public static ViewSettingFragment newInstance() {
        Bundle args = new Bundle();
        ViewSettingFragment fragment = new ViewSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewAfter(View view) {
        // The super call runs first so the base class has set up binding before any row below
        // dereferences it.
        super.initViewAfter(view);
        // Each AbsToggle is built around a row view and is not stored; its setValue/getValue
        // overrides link that row to one boolean setting. Steering start, radar, double flash and
        // both track-line rows follow the same pattern.
        new AbsToggle(binding.stvSteeringStart) {
            @Override
            public void setValue(boolean value) {
                setSteeringStart(value);
            }

            @Override
            public boolean getValue() {
                return getSteeringStart();
            }
        };
        new AbsToggle(binding.stvRadar) {
            @Override
            public void setValue(boolean value) {
                setRadar(value);
            }

            @Override
            public boolean getValue() {
                return getRadar();
            }
        };
        new AbsToggle(binding.stvDoubleFlash) {
            @Override
            public void setValue(boolean value) {
                setDoubleFlash(value);
            }

            @Override
            public boolean getValue() {
                return getDoubleFlash();
            }
        };

        new AbsToggle(binding.stvFrontTrackLine) {
            @Override
            public void setValue(boolean value) {
                setFrontTrackLine(value);
            }

            @Override
            public boolean getValue() {
                return getFrontTrackLine();
            }
        };

        new AbsToggle(binding.stvBackTrackLine) {
            @Override
            public void setValue(boolean value) {
                setBackTrackLine(value);
            }

            @Override
            public boolean getValue() {
                return getBackTrackLine();
            }
        };

        //转向至
        new AbsSingle(binding.svTurnTo, TurnToNode.get()) {
            // setPosition passes the chosen list position straight to setTurnTo, while getPosition
            // converts the stored value back into a position through TurnToNode. Writing a
            // position and reading it back only agree when the node maps that value to the same
            // position.
            @Override
            public void setPosition(int position) {
                setTurnTo(position);
            }

            @Override
            public int getPosition() {
                return node.getPosition(getTurnTo());
            }
        };
        //显示停留
        new AbsSingle(binding.svDisplayStay, DisplayStayNode.get()) {
            // Display stay uses DisplayStayNode but stores its value through the standby-time
            // accessors, not a separately named display-stay pair.
            @Override
            public void setPosition(int position) {
                setStandbyTime(position);
            }

            @Override
            public int getPosition() {
                return node.getPosition(getStandbyTime());
            }
        };

        //轨迹样式
        new AbsSingle(binding.svTrackLineStyle, TrackStyleNode.get()) {
            // The track-line style row stores its choice through setTrackStyle and restores its
            // position with TrackStyleNode.
            @Override
            public void setPosition(int position) {
                setTrackStyle(position);
            }

            @Override
            public int getPosition() {
                return node.getPosition(getTrackStyle());
            }
        };

        //转向界面停留时间
        new AbsSingle(binding.svTurn, StayTimeNode.get()) {
            // The turn, reverse and emergency rows all share StayTimeNode, so the same option list
            // and the same value-to-position mapping apply to all three stay times; changing that
            // node changes all three rows.
            @Override
            public void setPosition(int position) {
                setTurnViewStayTime(position);
            }

            @Override
            public int getPosition() {
                return node.getPosition(getTurnViewStayTime());
            }
        };

        //倒车界面停留时间
        new AbsSingle(binding.svReverse, StayTimeNode.get()) {
            @Override
            public void setPosition(int position) {
                setReverseViewStayTime(position);
            }

            @Override
            public int getPosition() {
                return node.getPosition(getReverseViewStayTime());
            }
        };

        //紧急界面停留时间
        new AbsSingle(binding.svEmergency, StayTimeNode.get()) {
            @Override
            public void setPosition(int position) {
                setEmergencyViewStayTime(position);
            }

            @Override
            public int getPosition() {
                return node.getPosition(getEmergencyViewStayTime());
            }
        };

        //雷达显示时间
        new AbsSingle(binding.svRadar, RadarStayTimeNode.get()) {
            // Radar display time uses its own RadarStayTimeNode instead of StayTimeNode, so its
            // options can differ from the other three stay-time rows.
            @Override
            public void setPosition(int position) {
                setRadarViewStayTime(position);
            }

            @Override
            public int getPosition() {
                return node.getPosition(getRadarViewStayTime());
            }
        };

        //3D视角眼球跟随
        new AbsToggle(binding.stvViewSwitchEyeMove) {
            // The eye-follow row reads through isViewFollowSteeringWheel, an is-prefixed getter,
            // where most toggles use a get-prefixed one.
            @Override
            public void setValue(boolean value) {
                setViewFollowSteeringWheel(value);
            }

            @Override
            public boolean getValue() {
                return isViewFollowSteeringWheel();
            }
        };

        //3D视角进出动画
        new AbsToggle(binding.stvViewSwitchAnimation) {
            // The enter/exit animation toggle reads and writes the view-switch animation setting.
            @Override
            public void setValue(boolean value) {
                setViewSwitchAnimation(value);
            }

            @Override
            public boolean getValue() {
                return isViewSwitchAnimation();
            }
        };

        //3D视角后视转前视
        new AbsToggle(binding.stv3dBackFront) {
            // The back-to-front toggle stores its value through setBackToFrontView.
            @Override
            public void setValue(boolean value) {
                setBackToFrontView(value);
            }

            @Override
            public boolean getValue() {
                return getBackToFrontView();
            }
        };

        //倒车后视镜像
        new AbsToggle(binding.stvBackViewMirror) {
            // The reverse mirror toggle stores its value through setBackViewMirrorSwitch.
            @Override
            public void setValue(boolean value) {
                setBackViewMirrorSwitch(value);
            }

            @Override
            public boolean getValue() {
                return getBackViewMirrorSwitch();
            }
        };

        //画中画
        binding.picInPicCl.setVisibility(DeviceHelper.systemIsThreeDisplays() ? View.GONE : View.VISIBLE);
        // Casts the application's current activity to FragmentActivity, so this click assumes the
        // foreground activity is one. The builder is kept in mBuilder so onDestroy can dismiss the
        // dialog if the fragment goes away while it is open.
        binding.picInPicCl.setOnClickListener(v -> {
            FragmentActivity activity = (FragmentActivity) DVRApplication.getInstance().getCurrentActivity();
            mBuilder = new FloatingSettingDialog.Builder(activity);
            mBuilder.show();
        });

        //画面调整
        binding.pictureAdjustment.setVisibility(ChannelUtils.Companion.isJfChannel() ? View.GONE : View.VISIBLE);
        // Same flow as the picture-in-picture row, but builds an AdjustmentDialog. The row is
        // hidden on the Jf channel, so this listener only fires elsewhere.
        binding.pictureAdjustment.setOnClickListener(v -> {
            FragmentActivity activity = (FragmentActivity) DVRApplication.getInstance().getCurrentActivity();
            mBuilder = new AdjustmentDialog.Builder(activity);
            mBuilder.show();
        });

        // Uses a method reference, so the view-range logic lives in onViewRangeClick, where the
        // dismiss-then-post order is kept.
        binding.viewRange.setOnClickListener(this::onViewRangeClick);

        // 底部画面
        if (DvrConfig.isT5()) {
            // The bottom-picture row is bound only on T5. Its positions are resolved through
            // TrackStyleNode, so its option list follows that node.
            new AbsSingle(binding.svBottomPicture, TrackStyleNode.get()) {
                @Override
                public void setPosition(int position) {
                    setBottomPicture(position);
                }

                @Override
                public int getPosition() {
                    return node.getPosition(getBottomPicture());
                }
            };
        } else {
            // On any platform other than T5 the row is hidden and no AbsSingle is attached, so its
            // value is never read or written from this screen.
            binding.svBottomPicture.setVisibility(View.GONE);
        }

        // 雷达样式
        new AbsSingle(binding.svRadarStyle, RadarStyleNode.Companion.get()) {
            // RadarStyleNode and LRViewTypeNode are reached through Companion.get(), the form a
            // Kotlin companion object takes in Java, where the other nodes use a static get().
            @Override
            public void setPosition(int position) {
                setRadarStyle(position);
            }

            @Override
            public int getPosition() {
                return node.getPosition(getRadarStyle());
            }
        };

        // 左右视图显示类型
        new AbsSingle(binding.svLrViewType, LRViewTypeNode.Companion.get()) {
            @Override
            public void setPosition(int position) {
                // The left/right view type is stored through setLRViewType and restored with
                // LRViewTypeNode.
                setLRViewType(position);
            }

            @Override
            public int getPosition() {
                return node.getPosition(getLRViewType());
            }
        };

        // 车门唤醒
        new AbsToggle(binding.stvCarDoorWeakUp) {
            @Override
            public void setValue(boolean value) {
                // The car door wake-up toggle writes through setWeakUp, the accessor name this
                // code uses for the wake-up setting.
                setWeakUp(value);
            }

            @Override
            public boolean getValue() {
                return getWeakUp();
            }
        };

        // 胎压应用已安装且已启用时才显示
        boolean enabled;
        // When isSpace is true for this name, the row is hidden without asking PackageManager.
        // Otherwise the row follows the package's enabled flag.
        if (!StringUtils.isSpace("com.quamedex.tpms")) {
            // getApplicationInfo with flags 0 throws NameNotFoundException when the package is not
            // installed. That case is caught below, so only an installed package can make the row
            // visible.
            PackageManager packageManager = Utils.getApp().getPackageManager();
            try {
                // Reads the ApplicationInfo.enabled flag, so an installed but disabled package
                // still hides the row.
                enabled = packageManager.getApplicationInfo("com.quamedex.tpms", 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        // Visibility is set before the AbsToggle is attached, and the toggle is bound even when
        // the row is hidden. The stored tire-pressure value is therefore still read, just not
        // shown.
        binding.stvTirePressureDisplay.setVisibility(enabled ? View.VISIBLE : View.GONE);
        new AbsToggle(binding.stvTirePressureDisplay) {
            @Override
            public void setValue(boolean value) {
                setTirePressureDisplaySwitch(value);
            }

            @Override
            public boolean getValue() {
                return getTirePressureDisplaySwitch();
            }
        };

        //车身红色环绕灯警示开关
        new AbsToggle(binding.stvCarWarningLine) {
            // The red warning-line toggle reads and writes through the car red warning line
            // accessors.
            @Override
            public void setValue(boolean value) {
                setCarRedWarningLine(value);
            }

            @Override
            public boolean getValue() {
                return getCarRedWarningLine();
            }
        };
    }

    @Override
    public void onDestroy() {
        // The super call runs before the builder cleanup. Clearing mBuilder afterwards drops the
        // reference to the dialog builder, so a second destroy call finds null and does nothing.
        super.onDestroy();
        GlobalLogger.INSTANCE.info(TAG, "onDestroy");
        if (mBuilder != null) {
            mBuilder.dismiss();
        }
        mBuilder = null;
    }

    //进入3d视角编辑范围
    private void onViewRangeClick(View view) {
        // Expects the hosting parent to be a DialogFragment, since the cast is made before the
        // null check. A fragment with no parent skips the dismissal and still posts the event.
        DialogFragment parentFragment = (DialogFragment) getParentFragment();
        if (parentFragment != null) {
            parentFragment.dismiss();
        }
        // Runs after the parent dialog is dismissed, so the 3D range editor opens in the left
        // fragment area without the settings dialog still covering it.
        Constant.BusTag.postLeftFragment(Constant.Frag.VIEW_3D_RANGE);
    }

    @Override
    public boolean getSteeringStart() {
        // Each accessor from here down fetches the singleton on every call instead of caching it.
        // Getters return whatever ViewSettingImpl currently holds, and setters write through
        // immediately with no validation in this class.
        return ViewSettingImpl.getInstance().getSteeringStart();
    }

    @Override
    public void setSteeringStart(boolean bValue) {
        ViewSettingImpl.getInstance().setSteeringStart(bValue);
    }

    @Override
    public boolean getRadar() {
        return ViewSettingImpl.getInstance().getRadar();
    }

    @Override
    public void setRadar(boolean bValue) {
        ViewSettingImpl.getInstance().setRadar(bValue);
    }

    @Override
    public boolean getDoubleFlash() {
        return ViewSettingImpl.getInstance().getDoubleFlash();
    }

    @Override
    public void setDoubleFlash(boolean bValue) {
        ViewSettingImpl.getInstance().setDoubleFlash(bValue);
    }

    @Override
    public boolean getFrontTrackLine() {
        return ViewSettingImpl.getInstance().getFrontTrackLine();
    }

    @Override
    public void setFrontTrackLine(boolean bValue) {
        ViewSettingImpl.getInstance().setFrontTrackLine(bValue);
    }

    @Override
    public boolean getBackTrackLine() {
        return ViewSettingImpl.getInstance().getBackTrackLine();
    }

    @Override
    public void setBackTrackLine(boolean bValue) {
        ViewSettingImpl.getInstance().setBackTrackLine(bValue);
    }

    @Override
    public int getTurnTo() {
        return ViewSettingImpl.getInstance().getTurnTo();
    }

    /**
     * Receives the list position chosen in the turn-to row as nIndex; getTurnTo's result is mapped
     * back to a position through TurnToNode.
     */
    @Override
    public void setTurnTo(int nIndex) {
        ViewSettingImpl.getInstance().setTurnTo(nIndex);
    }

    @Override
    public boolean getWeakUp() {
        return ViewSettingImpl.getInstance().getWeakUp();
    }

    @Override
    public void setWeakUp(boolean weakUp) {
        ViewSettingImpl.getInstance().setWeakUp(weakUp);
    }

    /**
     * The standby time accessors serve the display-stay row, whose values are mapped with
     * DisplayStayNode.
     */
    @Override
    public int getStandbyTime() {
        return ViewSettingImpl.getInstance().getStandbyTime();
    }

    @Override
    public void setStandbyTime(int nIndex) {
        ViewSettingImpl.getInstance().setStandbyTime(nIndex);
    }

    @Override
    public int getTrackStyle() {
        return ViewSettingImpl.getInstance().getTrackStyle();
    }

    @Override
    public void setTrackStyle(int nIndex) {
        ViewSettingImpl.getInstance().setTrackStyle(nIndex);
    }

    /**
     * The picture-in-picture switch accessors are not bound to a row in initViewAfter; the
     * picture-in-picture row only opens FloatingSettingDialog.
     */
    @Override
    public boolean getPicInPicSwitch() {
        return ViewSettingImpl.getInstance().getPicInPicSwitch();
    }

    @Override
    public void setPicInPicSwitch(boolean bValue) {
        ViewSettingImpl.getInstance().setPicInPicSwitch(bValue);
    }

    @Override
    public boolean getPanoramicFloatWindow() {
        return ViewSettingImpl.getInstance().getPanoramicFloatWindow();
    }

    @Override
    public void setPanoramicFloatWindow(boolean bValue) {
        ViewSettingImpl.getInstance().setPanoramicFloatWindow(bValue);
    }

    /**
     * The brightness adjustment accessors likewise have no row here; the adjustment row opens
     * AdjustmentDialog instead.
     */
    @Override
    public boolean getBrightnessAdjustmentSwitch() {
        return ViewSettingImpl.getInstance().getBrightnessAdjustmentSwitch();
    }

    @Override
    public void setBrightnessAdjustmentSwitch(boolean brightnessAdjustmentSwitch) {
        ViewSettingImpl.getInstance().setBrightnessAdjustmentSwitch(brightnessAdjustmentSwitch);
    }

    @Override
    public boolean getTirePressureDisplaySwitch() {
        return ViewSettingImpl.getInstance().getTirePressureDisplaySwitch();
    }

    @Override
    public void setTirePressureDisplaySwitch(boolean tirePressureDisplaySwitch) {
        ViewSettingImpl.getInstance().setTirePressureDisplaySwitch(tirePressureDisplaySwitch);
    }

    @Override
    public boolean getCarRedWarningLine() {
        return ViewSettingImpl.getInstance().getCarRedWarningLine();
    }

    @Override
    public void setCarRedWarningLine(boolean b) {
        ViewSettingImpl.getInstance().setCarRedWarningLine(b);
    }

    /**
     * The back ruler line accessors have no toggle in initViewAfter and only serve IViewSetting
     * callers.
     */
    @Override
    public boolean getBackRulerLine() {
        return ViewSettingImpl.getInstance().getBackRulerLine();
    }

    @Override
    public void setBackRulerLine(boolean b) {
        ViewSettingImpl.getInstance().setBackRulerLine(b);
    }

    /**
     * The four stay-time getters return stored values that the rows convert to positions through
     * their node, StayTimeNode or RadarStayTimeNode.
     */
    @Override
    public int getTurnViewStayTime() {
        return ViewSettingImpl.getInstance().getTurnViewStayTime();
    }

    @Override
    public void setTurnViewStayTime(int viewStayTime) {
        ViewSettingImpl.getInstance().setTurnViewStayTime(viewStayTime);
    }

    @Override
    public int getReverseViewStayTime() {
        return ViewSettingImpl.getInstance().getReverseViewStayTime();
    }

    @Override
    public void setReverseViewStayTime(int viewStayTime) {
        ViewSettingImpl.getInstance().setReverseViewStayTime(viewStayTime);
    }

    @Override
    public int getEmergencyViewStayTime() {
        return ViewSettingImpl.getInstance().getEmergencyViewStayTime();
    }

    @Override
    public void setEmergencyViewStayTime(int viewStayTime) {
        ViewSettingImpl.getInstance().setEmergencyViewStayTime(viewStayTime);
    }

    @Override
    public int getRadarViewStayTime() {
        return ViewSettingImpl.getInstance().getRadarViewStayTime();
    }

    @Override
    public void setRadarViewStayTime(int viewStayTime) {
        ViewSettingImpl.getInstance().setRadarViewStayTime(viewStayTime);
    }

    /**
     * Only read by the bottom-picture row when DvrConfig.isT5() is true; on other platforms this
     * screen does not call it.
     */
    @Override
    public int getBottomPicture() {
        return ViewSettingImpl.getInstance().getBottomPicture();
    }

    @Override
    public void setBottomPicture(int bottomPicture) {
        ViewSettingImpl.getInstance().setBottomPicture(bottomPicture);
    }

    @Override
    public boolean isViewFollowSteeringWheel() {
        return ViewSettingImpl.getInstance().isViewFollowSteeringWheel();
    }

    @Override
    public void setViewFollowSteeringWheel(boolean b) {
        ViewSettingImpl.getInstance().setViewFollowSteeringWheel(b);
    }

    @Override
    public boolean getBackToFrontView() {
        return ViewSettingImpl.getInstance().getBackToFrontView();
    }

    @Override
    public void setBackToFrontView(boolean backToFrontView) {
        ViewSettingImpl.getInstance().setBackToFrontView(backToFrontView);
    }

    @Override
    public boolean isViewSwitchAnimation() {
        return ViewSettingImpl.getInstance().isViewSwitchAnimation();
    }

    @Override
    public void setViewSwitchAnimation(boolean b) {
        ViewSettingImpl.getInstance().setViewSwitchAnimation(b);
    }

    @Override
    public boolean getBackViewMirrorSwitch() {
        return ViewSettingImpl.getInstance().getBackViewMirrorSwitch();
    }

    @Override
    public void setBackViewMirrorSwitch(boolean backViewMirrorSwitch) {
        ViewSettingImpl.getInstance().setBackViewMirrorSwitch(backViewMirrorSwitch);
    }

    /**
     * The getter and setter names differ (getLeftRightHandDriveMode and
     * setSwitchLeftRightHandDrive), but both go to the matching ViewSettingImpl methods with an
     * int drive mode.
     */
    @Override
    public int getLeftRightHandDriveMode() {
        return ViewSettingImpl.getInstance().getLeftRightHandDriveMode();
    }

    @Override
    public void setSwitchLeftRightHandDrive(int switchLeftRightHandDrive) {
        ViewSettingImpl.getInstance().setSwitchLeftRightHandDrive(switchLeftRightHandDrive);
    }

    /**
     * The front double-flash pair is separate from the double-flash toggle bound above, which uses
     * getDoubleFlash and setDoubleFlash.
     */
    @Override
    public void setDoubleFlashFront(boolean bValue) {
        ViewSettingImpl.getInstance().setDoubleFlashFront(bValue);
    }

    @Override
    public boolean getDoubleFlashFront() {
        return ViewSettingImpl.getInstance().getDoubleFlashFront();
    }

    /**
     * The radar style int is written as the selected position and read back through RadarStyleNode
     * in the radar style row.
     */
    @Override
    public int getRadarStyle() {
        return ViewSettingImpl.getInstance().getRadarStyle();
    }

    @Override
    public void setRadarStyle(int radarStyle) {
        ViewSettingImpl.getInstance().setRadarStyle(radarStyle);
    }

    /**
     * The left/right view type int is read by the LR view type row and mapped to a position with
     * LRViewTypeNode.
     */
    @Override
    public int getLRViewType() {
        return ViewSettingImpl.getInstance().getLRViewType();
    }

    @Override
    public void setLRViewType(int viewType) {
        ViewSettingImpl.getInstance().setLRViewType(viewType);
    }
}
