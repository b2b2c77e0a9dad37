/*
 * Keeps the click state for one option list and chooses which bean a click selects. The first
 * click returns the current bean, or the first bean if none is set. A following click advances to
 * the next bean, wrapping around, only while ClickAdditionalManager reports NEXT. An unclick
 * resets that, so the next click keeps the same bean.
 */
package cn.mellator.zt360.widget.toolbar.angleview;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.common.ClickAdditional;
import cn.mellator.zt360.util.ClickAdditionalManager;

import java.util.List;

/**
 * 前后左右click unClick 状态 && 数据切换
 */
public class ClickAngleData implements IClickAngleData {

    private final List<CmdResBean> mBeans;
    /**
     * Null until a bean is read or set; getClickedCmdResBean then takes the first bean.
     */
    private CmdResBean mCurrentCmdResBean = null;
    private final CmdResBean mPreviousCmdResBean = null;
    private Status mStatus = Status.DEFAULT;

    public ClickAngleData(List<CmdResBean> beans) {
        mBeans = beans;
    }

    @Override
    public CmdResBean getClickCmdResBean() {
        CmdResBean cmdResBean = getClickedCmdResBean();
        // Advancing needs both a previous click with NEXT and NEXT now, so mode KEEP or a
        // preceding unclick returns the same bean.
        if (mStatus == Status.CLICKED_NEXT
                && getClickAdditional() == ClickAdditional.NEXT) {
            mCurrentCmdResBean = cmdResBean = setNextCmdResBean();
        } else if (mStatus == Status.UN_CLICKED) {
            // 保持

        }
        updateClickAdditionalStatus();
        return cmdResBean;
    }

    @Override
    public CmdResBean getUnClickCmdResBean() {
        CmdResBean cmdResBean = getClickedCmdResBean();
        // Blocks advancing on the next click without changing the current bean.
        mStatus = Status.UN_CLICKED;
        return cmdResBean;
    }

    @Override
    public void setCmdResBean(CmdResBean cmdResBean) {
        mCurrentCmdResBean = cmdResBean;
    }

    @Override
    public CmdResBean getCurrentCmdResBean() {
        // When nothing is set this goes through getClickCmdResBean, which also moves the state to
        // CLICKED_KEEP or CLICKED_NEXT.
        return mCurrentCmdResBean == null ? getClickCmdResBean() : mCurrentCmdResBean;
    }

    @Override
    public CmdResBean getClickedCmdResBean() {
        if (mCurrentCmdResBean == null) {
            mCurrentCmdResBean = mBeans.get(0);
        }
        return mCurrentCmdResBean;
    }

    private ClickAdditional getClickAdditional() {
        return ClickAdditionalManager.getInstance().getClickAdditional();
    }

    /**
     * 取当前项的下一项，最后一项之后回到第一项
     */
    private CmdResBean setNextCmdResBean() {
        // Finds the current bean by equals and returns the one after it, with the first bean after
        // the last; it returns null when the current bean is not in the list.
        for (int i = 0; i < mBeans.size(); i++) {
            CmdResBean cmdResBean = mBeans.get(i);
            if (cmdResBean.equals(mCurrentCmdResBean)) {
                if (i == mBeans.size() - 1) {
                    return mBeans.get(0);
                } else if (i < mBeans.size() - 1) {
                    return mBeans.get(++i);
                }
            }
        }
        return null;
    }

    private void updateClickAdditionalStatus() {
        // Any mode other than KEEP counts as NEXT.
        if (getClickAdditional() == ClickAdditional.KEEP) {
            mStatus = Status.CLICKED_KEEP;
        } else {
            mStatus = Status.CLICKED_NEXT;
        }
    }

    public enum Status {
        DEFAULT,
        CLICKED_KEEP,
        CLICKED_NEXT,
        UN_CLICKED
    }
}
