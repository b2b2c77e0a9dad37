/*
 * Holds the top-view adjustment screen, whose controls are wired in initView once the layout is
 * inflated. Back closes it. Save stores the AVM configuration and closes the screen only if saving
 * succeeds. The scope control steps an AVM setting up or down and marks the control at its limit
 * when the step fails. Closing always posts a top-view-off event.
 */
package cn.mellator.zt360.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.FragmentTopViewBinding;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.widget.ImageButton;

import com.megaview.avm.AVM;
import com.megaview.avm.AvmConfig;

import toast.ToastHelper;

/**
 * 俯视图调节
 */
public class TopViewFragment extends Fragment {
    /**
     * Set in onCreateView, so initView must run after the inflate.
     */
    public FragmentTopViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_view, container, false);
        initView();
        return binding.getRoot();
    }

    /**
     * The removal happens only while an activity is attached, but the top-view-off event is posted
     * either way. commit is asynchronous, so the removal takes effect later.
     */
    private void dismissFragment() {
        if (getActivity() != null) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
        Constant.BusTag.postTopView(false);
    }

    private void initView() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissFragment();
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a result of 1 counts as success. Any other value shows the failure toast
                // and leaves the screen open.
                if (AvmConfig.saveConfig() == 1) {
                    ToastHelper.show(R.string.tv_save_config_success);
                    dismissFragment();
                } else {
                    ToastHelper.show(R.string.tv_save_config_failed);
                }
            }
        });
        binding.cameraItemScope.setOnCallback(new ImageButton.OnCallback() {
            @Override
            public void onValue(int nId, int nValue, boolean filter) {
                if (filter) {
                    if (AVM.avmSetCmd(20, 1) == 0) {
                        binding.cameraItemScope.reachMax();
                    }
                } else {
                    if (AVM.avmSetCmd(20, -1) == 0) {
                        binding.cameraItemScope.reachMin();
                    }
                }
            }
        });

    }
}
