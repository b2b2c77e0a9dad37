/*
 * Groups shared constants with small helpers that build and send display commands. Nested holders
 * keep prebuilt CMD objects for each view, and helpers change views, rotation and radar. There is
 * also a tire-pressure singleton, fixed defaults, and event-bus tags with their post methods.
 * Several helpers pair a CMD with a change to a static AVM field or the toolbar position, so those
 * stay in step with the display only when the helper is used instead of the bare constant. BusTag
 * keeps the last posted visibility flags to drop repeat posts, and Pressure caches the last tire
 * data so show can resend it.
 */
package cn.mellator.zt360.util;

import android.app.Activity;

import app.log.GlobalLogger;

import cn.mellator.zt360.bean.CMD;
import cn.mellator.zt360.bean.CmdR;
import cn.mellator.zt360.ui.activity.CornerActivity;
import cn.mellator.zt360.ui.activity.LenActivity;
import cn.mellator.zt360.util.listener.RotateManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.megaview.avm.AVM;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

public final class Constant {
    /**
     * 全局命令
     */
    public static final class CmdCommon{
        public static final CMD SPLIT_PICTURE = new CMD(10, 0);

        public static final CMD ANIMATION_STATUS = new CMD(71, 0);

        /*加载参数*/
        public static final CMD LOAD_PARAMS = new CMD(25, 0);

        /*360动画*/
        public static void start360Animation(){
            // The speed command goes out before the turn to 270, and turnAngle also stores 270 in
            // AVM.angle. RotateManager is then told the rotation started, and AVM.rotateFlag is
            // set to 1.
            setRotateSpeed(24).send();
            CmdView3D.turnAngle(270).send();
            RotateManager.INSTANCE.onRotateStart();
            AVM.rotateFlag = 1;
        }

        /**
         * Builds and sends in one step and returns what send returns; true maps to value 1 and
         * false to 0.
         */
        public static CmdR enableViewFollowSteeringWheel(boolean enable) {
            return new CMD(AVM.CMD_SET_VIEW_FOLLOW, enable?1:0).send();
        }

        public static CmdR enableViewSwitchAnimation(boolean enable) {
            return new CMD(22, enable?1:0).send();
        }

        /**
         * True when the cached value for command 0, the command every view constant here uses,
         * equals the quad view's value, or when the top activity is a lens or corner screen. With
         * no cached view and no top activity it returns false.
         */
        public static boolean isCalibrationMode() {
            /* 当前视图为四拼 */
            Map<Integer, Integer> cmdValues = com.megaview.avm.AvmParamCache.Holder.params;
            Integer viewValue;
            // The assignment inside the condition reads and null-checks the cached value in one
            // pass. The comparison then unboxes it, which is why null must be ruled out first.
            boolean inQuadView = cmdValues.containsKey(0) && (viewValue = cmdValues.get(0)) != null
                    && viewValue == Constant.CmdViewQuad.QUAD.getCmdValue();
            if (inQuadView) {
                return true;
            }

            /* 当前处于镜头或角点标定界面 */
            Activity activity = ActivityUtils.getTopActivity();
            if (activity == null) {
                return false;
            }
            if (activity instanceof LenActivity) {
                return true;
            } else if (activity instanceof CornerActivity) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns an unsent CMD; the caller must call send, as start360Animation does.
         */
        public static CMD setRotateSpeed(int speedLevel) {
            return new CMD(61, speedLevel);
        }

        /**
         * Zeros all four front and all four rear values through the controller directly, unlike
         * closeRadarWithStyle2, which goes through CMD 65 with -1.
         */
        public static void closeRadar() {
            com.megaview.avm.AvmController.setFrontRadar(0,0,0,0);
            com.megaview.avm.AvmController.setBackRadar(0,0,0,0);
        }

        public static void closeRadarWithStyle2() {
            new CMD(65, -1).send();
            new CMD(65, -1).send();
        }
    }

    /**
     * 轮胎压力相关
     */
    public static final class Pressure {
        private static final String TAG = "Pressure";
        public static final Pressure INSTANCE = new Pressure();
        /**
         * Last data sent, starting as 24 zeros. A first slot call with 24 zeros therefore counts
         * as unchanged and sends nothing.
         */
        private int[] data = new int[24];
        private boolean isDisplaying = false;
        /**
         * Stays false until slot first accepts data, so show never resends the initial zeros.
         */
        private boolean hasData = false;

        private Pressure() {

        }

        /**
         * Sends command 75 with 1 only when not already displaying, then resends the cached data
         * if any has arrived.
         */
        public void show() {
            if (!isDisplaying) {
                AVM.avmSetCmd(75, 1);
                isDisplaying = true;
                if (hasData) {
                    setTirePressure();
                }
            }
        }

        /**
         * Sends command 75 with 0 only when displaying; the cached data is kept for the next show.
         */
        public void hide() {
            if (isDisplaying) {
                AVM.avmSetCmd(75, 0);
                isDisplaying = false;
            }
        }

        /**
         * Sends new data at once whether or not it is displayed, but only when it differs element
         * by element from the last, so the same 24 values passed twice are sent once. A null array
         * makes Arrays.equals return false and then fails at clone with a NullPointerException.
         */
        public void slot(int[] data) {
            if (!Arrays.equals(this.data, data)) {
                //复制 data 避免客户端传入数据在在本地再次修改
                this.data = data.clone();
                hasData = true;
                setTirePressure();
            }

        }

        /**
         * 设置轮胎压力数据
         */
        private void setTirePressure() {
            GlobalLogger.INSTANCE.info(TAG, "tire pressure data=" + Arrays.toString(data));
            AVM.SetTirePressure(data);
        }
    }

    /**
     * 应用全局常量
     */
    public static final class Default{
        public static final boolean VIDEO_MUTE = true;
        /**
         * Three minutes in milliseconds, 180000.
         */
        public static final int VIDEO_TIME = 3 * 60 * 1000;
        public static final String VIDEO_SAVE_PATH = "/usb1";
        /**
         * 512 KiB, that is 524288 bytes.
         */
        public static final int MIN_ALLOWABLE_FILE_SIZE = 512 * 1024;
        public static final String FACTORY_PWD = "4321";
        /*是否开启视频播放器获取视频时长;*/
        public static final boolean IS_ENABLE_GET_VIDEO_DURATION = false;
        /*20秒没有操作，隐藏APP*/
        public static final long NO_TOUCH_HIDE_APP_MS = 20 * 1000;
        /*2分钟没有活动，隐藏APP*/
        public static final long NO_TOUCH_HIDE_NO_ACTIVE_APP_MS = 2 * 60 * 1000;
        /*密码错误显示时长*/
        public static final long SHOW_INCORRECT_PWD_MS = 1 * 1000;
        /**启动APP时的环视动画*/
        public static final boolean START_APP_AROUND_ANIMATION = true;
    }

    /**
     * 控制界面显示
     */
    public enum Frag{
        /**全都不显示*/HIDE,
        /*车牌*/PLATE,
        /**3D路沿*/VIEW_3D_RANGE
    }

    /**
     * Event tags for BusUtils, with one post method per event. A plain post reaches only current
     * subscribers, while postSticky also keeps the value for subscribers that register later.
     * Record start, camera capture, toolbar position, left fragment and both visibility flags are
     * sent sticky.
     */
    public static final class BusTag {
        public static final String FLAT_BACKGROUND_ACTIVITY = "background_activity";
        public static final String FLAT_PROBLEM = "problem";
        public static final String FLAT_USB_MOUNTED = "usb_mounted";
        public static final String FLAT_START_RECORD = "start_record";
        public static final String FLAT_STOP_RECORD = "stop_record";
        public static final String FLAT_SCAN_U_DISK_STARTED = "scan_u_disk_started";
        public static final String FLAT_SCAN_U_DISK_COMPLETE = "scan_u_disk_complete";
        public static final String FLAT_U_DISK_ERROR = "u_disk_error";
        public static final String FLAT_RESTART_RECORD = "video_restart";
        public static final String FLAT_FINISH_ACTIVITY = "finish_activity";
        public static final String FLAT_VIDEO_CHECK_ALL = "video_check_all";
        public static final String FLAG_CAMERA_RELEASE = "camera_release_acc";
        public static final String ON_FRAME_AVAILABLE = "on_frame_available";
        public static final String FLAG_CAMERA_CAPTURE = "camera_capture";
        public static final String FLAG_LEFT_DRIVE_HAND = "flag_left_drive_hand";
        public static final String FLAG_RIGHT_DRIVE_HAND = "flag_right_drive_hand";
        public static final String FLAG_TOOLBAR_POSITION = "toolbar_position";
        public static final String FLAG_SHOW_PROJECT_DIALOG = "flag_show_project_dialog";
        public static final String FLAT_LEFT_FRAGMENT = "left_fragment";
        public static final String FRAGMENT_TOP_VIEW_VISIBILITY = "top_view";
        public static final String FRAGMENT_CAMERA_SCREEN_VISIBILITY = "camera_screen";

        public static final String AVM_INIT_SUCCESS = "avm_init_success";
        /*尝试激活成功*/
        public static final String FLAG_ACTIVATE_SUCCESS = "flag_activate_success";
        public static final String FLAG_DVR_RECORDER_STATUS = "flat_dvr_recorder_status";
        public static final String FLAG_CAMERA_FRAME_ERROR = "flag_camera_frame_error";
        /**
         * Last posted camera-screen visibility, null until the first call, so that first value is
         * always posted.
         */
        private static Boolean isCameraScreenShow;
        /**
         * Last posted top-view visibility, with the same null-until-first-post rule.
         */
        private static Boolean isTopView;
        public static void postBackgroundActivity() {
            BusUtils.post(FLAT_BACKGROUND_ACTIVITY);
        }

        public static void postFinishRecordActivity(boolean mandatoryFinish) {
            BusUtils.post(FLAT_FINISH_ACTIVITY, mandatoryFinish);
        }

        public static void postProblem() {
            BusUtils.post(FLAT_PROBLEM);
        }

        public static void postCameraAcc(boolean enable) {
            BusUtils.post(FLAG_CAMERA_RELEASE, enable);
        }

        public static void postUDiskError() {
            BusUtils.post(FLAT_U_DISK_ERROR);
        }

        public static void postScanUDiskComplete() {
            BusUtils.post(FLAT_SCAN_U_DISK_COMPLETE);
        }

        public static void postLeftDriveHand() {
            BusUtils.post(FLAG_LEFT_DRIVE_HAND);
        }

        public static void postRightDriveHand() {
            BusUtils.post(FLAG_RIGHT_DRIVE_HAND);
        }

        public static void postScanUDiskStarted() {
            BusUtils.post(FLAT_SCAN_U_DISK_STARTED);
        }

        public static void postUsbMounted(boolean enable) {
            BusUtils.post(FLAT_USB_MOUNTED, enable);
        }

        public static void postRestartRecord() {
            BusUtils.post(FLAT_RESTART_RECORD);
        }

        public static void postVideoCheckAll(boolean check) {
            BusUtils.post(FLAT_VIDEO_CHECK_ALL, check);
        }

        public static void postFrameAvailable() {
            BusUtils.post(ON_FRAME_AVAILABLE);
        }

        /**
         * 强制开始录制
         */
        public static void postMandatoryStartRecord() {
            // Uses the same sticky tag as postStartRecord; only the carried true, against false
            // there, tells the two apart.
            BusUtils.postSticky(FLAT_START_RECORD, true);
        }

        public static void postStartRecord() {
            BusUtils.postSticky(FLAT_START_RECORD, false);
        }

        public static void postStopRecord() {
            BusUtils.post(FLAT_STOP_RECORD);
        }

        public static void postCameraCapture(boolean enable) {
            BusUtils.postSticky(FLAG_CAMERA_CAPTURE, enable);
        }

        public static void showProjectDialog() {
            BusUtils.post(FLAG_SHOW_PROJECT_DIALOG);
        }

        public static void postToolbarPosition(boolean isRightDrive){
            BusUtils.postSticky(FLAG_TOOLBAR_POSITION, isRightDrive);
        }

        public static void postLeftFragment(Frag frag) {
            // The Frag is wrapped in a BusViewBean before posting.
            BusUtils.postSticky(FLAT_LEFT_FRAGMENT, new BusViewBean(frag));
        }

        /**
         * Posts only on change. With true stored, another true returns early, while false is
         * stored and posted.
         */
        public static void postCameraScreen(boolean visibility){
            if (isCameraScreenShow == null){
                isCameraScreenShow = visibility;
            }else {
                // Compares a Boolean with a boolean, so it unboxes and compares by value rather
                // than by reference.
                if (isCameraScreenShow == visibility){
                    return;
                }else {
                    isCameraScreenShow = visibility;
                }
            }
            BusUtils.postSticky(FRAGMENT_CAMERA_SCREEN_VISIBILITY, visibility);
        }

        /**
         * Same change-only logic as postCameraScreen, with its own stored flag.
         */
        public static void postTopView(boolean visibility){
            if (isTopView == null){
                isTopView = visibility;
            }else {
                if (isTopView == visibility){
                    return;
                }
                isTopView = visibility;
            }
            BusUtils.postSticky(FRAGMENT_TOP_VIEW_VISIBILITY, visibility);
        }

        public static void postAvmInitSuccess() {
            BusUtils.post(AVM_INIT_SUCCESS);
        }

        public static void postActivateSuccess() {
            BusUtils.post(FLAG_ACTIVATE_SUCCESS);
        }
    }

    public static final class CmdViewF{
        /*前视 原始*/
        public static final CMD VIEW_FRONT_ORI = new CMD(0, 0);
        /*前视 鉴珍*/
        public static final CMD VIEW_FRONT_JZ = new CMD(0, 8);
        /*前视 抠图*/
        public static final CMD VIEW_FRONT_2D = new CMD(0, 12);
        /*前视 全屏 鉴珍*/
        public static final CMD VIEW_FRONT_NORMAL_FULLSCREEN = new CMD(0, AVM.VIEW_FRONT_NORMAL_FULLSCREEN);
        /*前视 全屏 原始*/
        public static final CMD VIEW_FRONT_ORI_FULLSCREEN = new CMD(0, AVM.VIEW_FRONT_ORI_FULLSCREEN);

        /**
         * Sets toolbar position 2, then sends the front original view.
         */
        public static void setSingleView() {
            ToolbarPositionHelper.getInstance().setToolbarPosition(2);
            VIEW_FRONT_ORI.send();
        }
    }

    /**
     * All side views use command 0, the same key isCalibrationMode reads from the cache.
     */
    public static final class CmdViewL {//左侧
        /*左侧界面 单画面:左侧视图*/
        public static final CMD VIEW_SINGLE = new CMD(0, 2);
        /*左侧界面 鉴珍:左侧视图*/
        public static final CMD VIEW_LEFT_JZ = new CMD(0, AVM.VIEW_3D_L2);
        /*左侧界面 EQ-3D 左侧界面*/
        public static final CMD VIEW_3D = new CMD(0, 6);
        /*左侧全屏*/
        public static final CMD VIEW_LEFT_ORI_FULLSCREEN = new CMD(0, AVM.VIEW_LEFT_ORI_FULLSCREEN);
        /*支持前视3D 左视图*/
        public static final CMD VIEW_FRONT_3D = new CMD(0, 43);
    }

    public static final class CmdViewR {//右侧
        /*右侧界面 单画面:右侧视图*/
        public static final CMD VIEW_SINGLE = new CMD(0, 3);
        /*右侧界面 3D-EQ*/
        public static final CMD VIEW_3D = new CMD(0, 7);
        /*右侧界面 鉴珍:右侧视图*/
        public static final CMD VIEW_RIGHT_JZ = new CMD(0, AVM.VIEW_3D_R2);
        /*右侧界面 全屏原始*/
        public static final CMD VIEW_RIGHT_ORI_FULLSCREEN = new CMD(0, AVM.VIEW_RIGHT_ORI_FULLSCREEN);
        /*支持前视3D 右视图*/
        public static final CMD VIEW_FRONT_3D = new CMD(0, 42);
    }

    public static final class CmdViewB {
        /*后视 原始*/
        public static final CMD VIEW_REAR_ORI = new CMD(0, 1);
        /*后视 鉴珍*/
        public static final CMD VIEW_REAR_JZ = new CMD(0, 9);
        /*后视 抠图*/
        public static final CMD VIEW_REAR_2D = new CMD(0, 13);
        /*后视 全屏 鉴珍*/
        public static final CMD VIEW_BACK_NORMAL_FULLSCREEN = new CMD(0, AVM.VIEW_BACK_NORMAL_FULLSCREEN);
        /*后视 全屏 原始*/
        public static final CMD VIEW_BACK_ORI_FULLSCREEN = new CMD(0, AVM.VIEW_BACK_ORI_FULLSCREEN);
    }

    /**
     * isCalibrationMode compares the cached view value with this constant's value.
     */
    public static final class CmdViewQuad {
        /*四拼*/
        public static final CMD QUAD = new CMD(0, 4);
    }

    public static final class CmdViewN {
        /* EQ 原始全屏 */
        public static final CMD VIEW_NARROW_ORI_FRONT = new CMD(0, AVM.VIEW_NARROW_ORI_FULL);
        public static final CMD VIEW_NARROW_ORI_BACK = new CMD(0, AVM.VIEW_NARROW_ORI_FULL_REVERSE);
        /*窄视 FRONT 鉴珍*/
        public static final CMD VIEW_NARROW_JZ_FRONT = new CMD(0, AVM.VIEW_NARROW_F2);
        /*窄视 BACK 鉴珍*/
        public static final CMD VIEW_NARROW_JZ_BACK = new CMD(0, AVM.VIEW_NARROW_B2);
        //窄视全车
        public static final CMD VIEW_NARROW_JZ_FULL = new CMD(0, AVM.VIEW_NARROW);
    }

    public static final class CmdView2DFullScreen {
        public static final CMD VIEW_2D_FS_V = new CMD(0, 23);
        public static final CMD VIEW_2D_FS_H = new CMD(0, AVM.VIEW_2D_FULLSCREEN_H);
    }

    public static final class CmdViewDisplayPos{
        public static final CMD VIEW_LEFT = new CMD(AVM.CMD_H_2D_LEFT, 1);
        public static final CMD VIEW_RIGHT = new CMD(AVM.CMD_H_2D_LEFT, 0);

        /**
         * Stores 1 in AVM.h_2d_left_flag before sending the matching command, so the flag and the
         * display agree; setRightDrive does the same with 0.
         */
        public static void setLeftDrive() {
            AVM.h_2d_left_flag = 1;
            VIEW_LEFT.send();
        }

        public static void setRightDrive() {
            AVM.h_2d_left_flag = 0;
            VIEW_RIGHT.send();
        }
    }

    public static final class CmdView3D {
        public static final CMD VIEW_3D = new CMD(0, 5);

        /**
         * zoomOut true gives -1 and false gives +1; the CMD is returned unsent.
         */
        public static CMD scaleView(boolean zoomOut) {
            return new CMD(AVM.CMD_3D_SCALE_ALL, zoomOut?-1:1);
        }

        /**
         * Moves the toolbar to position 1 as soon as it is called, even if the returned CMD is
         * never sent.
         */
        public static CMD set3D() {
            ToolbarPositionHelper.getInstance().setToolbarPosition(1);
            return new CMD(0, 5);
        }

        /**
         * Records angle in AVM.angle when the CMD is built, not when it is sent. The value is not
         * wrapped, so repeated turns can go past 360 or below 0.
         */
        public static CMD turnAngle(int angle) {
            AVM.angle = angle;
            return new CMD(7, angle);
        }

        /**
         * Adds 45 to the shared angle and builds command 7 with the result. From 270 the value is
         * 315, and one more turnLeft gives 360.
         */
        public static CMD turnLeft() {
            return turnAngle(AVM.angle += 45);
        }

        /**
         * Subtracts 45 from the shared angle, so from 270 the built value is 225.
         */
        public static CMD turnRight() {
            return turnAngle(AVM.angle -= 45);
        }

    }

    /**
     * Serializable wrapper that carries one Frag for postLeftFragment; the field is set once, in
     * the constructor.
     */
    public static final class BusViewBean implements Serializable {

        private Frag frag;
        public BusViewBean(Frag frag) {
            this.frag =frag;
        }

        public Frag getFrag() {
            return frag;
        }
    }
}
