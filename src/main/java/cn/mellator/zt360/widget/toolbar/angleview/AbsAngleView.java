/*
 * Backs a toolbar button that switches the camera view between a fixed set of CmdResBean options
 * supplied by each subclass through defaultBeans(). At construction the option list is rebuilt by
 * AngleViewData so it starts at the last option saved for that subclass, and ClickAngleData
 * decides which option a click selects. onClick() and onClick(CmdResBean) load the option's
 * selected icon into the bound view, send its command and end in onClicked, which saves the
 * choice. The static transitionRectToScreen maps toolbar touch zones to the real DvrConfig
 * resolution for subclasses to hit-test.
 */
package cn.mellator.zt360.widget.toolbar.angleview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.log.AbstractLogger;
import app.log.GlobalLogger;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.util.CmdHistoryHelper;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.Utils;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.megaview.avm.AvmParamCache;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Angle View
 * 视角view
 */
public abstract class AbsAngleView implements IAngleView {
    private static final String TAG = "AbsAngleView";

    /**
     * 3d默认转速
     */
    private static final int DEFAULT_ROTATE_SPEED = 60;
    //车模图片的宽高
    public static final float CAR_MODEL_WIDTH = DvrConfig.width * 0.107f;
    public static final float CAR_MODEL_HEIGHT = DvrConfig.height * 0.333f;
    /**
     * Shared by every instance and reset at the start of each transitionRectToScreen call, so no
     * scale carries over from an earlier call.
     */
    public static Matrix matrix = new Matrix();
    private View view;
    /**
     * 用于区分是左驾还是右驾
     */
    private int LEFT_RIGHT_DRIVE_FLAG = -1;
    private CmdResBean clickCmdResBean;

    /**
     * Field initializers run inside the base constructor, before any subclass field or constructor
     * body, so defaultBeans() must not read subclass instance fields; the subclass simple name is
     * the disk cache key.
     */
    private final AngleViewData angleViewData = new AngleViewData(getClass().getSimpleName(), defaultBeans());

    /**
     * Read once per instance: an index saved later by onClicked only changes the order of beans
     * built by the next instance.
     */
    private final List<CmdResBean> beans = angleViewData.transform();

    /**
     * Shares the same list object as getBean(), so the click cycle follows the restored order.
     */
    private final ClickAngleData clickAngleData = new ClickAngleData(beans);
    public AngleViewShowListener mAngleViewShowListener;

    public abstract List<CmdResBean> defaultBeans();

    @Override
    public List<CmdResBean> getBean() {
        return beans;
    }

    /**
     * 通过名称获取到 drawable id (图标)
     *
     */
    private int getDrawableIdByName(String drawableName) {
        int drawableId;
        Context context;
        // Identifiers are memoized in memory per name, so resources are searched once per name; a
        // failed or missing lookup is cached as 0 too and later calls for that name return 0
        // without retrying.
        Object o = CacheMemoryUtils.getInstance().get(drawableName);
        if (o == null) {
            // Needs setView to have been called before the first lookup of a name that is not yet
            // cached.
            context = getView().getContext();
            Resources resources = context.getResources();
            try {
                drawableId = resources.getIdentifier(drawableName, "drawable",
                        Utils.getAppPackageName(context));
            } catch (Exception e) {
                e.printStackTrace();
                angleViewData.reset();
                drawableId = 0;
            }
            CacheMemoryUtils.getInstance().put(drawableName, drawableId);
        } else {
            drawableId = (int) o;
        }
        return drawableId;
    }

    /**
     * 如果是 ImageView 设置drawableId
     *
     */
    private void ifIvLoadRes(View view, int drawableId) {
        if (view instanceof ImageView) {
            ImageView ivOutlineHard = (ImageView) view;
            ivOutlineHard.setImageResource(drawableId);
        }
    }

    /**
     * 检测转速，不是默认值时设置为默认转速
     */
    public void check3DRotateSpeed() {
        // 检测当前转速（参数 61）；-1: 值为空，-2: 不存在
        ConcurrentHashMap<Integer, Integer> params = (ConcurrentHashMap<Integer, Integer>) AvmParamCache.Holder.params;
        int currentSpeed;
        // The sentinels -1 and -2 can never equal 60, so a missing or null value also triggers
        // sending the default speed.
        if (params.containsKey(61)) {
            Integer speed = params.get(61);
            if (speed != null) {
                currentSpeed = speed;
            } else {
                currentSpeed = -1;
            }
        } else {
            currentSpeed = -2;
        }
        AbstractLogger logger = GlobalLogger.INSTANCE;
        logger.info(TAG, "current speed=" + currentSpeed);
        if (currentSpeed != DEFAULT_ROTATE_SPEED) {
            logger.info(TAG, "current speed set default " + DEFAULT_ROTATE_SPEED);
            logger.info(TAG, Constant.CmdCommon.setRotateSpeed(DEFAULT_ROTATE_SPEED).send().toString());
        }
    }

    @Override
    public CmdResBean getCurrentCmdResBean() {
        return clickAngleData.getCurrentCmdResBean();
    }

    @Override
    public CmdResBean getCmdResBean() {
        // Falls back lazily to the first bean of the restored list and changes only through
        // onClick(CmdResBean); onClick() does not update it.
        if (clickCmdResBean == null) {
            clickCmdResBean = getBean().get(0);
        }
        return clickCmdResBean;
    }

    @Override
    public boolean contain(CmdResBean cmdResBean) {
        return getBean().contains(cmdResBean);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void onClick() {
        // May advance to the next bean when ClickAngleData sees a repeated click; the selected
        // icon is shown before the command is sent.
        CmdResBean cmdResBean = clickAngleData.getClickCmdResBean();
        GlobalLogger.INSTANCE.info(getClass().getSimpleName(), "onClick" + cmdResBean);
        int drawableId = getDrawableIdByName(cmdResBean.getSelected());
        ifIvLoadRes(getView(), drawableId);
        if (cmdResBean.getCmd() != null) {
            cmdResBean.getCmd().send();
        }
        onClicked(cmdResBean);
    }

    @Override
    public void onClick(CmdResBean cmdResBean) {
        // Unlike onClick(), the chosen bean is forced as current in ClickAngleData and also stored
        // for getCmdResBean().
        clickAngleData.setCmdResBean(cmdResBean);
        GlobalLogger.INSTANCE.info(getClass().getSimpleName(), "onClick=" + cmdResBean);
        clickCmdResBean = cmdResBean;
        int drawableId = getDrawableIdByName(cmdResBean.getSelected());
        ifIvLoadRes(getView(), drawableId);
        if (cmdResBean.getCmd() != null) {
            cmdResBean.getCmd().send();
        }
        onClicked(cmdResBean);
    }

    public void onClicked(CmdResBean cmdResBean) {
        // This persists the bean's position in the default list and the bean as the last view shown.
        // Subclasses override this and must call super so both are still saved.
        angleViewData.cacheIndex(cmdResBean);
        CmdHistoryHelper.saveCmd(cmdResBean);
    }

    @Override
    public void onUnClick() {
        // Also marks the state UN_CLICKED, so the next onClick() keeps the current bean instead of
        // advancing.
        CmdResBean cmdResBean = clickAngleData.getUnClickCmdResBean();
        int drawableId = getDrawableIdByName(cmdResBean.getUnSelected());
        ifIvLoadRes(getView(), drawableId);
    }

    /**
     * 将Rect转换成实际大小
     *
     */
    public static void transitionRectToScreen(RectF rectF, int defaultType) {
        matrix.reset();
        // 分辨率(实际值)
        int dpiWidth = DvrConfig.width;
        int dpiHeight = DvrConfig.height;
        if (ScreenUtils.isLandscape()) {
            // Input coordinates are on a 1024 by 600 layout; for example, with a 2048 by 1200
            // DvrConfig size, the rect 110,400,220,600 becomes 220,800,440,1200.
            matrix.setScale(dpiWidth / 1024.0f, dpiHeight / 600f);
            matrix.mapRect(rectF);
        } else {
            // In portrait the incoming rect values are ignored and replaced by a zone derived only
            // from the resolution.
            switch (defaultType) {
                case 0:
                    // 前
                    rectF.left = (float) (dpiWidth / 2.0 - dpiHeight / 2.0 / 10);
                    rectF.top = dpiHeight / 2f;
                    rectF.right = (float) (dpiWidth / 2.0 + dpiHeight / 2.0 / 10);
                    rectF.bottom = (float) (dpiHeight / 2.0 / 4.0 + dpiHeight / 2.0);
                    break;
                case 1:
                    // 后
                    rectF.left = (float) (dpiWidth / 2.0 - dpiHeight / 2.0 / 10.0);
                    // dpiHeight / 2 is integer division before / 4.0, so an odd height loses its
                    // half; for 1080 by 1920 the back zone is 444,1680,636,1920.
                    rectF.top = (float) (dpiHeight - dpiHeight / 2 / 4.0);
                    rectF.right = (float) (dpiWidth / 2.0 + dpiHeight / 2.0 / 10.0);
                    rectF.bottom = dpiHeight;
                    break;
                case 2:
                    // 左
                    rectF.left = (float) (dpiWidth / 6.0);
                    rectF.top = (float) (dpiHeight / 2 / 4.0 + dpiHeight / 2.0);
                    rectF.right = (float) (dpiWidth / 2.0 - dpiHeight / 2.0 / 10.0);
                    rectF.bottom = (float) (dpiHeight / 2 / 2.0 + (dpiHeight / 2 / 4.0 + dpiHeight / 2.0));
                    break;
                case 3:
                    // 右
                    rectF.left = (float) (dpiHeight / 2.0 / 10.0 + dpiWidth / 2.0);
                    rectF.top = (float) (dpiHeight / 2 / 4.0 + dpiHeight / 2.0);
                    rectF.right = (float) (dpiWidth - dpiWidth / 6.0);
                    rectF.bottom = (float) (dpiHeight / 2 / 2.0 + (dpiHeight / 2 / 4.0 + dpiHeight / 2.0));
                    break;
                case 4:
                    //中间
                    rectF.left = (float) (dpiWidth / 2.0 - dpiHeight / 2.0 / 10);
                    rectF.top = (float) (dpiHeight / 2 / 4.0 + dpiHeight / 2.0);
                    rectF.right = (float) (dpiWidth / 2.0 + dpiHeight / 2.0 / 10);
                    rectF.bottom = (float) (dpiHeight / 2 / 2.0 + (dpiHeight / 2 / 4.0 + dpiHeight / 2.0));
                    break;
                // Any other type leaves the rect exactly as passed in.
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onDoubleTouchEvent(MotionEvent mEvent) {
        // The base never consumes a double touch; subclasses handle it in onDoubleTouch.
        return false;
    }

    public interface AngleViewShowListener {
        /**
         * 展示Angle View
         */
        void onAngleViewShow(CmdResBean cmdResBean);
    }
}
