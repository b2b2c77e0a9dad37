package cn.mellator.zt360.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.user.view.PressTextView;
import cn.mellator.zt360.R;

/**
 * Holds the views of R.layout.fragment_software. checkUpdate is a PressTextView, not a platform
 * TextView, so the subclass casts it to that type.
 */
public abstract class FragmentSoftwareBinding extends ViewDataBinding {
    public final TextView app360safetyVersion;
    public final TextView appCompany;
    public final TextView appNameTv;
    public final PressTextView checkUpdate;
    public final TextView cid;
    public final TextView id360;
    public final ImageView ivApp360safety;
    public final RecyclerView softwareFuncRv;
    public final TextView systemLanguage;
    public final TextView systemVersion;
    /**
     * Arguments come in the alphabetical order of the field names. The subclass passes its slots
     * in this same order, not in slot order.
     */
    public FragmentSoftwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView app360safetyVersion, TextView appCompany, TextView appNameTv,
        PressTextView checkUpdate, TextView cid, TextView id360, ImageView ivApp360safety,
        RecyclerView softwareFuncRv, TextView systemLanguage, TextView systemVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.app360safetyVersion = app360safetyVersion;
        this.appCompany = appCompany;
        this.appNameTv = appNameTv;
        this.checkUpdate = checkUpdate;
        this.cid = cid;
        this.id360 = id360;
        this.ivApp360safety = ivApp360safety;
        this.softwareFuncRv = softwareFuncRv;
        this.systemLanguage = systemLanguage;
        this.systemVersion = systemVersion;
    }

    public static FragmentSoftwareBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Passes a null component to the Object-typed overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FragmentSoftwareBinding inflate(LayoutInflater inflater) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
        // applied.
        return inflate(inflater, null);
    }

    public static FragmentSoftwareBinding bind(View view) {
        // Static read of DataBindingUtil's default component, kept for its class initialisation; the value is not used.
        DataBindingComponent ignored = DataBindingUtil.getDefaultComponent();
        // view must be the root of fragment_software for the cast in bind(View, Object) to hold.
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSoftwareBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // The cast is sound only because the layout id is this class's own layout.
        return (FragmentSoftwareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_software, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSoftwareBinding inflate(LayoutInflater inflater,
            Object component) {
        return (FragmentSoftwareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_software, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static FragmentSoftwareBinding bind(View view, Object component) {
        return (FragmentSoftwareBinding)bind(component, view, cn.mellator.zt360.R.layout.fragment_software);
    }
}
