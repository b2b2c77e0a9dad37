/*
 * Carries out Voice command strings delivered through IZT360Voice by driving the app and its
 * toolbar. Each view command brings the app to the foreground, asks the toolbar to switch to that
 * camera view, then asks it to hide its view after HIDE_VIEW_MS. The open command only brings the
 * app forward and schedules the hide, and the close command sends the app to the background.
 */
package cn.mellator.zt360.ui.receiver.voice360;

import android.app.Activity;

import cn.mellator.zt360.common.ClickAdditional;
import cn.mellator.zt360.util.AppUtils;
import cn.mellator.zt360.util.ClickAdditionalManager;
import cn.mellator.zt360.widget.toolbar.IToolbar;

/**
 * 默认接口回调实现
 *
 */
public class DefaultIZT360VoiceImpl implements IZT360Voice {

    // 语音切换视图后,延时隐藏
    private static final int HIDE_VIEW_MS = 10 * 1000;

    /**
     * Stored by the constructor; no command path reads it.
     */
    private final Activity activity;
    /**
     * Receives the view-switch and delayed-hide calls for each view command.
     */
    private final IToolbar iToolbar;

    public DefaultIZT360VoiceImpl(Activity mActivity, IToolbar mToolbar) {
        this.activity = mActivity;
        this.iToolbar = mToolbar;
    }

    @Override
    public void onVoiceCommand(String action) {
        // Set before the switch, so every call sets KEEP, even for commands that have no case.
        ClickAdditionalManager.getInstance().setClickAdditional(ClickAdditional.KEEP);
        // A switch on a String needs a non-null action. VOICE_UNKNOWN and VOICE_DVR_PHOTO have no
        // case, so for them the method only sets KEEP.
        switch (action) {
            case Voice.VOICE_ALL_VIEW:
                // 环视 -- 语音控制
                AppUtils.foregroundApp(true);
                iToolbar.onClick3DView();
                // HIDE_VIEW_MS is 10 * 1000 = 10000 ms, so the toolbar view is hidden after ten
                // seconds.
                iToolbar.delayHideViewByOther(HIDE_VIEW_MS);
                break;
            case Voice.VOICE_CLOSE_360:
                // 退出360
                AppUtils.backgroundApp();
                break;
            case Voice.VOICE_FRONT_VIEW:
                // 俯视 -- 语音控制
                AppUtils.foregroundApp(true);
                iToolbar.onClickTopView();
                iToolbar.delayHideViewByOther(HIDE_VIEW_MS);
                break;
            case Voice.VOICE_LEFT_VIEW:
                // 左视 -- 语音控制
                AppUtils.foregroundApp(true);
                iToolbar.onClickLeftView();
                iToolbar.delayHideViewByOther(HIDE_VIEW_MS);
                break;
            case Voice.VOICE_NARROW_VIEW:
                // 窄视 -- 语音控制
                AppUtils.foregroundApp(true);
                iToolbar.onClickNarrowView();
                iToolbar.delayHideViewByOther(HIDE_VIEW_MS);
                break;
            case Voice.VOICE_OPEN_360:
                // 打开360 -- 语音控制
                AppUtils.foregroundApp();
                // Calls foregroundApp without the true argument that the view commands pass.
                iToolbar.delayHideViewByOther(HIDE_VIEW_MS);
                break;
            case Voice.VOICE_REAR_VIEW:
                // 后视 -- 语音控制
                AppUtils.foregroundApp(true);
                iToolbar.onClickBackView();
                iToolbar.delayHideViewByOther(HIDE_VIEW_MS);
                break;
            case Voice.VOICE_RIGHT_VIEW:
                // 右视 -- 语音控制
                AppUtils.foregroundApp(true);
                iToolbar.onClickRightView();
                iToolbar.delayHideViewByOther(HIDE_VIEW_MS);
                break;
        }
    }
}
