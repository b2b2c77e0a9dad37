/*
 * A toolbar view that inflates a landscape or portrait layout and wires each angle button to one
 * shared AngleViewContext, each with its own angle-view object. Clicks, touches and outside
 * commands are routed through that context. Every angle view reports back through
 * dispatchAngleViewShow, which either hides the toolbar and puts a back button on the preview, or
 * removes that button. Showing the toolbar starts a 5-second delayed hide through ViewDelayHelper.
 * Show and hide are forwarded to an optional IViewVisibility listener. The bar's background is
 * read from the file paths given by ToolbarViewCopy, with a built-in drawable used when no file
 * exists.
 */
package cn.mellator.zt360.widget.toolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.mellator.zt360.R;
import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.dvr.pic.Picture;
import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.widget.PressImageButton;
import cn.mellator.zt360.module.shop.activity.ShopHomeActivity;
import cn.mellator.zt360.ui.activity.ModelExchangeActivity;
import cn.mellator.zt360.ui.activity.helper.Cancellable;
import cn.mellator.zt360.ui.activity.helper.recorder.IRecorder;
import cn.mellator.zt360.ui.dialog.adjustment.RememberSeek;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.ui.view.FreeFormManager;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.ToolbarPositionHelper;
import cn.mellator.zt360.util.ViewDelayHelper;
import cn.mellator.zt360.widget.IViewVisibility;
import cn.mellator.zt360.widget.logo.LogoView;
import cn.mellator.zt360.widget.toolbar.angleview.BackAngleView;
import cn.mellator.zt360.widget.toolbar.angleview.FrontRearFullScreenAngleView;
import cn.mellator.zt360.widget.toolbar.angleview.Fs2dAngleView;
import cn.mellator.zt360.widget.toolbar.angleview.IAngleView;
import cn.mellator.zt360.widget.toolbar.angleview.ITouchEvent;
import cn.mellator.zt360.widget.toolbar.angleview.LeftAngleView;
import cn.mellator.zt360.widget.toolbar.angleview.NarrowAngleView;
import cn.mellator.zt360.widget.toolbar.angleview.RightAngleView;
import cn.mellator.zt360.widget.toolbar.angleview.T3DAngleView;
import cn.mellator.zt360.widget.toolbar.angleview.TopAngleView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import app.log.GlobalLogger;

/**
 * Toolbar，负责响应用户操作。
 */
public class ToolbarView extends FrameLayout implements IToolbar, ITouchEvent, IViewVisibility, IToolbarPosition {

    private static final String TAG = "ToolbarView";

    /**
     * logo view
     */
    private LogoView logoView;

    /**
     * toolbar 视图
     */
    private ViewGroup toolbarView;

    /**
     * 当前切换的IAngleView
     */
    private AngleViewContext angleViewContext;

    /**
     * angle view
     */
    private AngleViewButton rotateBtn;

    private AngleViewButton topViewBtn;

    private AngleViewButton bottomViewBtn;

    private AngleViewButton leftViewBtn;

    private AngleViewButton rightViewBtn;

    private AngleViewButton narrowViewBtn;

    private AngleViewButton twoDBtn;
    /**
     * May be null when the inflated layout has no front_rear_view_normal_fullscreen id, so init
     * checks it before wiring.
     */
    private AngleViewButton frontRearViewNormalFullscreen;

    private PressImageButton takePhotoBtn;

    /**
     * setting
     */
    private PressImageButton settingBtn;
    /**
     * shop
     */
    private PressImageButton shopBtn;

    /**
     * record
     */
    private IRecorder sRecorder;

    /**
     * 相应事件可取消监听器
     */
    private Cancellable appCancellable;

    /**
     * 延迟隐藏Helper
     */
    private ViewDelayHelper sViewDelayHelper;
    /**
     * Same TopAngleView instance that init wires to topViewBtn.
     */
    private TopAngleView mTopAngleView;

    /**
     * Every constructor delegates to init, which inflates the layout and wires all buttons; init
     * does not read attrs or defStyle.
     */
    public ToolbarView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Receives forwarded onShowView, onHideView and isShowing calls; while null, nothing is
     * forwarded.
     */
    private IViewVisibility sOnDispatchIViewVisibility;

    /**
     * 设置View visibility转发监听
     *
     * @param onDispatchIViewVisibility IViewVisibility
     */
    @Override
    public void setOnDispatchIViewVisibility(IViewVisibility onDispatchIViewVisibility) {
        sOnDispatchIViewVisibility = onDispatchIViewVisibility;
    }

    /**
     * The position lives in the ToolbarPositionHelper singleton, not in this view, so reads and
     * writes go through that shared state.
     */
    @Override
    public int getPosition() {
        return ToolbarPositionHelper.getInstance().getToolbarPosition();
    }

    @Override
    public void setPosition(int position) {
        ToolbarPositionHelper.getInstance().setToolbarPosition(position);
    }

    /**
     * angleViewContext is created in init, so it is non-null once any constructor has run.
     */
    @Override
    public CmdResBean getCurrentCmdResBean() {
        return angleViewContext.getCurrentClickCmdResBean();
    }

    @Override
    public void onClickRightView() {
        rightViewBtn.onClick();
    }

    @Override
    public void onClickLeftView() {
        leftViewBtn.onClick();
    }

    @Override
    public void onClickBackView() {
        // The back view is driven by bottomViewBtn, the button that init wires to BackAngleView.
        bottomViewBtn.onClick();
    }

    /**
     * Created lazily by showBackView and added to mPreview; null whenever no back button is
     * attached.
     */
    private ImageView backImageView;

    /**
     * Callback handed to every angle view. A secondary position above zero hides the toolbar and
     * adds the back button. Zero or below removes the button. Example: position 2 calls
     * onHideView, then showBackView; position 0 calls hideBackView.
     */
    private void dispatchAngleViewShow(CmdResBean cmdResBean) {
        int currentSecondaryPosition = ToolbarPositionHelper.getInstance().getSecondaryViewPosition();
        GlobalLogger.INSTANCE.info(TAG, "handleAngleViewShow " + cmdResBean);
        if (currentSecondaryPosition > 0) {
            onHideView();
            showBackView();
        } else {
            hideBackView();
        }
    }

    /**
     * 隐藏返回按钮
     */
    private void hideBackView() {
        // Clearing the field lets the next showBackView build and attach a fresh button.
        if (backImageView != null) {
            mPreview.removeView(backImageView);
            backImageView = null;
        }
    }

    /**
     * 显示返回按钮
     */
    private void showBackView() {
        // The null check on backImageView stops repeated calls from adding duplicate buttons.
        // Without a preview set, nothing is shown. The button is a 40dp square, inset 20dp from
        // the preview's top and left edges.
        if (backImageView == null && mPreview != null) {
            backImageView = new ImageView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SizeUtils.dp2px(40.0F), SizeUtils.dp2px(40.0F));
            params.leftMargin = SizeUtils.dp2px(20.0F);
            params.topMargin = SizeUtils.dp2px(20.0F);
            backImageView.setLayoutParams(params);
            backImageView.setImageResource(R.drawable.back_icon);
            backImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replays the current angle view's command through onLoadCurrentCmd, so the
                    // context runs again and calls dispatchAngleViewShow with the new secondary
                    // position.
                    onLoadCurrentCmd();
                }
            });
            mPreview.addView(backImageView);
        }
    }

    /**
     * 初始化控件
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        View inflate;
        // The layout is chosen once, at construction, by comparing screen width and height.
        if (isH()) {
            inflate = LayoutInflater.from(context).inflate(R.layout.view_toolbar_h, this, true);
        } else {
            inflate = LayoutInflater.from(context).inflate(R.layout.view_toolbar_v, this, true);
        }

        /*
         * 设置应用区域点击可拦截
         */
        setClickable(true);

        rotateBtn = inflate.findViewById(R.id.rotateBtn);
        topViewBtn = inflate.findViewById(R.id.topViewBtn);
        bottomViewBtn = inflate.findViewById(R.id.bottomViewBtn);
        leftViewBtn = inflate.findViewById(R.id.leftViewBtn);
        rightViewBtn = inflate.findViewById(R.id.rightViewBtn);
        narrowViewBtn = inflate.findViewById(R.id.narrowViewBtn);
        twoDBtn = inflate.findViewById(R.id.twoDBtn);
        frontRearViewNormalFullscreen = inflate.findViewById(R.id.front_rear_view_normal_fullscreen);
        takePhotoBtn = inflate.findViewById(R.id.takePhotoBtn);
        settingBtn = inflate.findViewById(R.id.settingBtn);
        shopBtn = inflate.findViewById(R.id.shopBtn);
        toolbarView = inflate.findViewById(R.id.toolbar_view);
        // Must come after toolbarView is looked up, because loadToolbarView sets the background on
        // it.
        loadToolbarView(new ToolbarViewCopy());

        // 加载logo
        logoView = inflate.findViewById(R.id.logo_view);

        /*
         * Angle view
         */
        angleViewContext = new AngleViewContext();
        // Every button gets the same context plus its own angle view, and all share the
        // dispatchAngleViewShow callback. This lets the context track which view is current.
        rotateBtn.setiAngleView(angleViewContext, new T3DAngleView(this::dispatchAngleViewShow));
        mTopAngleView = new TopAngleView(this::dispatchAngleViewShow);
        topViewBtn.setiAngleView(angleViewContext, mTopAngleView);
        bottomViewBtn.setiAngleView(angleViewContext, new BackAngleView(this::dispatchAngleViewShow));
        leftViewBtn.setiAngleView(angleViewContext, new LeftAngleView(this::dispatchAngleViewShow));
        rightViewBtn.setiAngleView(angleViewContext, new RightAngleView(this::dispatchAngleViewShow));
        narrowViewBtn.setiAngleView(angleViewContext, new NarrowAngleView(this::dispatchAngleViewShow));
        twoDBtn.setiAngleView(angleViewContext, new Fs2dAngleView(this::dispatchAngleViewShow));
        if (frontRearViewNormalFullscreen != null) {
            frontRearViewNormalFullscreen.setiAngleView(angleViewContext, new FrontRearFullScreenAngleView(this::dispatchAngleViewShow));
        }

        /*
         * Setting longClick
         */
        settingBtn.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onLongClick3DView();
                // Returning true consumes the long press, so the setting button's click listener
                // does not also fire.
                return true;
            }
        });

        //指定渠道下隐藏商城
        shopBtn.setVisibility(ChannelUtils.Companion.isNyjChannel() ? View.GONE : View.VISIBLE);
        shopBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickShopView();
            }
        });

        settingBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMenuView();
            }
        });

        /*
         * Take photo
         */
        takePhotoBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a recorder the tap does nothing. The target path comes from
                // Picture.Companion.takePath().
                if (sRecorder != null) {
                    sRecorder.takePicture(Picture.Companion.takePath());
                }
            }
        });

        // Created with this view as its target. onShowView and onInterceptTouchEvent restart its
        // 5-second hide.
        sViewDelayHelper = new ViewDelayHelper(this);

        settingAdjustment();
    }


    /**
     * Wider-than-tall counts as landscape; a square screen is treated as portrait.
     */
    private boolean isH() {
        return ScreenUtils.getScreenWidth() > ScreenUtils.getScreenHeight();
    }

    /**
     * Picks the imported image path and the fallback drawable by orientation. When the file
     * exists, it is loaded asynchronously. Until the load completes, the background set by the
     * layout stays in place.
     */
    private void loadToolbarView(ToolbarViewCopy toolbarViewCopy) {
        boolean isExists;
        String path;
        int defRes;
        if (isH()) {
            path = toolbarViewCopy.getResPath();
            defRes = R.drawable.hotseat_wallpaper;
        } else {
            path = toolbarViewCopy.getPortraitResPath();
            defRes = R.drawable.hotseat_wallpaper_v;
        }
        isExists = FileUtils.isFileExists(path);
        if (isExists) {
            // Both memory and disk caching are off, so a replaced file on storage is read fresh on
            // every load instead of being served from a stale cache.
            Glide.with(this).asDrawable()
                    .load(new File(path))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        @SuppressLint("RestrictedApi")
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Drawable drawable = resource;
                            GlobalLogger.INSTANCE.info(TAG, "toolbar导入图片加载成功 " + drawable);
                            toolbarView.setBackground(drawable);
                        }
                    });
        } else {
            toolbarView.setBackgroundResource(defRes);
        }
    }

    private void settingAdjustment() {
        RememberSeek.Companion.setting();
    }

    private RelativeLayout.LayoutParams menuLayoutParams;

    /**
     * Built once and cached. The margins read toolbarView's measured size at the first call and
     * are not recomputed. A first call made before the view is measured keeps margins of 0.
     */
    private RelativeLayout.LayoutParams createMenuLayoutParams() {
        if (menuLayoutParams == null) {
            menuLayoutParams = new RelativeLayout.LayoutParams(0, 0);
            // When ScreenUtils.isPortrait() is true, the menu sits at the bottom-start, pushed past the toolbar's
            // width. Otherwise it sits at the bottom-end, raised by the toolbar's height.
            if (ScreenUtils.isPortrait()) {
                menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                menuLayoutParams.setMarginStart(toolbarView.getMeasuredWidth());
                menuLayoutParams.bottomMargin = SizeUtils.dp2px(14);
            } else {
                menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                menuLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                menuLayoutParams.setMarginEnd(SizeUtils.dp2px(12));
                menuLayoutParams.bottomMargin = toolbarView.getMeasuredHeight();
            }
        }
        return menuLayoutParams;
    }

    @Override
    public void setCmdResBean(CmdResBean cmdResBean) {
        // A null bean is ignored, so the current view stays as it is.
        if (cmdResBean != null) {
            angleViewContext.onClick(cmdResBean);
        }
    }

    /**
     * 外部调用reload
     */
    public void reload() {
        GlobalLogger.INSTANCE.info(TAG, "reload cmd");
        onLoadCurrentCmd();
    }

    /**
     * Re-applies the current angle view's own bean through the context. If that view has no bean
     * yet, nothing happens.
     */
    @Override
    public void onLoadCurrentCmd() {
        if (angleViewContext != null) {
            CmdResBean cmdResBean = angleViewContext.getCurrentIAngleView().getCurrentCmdResBean();
            if (cmdResBean != null) {
                angleViewContext.onClick(cmdResBean);
            }
        }
    }

    /**
     * Passes the angle view itself rather than a bean, so the context decides what to replay for
     * that view.
     */
    @Override
    public void onReloadPreviousCmd() {
        if (angleViewContext != null) {
            IAngleView iAngleView = angleViewContext.getCurrentIAngleView();
            angleViewContext.onClick(iAngleView);
        }
    }

    /**
     * 重新加载logo
     */
    public void reloadLogo() {
        logoView.reload();
    }

    @Override
    public void onClick3DView() {
        rotateBtn.onClick();
    }

    @Override
    public void onClickTopView() {
        topViewBtn.onClick();
    }

    @Override
    public void onLongClick3DView() {
        // Opens ModelExchangeActivity with the "user" extra set to false; this is also what a long
        // press on the setting button triggers.
        Intent intent = new Intent();
        intent.setClass(this.getContext(), ModelExchangeActivity.class);
        intent.putExtra("user", false);
        this.getContext().startActivity(intent);
    }

    @Override
    public void onClickShopView() {
        ActivityUtils.startActivity(ShopHomeActivity.class);
    }

    @Override
    public void onClickLogoView() {

    }

    /**
     * 点击拍照
     */
    @Override
    public void onClickTakePhoto() {

    }

    @Override
    public void onClickMenuView() {
        // The menu is shown only when a listener was set through setiViewVisibilityMenu. It
        // receives the cached layout params.
        if (iViewVisibilityMenu != null) {
            RelativeLayout.LayoutParams layoutParams = createMenuLayoutParams();
            iViewVisibilityMenu.onMenuViewShow(layoutParams);
        }
    }

    @Override
    public void onClickNarrowView() {
        narrowViewBtn.onClick();
    }

    @Override
    public void onShowView(long delayTime) {
        // In freeform mode the call returns early: the toolbar stays as it is, no hide timer
        // starts, and the listener is not told.
        if (FreeFormManager.Companion.get().isInFreeform()) {
            GlobalLogger.INSTANCE.info(TAG, "onShowView isInFreeform true");
            return;
        }

        topViewBtn.requestLayout();

        setVisibility(View.VISIBLE);
        Constant.Pressure.INSTANCE.show();
        // The hide delay is always 5000 ms; delayTime is only passed on to the forwarding
        // listener. Example: onShowView(1000) shows the bar, hides it about 5 s later, and
        // forwards 1000.
        sViewDelayHelper.delayGone(5000L);
        if (sOnDispatchIViewVisibility != null) {
            sOnDispatchIViewVisibility.onShowView(delayTime);
        }
    }

    @Override
    public boolean isShowing() {
        // The listener's result is discarded. The answer depends only on this view's own
        // visibility.
        if (sOnDispatchIViewVisibility != null) {
            sOnDispatchIViewVisibility.isShowing();
        }
        return getVisibility() == VISIBLE;
    }

    @Override
    public void onHideView() {
        setVisibility(GONE);
        // Pressure display is hidden only when its display setting is off, so with the setting on
        // it stays visible after the toolbar goes.
        if (!ViewSettingImpl.getInstance().getTirePressureDisplaySwitch()) {
            Constant.Pressure.INSTANCE.hide();
        }
        if (sOnDispatchIViewVisibility != null) {
            sOnDispatchIViewVisibility.onHideView();
        }
    }

    @Override
    public void onMenuViewShow(RelativeLayout.LayoutParams layoutParams) {
    }


    @Override
    public boolean onToolbarDispatchTouch(MotionEvent ev) {
        // Touch handling is delegated entirely to the context, which passes it to the current
        // angle view.
        return angleViewContext.onTouch(ev);
    }

    @Override
    public boolean onDoubleTouchEvent(MotionEvent ev) {
        return angleViewContext.onDoubleTouch(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each ACTION_UP inside the toolbar restarts the 5-second hide. Returning the superclass
        // result keeps normal dispatch to child buttons.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            GlobalLogger.INSTANCE.info("onInterceptTouchEvent", "ACTION_UP");
            //在toolbar区域内点击或者移动,延迟隐藏
            sViewDelayHelper.delayGone(5000L);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void cancelDelayHideView() {
        // No-op until setAppCancellable is called; the two methods below behave the same way.
        if (appCancellable != null) {
            appCancellable.cancelDelayHideView();
        }
    }

    @Override
    public void delayHideViewByOther(long delayTime) {
        if (appCancellable != null) {
            appCancellable.delayHideViewByOther(delayTime);
        }
    }

    @Override
    public void delayHideViewByTouchEvent(long delayTime) {
        if (appCancellable != null) {
            appCancellable.delayHideViewByTouchEvent(delayTime);
        }
    }

    public void setiViewVisibilityMenu(IViewVisibility visibility) {
        iViewVisibilityMenu = visibility;
    }

    /**
     * Target for onClickMenuView; while null, menu clicks do nothing.
     */
    private IViewVisibility iViewVisibilityMenu;

    public void setRecorder(IRecorder recorder) {
        sRecorder = recorder;
    }

    public void setAppCancellable(Cancellable cancellable) {
        appCancellable = cancellable;
    }

    /**
     * Parent that showBackView adds the back button to. It must be set before the back button can
     * appear.
     */
    private ViewGroup mPreview;

    public void setPreview(ViewGroup preview) {
        this.mPreview = preview;
    }


    /**
     * 画中画效果：隐藏返回按钮
     */
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        // Only toggles visibility of an existing back button; it never creates or removes one.
        if (isInPictureInPictureMode) {
            if (backImageView != null) {
                backImageView.setVisibility(GONE);
            }
        } else {
            if (backImageView != null) {
                backImageView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * 设置默认view
     */
    public void setDefaultAngleView(boolean defaultAngleView) {
        // No bean is passed, so the context falls back to the last view shown (CmdHistoryHelper).
        ThreadUtils.runOnUiThread(() -> angleViewContext.setDefaultAngleView(defaultAngleView, null));
    }

    /**
     * 切换到之前的工具栏位置
     */
    @Override
    public void switchPreviousPosition() {
        // Only previous positions 2, 5, 3, 4 and 6 are handled; they map to the top, back, left,
        // right and narrow buttons. Any other value leaves the view unchanged. Example: a stored
        // value of 5 calls onClickBackView, which runs bottomViewBtn.onClick().
        switch (ToolbarPositionHelper.getInstance().getPreviousToolbarPosition()) {
            case 2:
                onClickTopView();
                break;
            case 5:
                onClickBackView();
                break;
            case 3:
                onClickLeftView();
                break;
            case 4:
                onClickRightView();
                break;
            case 6:
                onClickNarrowView();
                break;
        }
    }
}
