/*
 * Binds a layout whose root is a NestedScrollView. At construction it walks the inflated view tree
 * once and fills a 26-slot array with the root and twenty-five views found by id. It then hands
 * those views to the superclass constructor as typed fields. The layout has no variables or
 * observed fields, so the dirty flag only records that a rebind was asked for, and executeBindings
 * just clears it.
 */
package cn.mellator.zt360.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import cn.mellator.zt360.R;

public class FragmentViewSettingBindingImpl extends FragmentViewSettingBinding {

    /**
     * No included layouts exist, so mapBindings receives null here and treats no child as a nested
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these run 1 to 25. A view whose id is not listed here is not captured.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_steering_start, 1);
        sViewsWithIds.put(R.id.pic_in_pic_cl, 2);
        sViewsWithIds.put(R.id.stv_radar, 3);
        sViewsWithIds.put(R.id.stv_double_flash, 4);
        sViewsWithIds.put(R.id.sv_turn_to, 5);
        sViewsWithIds.put(R.id.stv_front_track_line, 6);
        sViewsWithIds.put(R.id.stv_back_track_line, 7);
        sViewsWithIds.put(R.id.stv_3d_back_front, 8);
        sViewsWithIds.put(R.id.sv_track_line_style, 9);
        sViewsWithIds.put(R.id.stv_back_view_mirror, 10);
        sViewsWithIds.put(R.id.sv_turn, 11);
        sViewsWithIds.put(R.id.sv_reverse, 12);
        sViewsWithIds.put(R.id.sv_emergency, 13);
        sViewsWithIds.put(R.id.sv_radar, 14);
        sViewsWithIds.put(R.id.sv_display_stay, 15);
        sViewsWithIds.put(R.id.stv_view_switch_eye_move, 16);
        sViewsWithIds.put(R.id.stv_view_switch_animation, 17);
        sViewsWithIds.put(R.id.picture_adjustment, 18);
        sViewsWithIds.put(R.id.view_range, 19);
        sViewsWithIds.put(R.id.sv_bottom_picture, 20);
        sViewsWithIds.put(R.id.stv_car_warning_line, 21);
        sViewsWithIds.put(R.id.sv_radar_style, 22);
        sViewsWithIds.put(R.id.sv_lr_view_type, 23);
        sViewsWithIds.put(R.id.stv_car_door_weak_up, 24);
        sViewsWithIds.put(R.id.stv_tire_pressure_display, 25);
    }

    public FragmentViewSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one more than the largest slot, 25, so every listed view has room in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentViewSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order; for
        // example slot 2, the pic_in_pic_cl view, goes first as a ConstraintLayout. A view whose
        // layout type differs from its cast throws ClassCastException here. The 0 is the count of
        // observed local fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[8]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[7]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[10]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[24]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[21]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[4]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[6]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[3]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[1]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[25]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[17]
            , (cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView) bindings[16]
            , (cn.mellator.zt360.widget.SingleView) bindings[20]
            , (cn.mellator.zt360.widget.SingleView) bindings[15]
            , (cn.mellator.zt360.widget.SingleView) bindings[13]
            , (cn.mellator.zt360.widget.SingleView) bindings[23]
            , (cn.mellator.zt360.widget.SingleView) bindings[14]
            , (cn.mellator.zt360.widget.SingleView) bindings[22]
            , (cn.mellator.zt360.widget.SingleView) bindings[12]
            , (cn.mellator.zt360.widget.SingleView) bindings[9]
            , (cn.mellator.zt360.widget.SingleView) bindings[11]
            , (cn.mellator.zt360.widget.SingleView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            );
        // The root has no public field, so it is held here. Its layout tag is cleared, and
        // setRootTag then records this binding on the root so it can be looked up later.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and any nonzero value means bindings are pending;
                // requestRebind schedules executeBindings for later instead of running it now.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so running only marks the binding clean until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
