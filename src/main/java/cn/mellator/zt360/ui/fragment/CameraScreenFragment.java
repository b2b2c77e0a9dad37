/*
 * Hosts the camera adjustment screen. A direction selector and a view-type selector pick one of
 * four camera views, and three stepper buttons move that view's horizontal offset, vertical offset
 * and zoom. Each step goes to the shared view object fetched from AvmCamera.CameraViews for the
 * selected direction, and a step result of 0 marks the stepper as having reached that end. The
 * limit flags are stored on the current view object, so switching away and back restores the
 * stepper states. onCreateView must run first because every handler reads binding; saving or
 * pressing back removes the fragment and posts a closed event.
 */
package cn.mellator.zt360.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.FragmentCameraScreentBinding;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.widget.CameraItemView;
import cn.mellator.zt360.widget.ImageButton;

import com.megaview.avm.AvmCamera;

import toast.ToastHelper;

public class CameraScreenFragment extends Fragment {

    public interface OnCameraScreenListener {
        /**
         * 点击返回键时回调
         */
        void onClickBack();
    }

    private static final String TAG = "CameraScreenFragment";

    /**
     * Set in onCreateView and null before it, so no handler or helper here may run earlier.
     */
    public FragmentCameraScreentBinding binding;

    /**
     * 当前视图
     */
    private AvmCamera.BaseCameraView currentViewP;

    /**
     * Only a step result of 0 sets the stepper's limit, toward the end given by isMax. The
     * stepper's current limit is then copied onto the matching field of the current view, which is
     * picked by comparing the stepper instance with the three bound steppers. switchView reads
     * these fields back later.
     */
    private void assetsReachLimitValue(boolean isMax, int ret, CameraItemView cameraItemView) {
        if (ret == 0) {
            if (isMax) {
                cameraItemView.reachMax();
            } else {
                cameraItemView.reachMin();
            }
        }
        // Without a selected view, the stepper state is shown but not remembered.
        if (null == currentViewP) return;
        if (cameraItemView == binding.cameraItemHorizontal) {
            currentViewP.horizontalLimit = cameraItemView.getReachLimit();
        } else if (cameraItemView == binding.cameraItemVertical) {
            currentViewP.verticalLimit = cameraItemView.getReachLimit();
        } else if (cameraItemView == binding.cameraItemScope) {
            currentViewP.scopeLimit = cameraItemView.getReachLimit();
        }
    }

    /**
     * Removes this fragment only while it is attached to an activity, but the closed event is
     * posted on every call.
     */
    private void dismissFragment() {
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
        Constant.BusTag.postCameraScreen(false);
    }

    /**
     * 摄像头视点
     */
    private int getDirection() {
        return binding.cameraDirectionView.getDirection();
    }

    /**
     * 视图类型
     */
    private int getType() {
        return binding.viewTypeView.getType();
    }

    /**
     * Wires every control, then selects the front view so currentViewP is set before the first
     * step.
     */
    private void initView() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissFragment();
            }
        });
        binding.cameraDirectionView.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null makes switchView read the direction selector, so changing either
                // selector re-applies the current type to the view for the current direction.
                switchView(null);
            }
        });
        binding.viewTypeView.setMyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchView(null);
            }
        });
        binding.cameraItemHorizontal.setOnCallback(new ImageButton.OnCallback() {
            @Override
            public void onValue(int id, int ret, boolean isMax) {
                // Directions 1 to 4 map to front, rear, left and right. Any other value leaves -1,
                // which is not 0, so no end is marked, but the stepper's limit is still stored on
                // the current view.
                int direction = getDirection();
                int offsetX = -1;
                switch (direction) {
                    case 1:
                        offsetX = offsetX(AvmCamera.FrontView.class, isMax);
                        break;
                    case 2:
                        offsetX = offsetX(AvmCamera.RearView.class, isMax);
                        break;
                    case 3:
                        offsetX = offsetX(AvmCamera.LeftView.class, isMax);
                        break;
                    case 4:
                        offsetX = offsetX(AvmCamera.RightView.class, isMax);
                        break;
                }
                assetsReachLimitValue(isMax, offsetX, binding.cameraItemHorizontal);
            }
        });
        binding.cameraItemVertical.setOnCallback(new ImageButton.OnCallback() {
            @Override
            public void onValue(int id, int ret, boolean isMax) {
                // Same direction mapping as the horizontal stepper, applied to the vertical
                // offset.
                int direction = getDirection();
                int offsetY = -1;
                switch (direction) {
                    case 1:
                        offsetY = offsetY(AvmCamera.FrontView.class, isMax);
                        break;
                    case 2:
                        offsetY = offsetY(AvmCamera.RearView.class, isMax);
                        break;
                    case 3:
                        offsetY = offsetY(AvmCamera.LeftView.class, isMax);
                        break;
                    case 4:
                        offsetY = offsetY(AvmCamera.RightView.class, isMax);
                        break;
                }
                assetsReachLimitValue(isMax, offsetY, binding.cameraItemVertical);
            }
        });
        binding.cameraItemScope.setOnCallback(new ImageButton.OnCallback() {
            @Override
            public void onValue(int id, int ret, boolean isMax) {
                // Same direction mapping again, applied to zoom for the scope stepper.
                int direction = getDirection();
                int offsetZ = -1;
                switch (direction) {
                    case 1:
                        offsetZ = zoom(AvmCamera.FrontView.class, isMax);
                        break;
                    case 2:
                        offsetZ = zoom(AvmCamera.RearView.class, isMax);
                        break;
                    case 3:
                        offsetZ = zoom(AvmCamera.LeftView.class, isMax);
                        break;
                    case 4:
                        offsetZ = zoom(AvmCamera.RightView.class, isMax);
                        break;
                }
                assetsReachLimitValue(isMax, offsetZ, binding.cameraItemScope);
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a saveConfig result of 1 counts as success and closes the screen. Any other
                // value shows the failure message and keeps the screen open for another try.
                if (AvmCamera.saveConfig() == 1) {
                    ToastHelper.show(R.string.tv_save_config_success);
                    dismissFragment();
                } else {
                    ToastHelper.show(R.string.tv_save_config_failed);
                }
            }
        });
        // Selects the front view regardless of what the direction selector shows, filling
        // currentViewP and the steppers' limit states.
        setDefaultView();
    }

    /**
     * Fetches the shared view object for the class and steps its horizontal offset up when isMax
     * is true, otherwise down. The call's result is returned unchanged for the limit check.
     */
    private int offsetX(Class<? extends AvmCamera.CameraView> clz, boolean isMax) {
        AvmCamera.CameraView view = AvmCamera.CameraViews.get(clz);
        if (isMax) {
            return view.increaseOffsetX();
        } else {
            return view.decreaseOffsetX();
        }
    }

    /**
     * Same pattern as offsetX, for the vertical offset.
     */
    private int offsetY(Class<? extends AvmCamera.CameraView> clz, boolean isMax) {
        AvmCamera.CameraView view = AvmCamera.CameraViews.get(clz);
        if (isMax) {
            return view.increaseOffsetY();
        } else {
            return view.decreaseOffsetY();
        }
    }

    /**
     * 设置默认视图
     */
    private void setDefaultView() {
        switchView(AvmCamera.FrontView.class);
    }

    /**
     * 切换视图
     */
    private void switchView(Class<? extends AvmCamera.CameraView> clz) {
        // A null class means deriving it from the direction selector, using the same 1 to 4
        // mapping as the steppers.
        if (null == clz) {
            int direction = getDirection();
            switch (direction) {
                case 1:
                    clz = AvmCamera.FrontView.class;
                    break;
                case 2:
                    clz = AvmCamera.RearView.class;
                    break;
                case 3:
                    clz = AvmCamera.LeftView.class;
                    break;
                case 4:
                    clz = AvmCamera.RightView.class;
                    break;
            }
        }
        // An unmapped direction leaves the current view and the stepper states as they were.
        if (null == clz) {
            return;
        }

        AvmCamera.CameraView instance = AvmCamera.CameraViews.get(clz);
        int type = getType();
        // Type 1 goes to switchToTypeOne, and every other type value goes to switchToOtherType.
        if (type == 1) {
            instance.switchToTypeOne();
        } else {
            instance.switchToOtherType();
        }
        // The limit fields live on BaseCameraView, so a registered view of any other type would
        // make this cast throw ClassCastException.
        currentViewP = (AvmCamera.BaseCameraView) instance;

        // Restores the limits saved for this view, so the steppers show this view's reached ends
        // rather than the previous view's.
        binding.cameraItemHorizontal.setReachLimit(currentViewP.horizontalLimit);
        binding.cameraItemVertical.setReachLimit(currentViewP.verticalLimit);
        binding.cameraItemScope.setReachLimit(currentViewP.scopeLimit);
    }

    /**
     * Same pattern as offsetX, for zoom; the result feeds the scope stepper's limit check.
     */
    private int zoom(Class<? extends AvmCamera.CameraView> clz, boolean isMax) {
        AvmCamera.CameraView view = AvmCamera.CameraViews.get(clz);
        if (isMax) {
            return view.increaseZoom();
        } else {
            return view.decreaseZoom();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned root. initView runs only after this because its handlers read binding.
        binding = FragmentCameraScreentBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }
}
