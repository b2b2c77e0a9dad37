package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.widget.PressImageView;
import cn.mellator.zt360.ui.fragment.setting.subview.SettingToggleView;

/**
 * Holds four ConstraintLayout rows, four PressImageViews and a SettingToggleView of
 * R.layout.fragment_software_setting. All are final and are set only in the constructor.
 */
public abstract class FragmentSoftwareSettingBinding extends ViewDataBinding {
    public final ConstraintLayout aboutSoftware;
    public final ConstraintLayout checkUpdate;
    public final ConstraintLayout clearData;
    public final ConstraintLayout instructionForUse;
    public final PressImageView pressImageView;
    public final PressImageView pressImageView2;
    public final PressImageView pressImageView3;
    public final PressImageView pressImageView5;
    public final SettingToggleView stvBetaVersion;
    /**
     * There is no pressImageView4: the fourth image parameter is pressImageView5. A subclass must
     * pass its views in exactly this parameter order.
     */
    public FragmentSoftwareSettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout aboutSoftware, ConstraintLayout checkUpdate,
        ConstraintLayout clearData, ConstraintLayout instructionForUse,
        PressImageView pressImageView, PressImageView pressImageView2,
        PressImageView pressImageView3, PressImageView pressImageView5,
        SettingToggleView stvBetaVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutSoftware = aboutSoftware;
        this.checkUpdate = checkUpdate;
        this.clearData = clearData;
        this.instructionForUse = instructionForUse;
        this.pressImageView = pressImageView;
        this.pressImageView2 = pressImageView2;
        this.pressImageView3 = pressImageView3;
        this.pressImageView5 = pressImageView5;
        this.stvBetaVersion = stvBetaVersion;
    }

    public static FragmentSoftwareSettingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Passes a null component to the Object-typed overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentSoftwareSettingBinding inflate(LayoutInflater inflater) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // With no parent, attachToRoot is false and the root's layout_ attributes are not applied.
        return inflate(inflater, null);
    }

    public static FragmentSoftwareSettingBinding bind(View view) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // view must be the root of fragment_software_setting for the cast in bind(View, Object) to
        // hold.
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSoftwareSettingBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is sound only because the layout id is this class's own layout.
        return (FragmentSoftwareSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_software_setting, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSoftwareSettingBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentSoftwareSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_software_setting, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSoftwareSettingBinding bind(View view, Object component) {
        return (FragmentSoftwareSettingBinding)bind(component, view, cn.mellator.zt360.R.layout.fragment_software_setting);
    }
}
