/*
 * Fragment base whose onCreateView runs three overridable steps in order. First initViewBefore,
 * then initView, which by default inflates layoutID() into the container without attaching it,
 * then initViewAfter with the inflated view. The start and end of view creation are logged, and so
 * is each resume.
 */
package cn.mellator.zt360.library.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import util.Logger;

public abstract class BaseFragment extends Fragment {

    public abstract int layoutID();

    /**
     * Passing false for attach returns the layout root itself rather than the container.
     * BaseVDBFragment replaces this method to keep the binding.
     */
    public View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(layoutID(), container, false);
    }

    public void initViewBefore() {
    }

    public void initViewAfter(View inflate) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.d("BaseFragment", "onCreateView start", new Object[0]);
        initViewBefore();
        View inflate = initView(inflater, container);
        // The view given to initViewAfter is the same one onCreateView returns, so changes made
        // there appear in the fragment.
        initViewAfter(inflate);
        Logger.d("BaseFragment", "onCreateView end");
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("BaseFragment", "onResume", new Object[0]);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
