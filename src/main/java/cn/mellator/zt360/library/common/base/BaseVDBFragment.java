package cn.mellator.zt360.library.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVDBFragment<VDB extends ViewDataBinding> extends BaseFragment {

    public VDB binding;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated against the container without attaching, so the layout params on the XML root
        // are applied.
        VDB vdb = binding = DataBindingUtil.inflate(inflater, layoutID(), container, false);
        return vdb.getRoot();
    }

}
