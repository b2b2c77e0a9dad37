package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import cn.mellator.zt360.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the tab strip and pager of R.layout.fragment_setting_dialog, set once by the constructor.
 */
public abstract class FragmentSettingDialogBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public FragmentSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentSettingDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Passes a null component to the Object-typed overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentSettingDialogBinding inflate(LayoutInflater inflater) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // There is no parent, so the root is inflated detached. Its layout_ attributes are not
        // applied because there is no parent to create layout params.
        return inflate(inflater, null);
    }

    public static FragmentSettingDialogBinding bind(View view) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // view must be the root of fragment_setting_dialog for the cast in bind(View, Object) to
        // hold.
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSettingDialogBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is sound only because the layout id is this class's own layout.
        return (FragmentSettingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_dialog, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSettingDialogBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentSettingDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_dialog, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSettingDialogBinding bind(View view, Object component) {
        return (FragmentSettingDialogBinding)bind(component, view, cn.mellator.zt360.R.layout.fragment_setting_dialog);
    }
}
