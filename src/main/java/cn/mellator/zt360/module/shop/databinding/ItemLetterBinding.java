/*
 * Declares the typed binding for the item_letter layout, exposing its AppCompatTextView as
 * letterName and holding a LetterBean in mViewModel. The static inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_letter and a null component, and bind wraps
 * an existing view. A subclass such as ItemLetterBindingImpl implements setViewModel and pushes
 * the letter into letterName.
 */
package cn.mellator.zt360.module.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.bean.LetterBean;

public abstract class ItemLetterBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the mapped views; the subclass writes the letter text into
     * it.
     */
    public final AppCompatTextView letterName;
    /**
     * Holds the bean last passed to setViewModel; getViewModel returns it, possibly null.
     */
    public LetterBean mViewModel;

    public ItemLetterBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView letterName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letterName = letterName;
    }

    /**
     * Implementations store the bean, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable LetterBean viewModel);

    @Nullable
    public LetterBean getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view.
     */
    @NonNull
    public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLetterBinding>inflateInternal(inflater, R.layout.item_letter, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view has no parent layout parameters until it is added
     * somewhere.
     */
    @NonNull
    public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemLetterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemLetterBinding>inflateInternal(inflater, R.layout.item_letter, null, false, component);
    }

    /**
     * For a view already inflated from item_letter; the result is cast to this type.
     */
    public static ItemLetterBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemLetterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLetterBinding)bind(component, view, R.layout.item_letter);
    }
}
