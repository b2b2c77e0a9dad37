/*
 * Floating menu view with four buttons (car, files, settings and project settings) that hands
 * every action to a delegate set through setIztFloatMenuView. A button click first tells the
 * registered visibility listener to hide, then calls the delegate. hideView, showProjectDialog and
 * dismissProjectDialog forward to the delegate without that hide step. Each forward is skipped
 * while no delegate is set, so the view can be inflated and tapped before it is wired. The view
 * shows and hides itself through its visibility and can be moved by passing new layout params.
 */
package cn.mellator.zt360.widget.floatmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.ViewFloatMenuBinding;
import cn.mellator.zt360.widget.IViewVisibility;

public class ZTFloatMenu extends FrameLayout implements IZTFloatMenuView, IViewVisibility {

    /**
     * Binding for the inflated menu layout; init wires its buttons once.
     */
    private ViewFloatMenuBinding binding;
    /**
     * Delegate that carries out the menu actions; null until setIztFloatMenuView is called.
     */
    private IZTFloatMenuView iztFloatMenuView;
    /**
     * Listener told to hide whenever one of the menu buttons is clicked.
     */
    private IViewVisibility sOnDispatchIViewVisibility;

    public ZTFloatMenu(@NonNull Context context) {
        super(context);
        init(context, null, 0);
    }

    public ZTFloatMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, null, 0);
    }

    public ZTFloatMenu(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the layout attached to this frame and routes each button to the matching method on
     * this view, so taps go through the hide-then-delegate path.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_float_menu, this, true);

        binding.car.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMyCar();
            }
        });
        binding.files.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickFile();
            }
        });
        binding.setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCommon();
            }
        });
        binding.projectSetting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickProject();
            }
        });
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onShowView(long delay) {
        setVisibility(VISIBLE);
    }

    @Override
    public void onHideView() {
        setVisibility(GONE);
    }

    @Override
    public void setOnDispatchIViewVisibility(IViewVisibility visibility) {
        sOnDispatchIViewVisibility = visibility;
    }

    /**
     * 显示视图
     *
     * @param params 位置
     */
    @Override
    public void onMenuViewShow(RelativeLayout.LayoutParams params) {
        // The current layout params must be RelativeLayout.LayoutParams. Their width and height
        // are copied onto the given params, so only placement changes: a 200x400 menu stays
        // 200x400 at its new position.
        RelativeLayout.LayoutParams defParams = (RelativeLayout.LayoutParams) getLayoutParams();

        int width = defParams.width;
        int height = defParams.height;
        params.width = width;
        params.height = height;
        setLayoutParams(params);
        setVisibility(View.VISIBLE);
    }

    /**
     * Asks the registered visibility listener to hide; does nothing when none is set.
     */
    private void onDispatchOnHide() {
        if (null != sOnDispatchIViewVisibility) {
            sOnDispatchIViewVisibility.onHideView();
        }
    }

    public void setIztFloatMenuView(IZTFloatMenuView iztFloatMenuView) {
        this.iztFloatMenuView = iztFloatMenuView;
    }

    @Override
    public void dismissProjectDialog() {
        if (null != iztFloatMenuView) {
            iztFloatMenuView.dismissProjectDialog();
        }
    }

    @Override
    public void hideView() {
        if (null != iztFloatMenuView) {
            iztFloatMenuView.hideView();
        }
    }

    @Override
    public void onClickCommon() {
        // The hide step runs even when no delegate is set to handle the click.
        onDispatchOnHide();

        if (null != iztFloatMenuView) {
            iztFloatMenuView.onClickCommon();
        }
    }

    @Override
    public void onClickFile() {
        onDispatchOnHide();

        if (null != iztFloatMenuView) {
            iztFloatMenuView.onClickFile();
        }
    }

    @Override
    public void onClickMyCar() {
        onDispatchOnHide();

        if (null != iztFloatMenuView) {
            iztFloatMenuView.onClickMyCar();
        }
    }

    @Override
    public void onClickProject() {
        onDispatchOnHide();

        if (null != iztFloatMenuView) {
            iztFloatMenuView.onClickProject();
        }
    }

    @Override
    public void showProjectDialog() {
        if (null != iztFloatMenuView) {
            iztFloatMenuView.showProjectDialog();
        }
    }

}
