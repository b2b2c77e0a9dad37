/*
 * Lets the user adjust the camera view range through the AVM library. A scope control sends zoom
 * commands, a switch picks the left or right 3D view, and a save button stores the AVM
 * configuration. The switch's click handler is fired once in onViewCreated so that the shown view
 * and label match the switch's starting state. The back button, and a save that succeeds, both
 * post a HIDE event that closes the left panel.
 */
package cn.mellator.zt360.ui.fragment.setting.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.FragmentViewRangeBinding;
import cn.mellator.zt360.util.Constant;

import com.megaview.avm.AVM;
import com.megaview.avm.AvmConfig;

import toast.ToastHelper;

/**
 * 镜头视角
 */
public final class ViewRangeFragment extends Fragment {

    /**
     * Static holder through which callers create the fragment with
     * ViewRangeFragment.Companion.newInstance(); its private constructor makes this the only
     * instance.
     */
    public static final Companion Companion = new Companion();

    private FragmentViewRangeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentViewRangeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        binding.back.setOnClickListener(v -> Constant.BusTag.postLeftFragment(Constant.Frag.HIDE));

        //视角监听
        binding.cameraItemScope.setOnCallback(this::funCameraSize);

        binding.switchView.setOnClickListener(this::switchViewItem);

        binding.save.setOnClickListener(v -> saveConfig());


        // callOnClick runs switchViewItem without a real tap, sending the 3D view command for the
        // switch's current side.
        binding.switchView.callOnClick();
    }

    // 命令 70：1 放大视角，-1 缩小视角；成功（返回 0）时更新控件
    private void funCameraSize(int current, int total, boolean increase) {
        // current and total are ignored here; only the direction chooses the command argument.
        if (increase) {
            if (AVM.avmSetCmd(70, 1) == 0)
                binding.cameraItemScope.reachMax();
        } else if (AVM.avmSetCmd(70, -1) == 0)
            binding.cameraItemScope.reachMin();
    }


    /**
     * 切换镜头
     */
    private void switchViewItem(View v) {
        if (binding.switchView.isChecked()) { // <- 左视视角   右视视角 ->
            Constant.CmdViewR.VIEW_3D.send();
            binding.tvView.setText(getString(R.string.right_3d));
        }else {
            Constant.CmdViewL.VIEW_3D.send();
            binding.tvView.setText(getString(R.string.left_3d));
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * 创建实例
         */
        public final ViewRangeFragment newInstance() {
            Bundle args = new Bundle();
            ViewRangeFragment fragment = new ViewRangeFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * 保存配置
     */
    private void saveConfig() {
        // Here a return of 1 means success, unlike avmSetCmd, where 0 means success; on failure
        // the panel stays open.
        if (AvmConfig.saveConfig() == 1) {
            ToastHelper.show(R.string.tv_save_config_success); //展示保存成功
            Constant.BusTag.postLeftFragment(Constant.Frag.HIDE); //关闭左侧悬浮窗
        }
        else
            ToastHelper.show(R.string.tv_save_config_failed); //展示保存失败
    }
}
