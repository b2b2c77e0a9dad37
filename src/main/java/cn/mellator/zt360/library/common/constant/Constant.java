/*
 * Holds app-wide flags, preference keys, log paths and event names, and builds the network
 * endpoints. Nested Api chooses its base server from the region and test flags when it is first
 * initialized, then lets the zt360.server system property replace scheme, host and port. Every
 * endpoint string is fixed at that moment, so later changes to the flags or the property don't
 * reach it.
 */
package cn.mellator.zt360.library.common.constant;

import cn.mellator.zt360.library.common.helper.DeviceHelper;

import text.StringUtil;

/**
 * sApiTest is mutable, but only Api's static initialization reads it, so it must be set before Api
 * is first used.
 */
public class Constant {
    // 是否为测试环境
    public static Boolean sApiTest = false;

    // 是否为内地设备
    public static Boolean isMainLand = DeviceHelper.isMainLandDevice();

    // 是否可以显示车牌
    public static final String SP_PLATE_SHOW_ENABLE = "sp_plate_show_enable";

    // app自启动
    public static final String AUTO_START_ACTIVITY_FLAG = "auto_start_activity_flag";

    // hide_all_dialog
    public static final String HIDE_ALL_DIALOG_FLAG = "hide_all_dialog";

    // angle_view
    public static final String ANGLE_VIEW_FLAG = "angle_view_flag";

    // camera_error_reboot_state
    public static final String CAMERA_ERROR_REBOOT_STATE = "CAMERA_ERROR_REBOOT_STATE";

    // camera_error_reboot_time
    public static final String CAMERA_ERROR_REBOOT_TIME = "CAMERA_ERROR_REBOOT_TIME";

    public static final String AUTO_EXCHANGE_CODE_PATH = "/factory360/360safety/";

    public static final int JUMP2RECORDACTIVITY_MYCAR = 1;

    // xlog日志路径
    public static final String XLOG_PATH= "/sdcard/zt360/xlog";

    // xlog缓存日志路径
    public static final String XLOG_CACHE_PATH= "/sdcard/zt360/cache";

    /**
     * The url with its scheme, host and port replaced by the setting zt360.server (the backend's
     * stand-in, stubs/backend), when that system property is set; otherwise the url itself.
     */
    public static String server(String url) {
        String server = System.getProperty("zt360.server");
        return server == null || url == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    public static class Api {

        public static String API_SERVER_URL = "http://panoramic.vendor.example";
        public static String QUAMEDEX_ACCOUNT_KEY = "YOUR_ACCOUNT_KEY";

        static {
            // Overseas devices always switch the server. On the mainland only test mode changes
            // anything, and it replaces both the server and the account key.
            if (!isMainLand) {
                // 海外
                if (sApiTest) {
                    API_SERVER_URL = "http://overseas.dev.vendor.example";
                } else {
                    API_SERVER_URL = "http://panoramic.brand.example";
                }
            } else {
                // 本土
                if (sApiTest) {
                    // 测试
                    API_SERVER_URL = "http://panoramic.test.vendor.example";
                    // app测试环境
                    QUAMEDEX_ACCOUNT_KEY = "YOUR_TEST_ACCOUNT_KEY";
                }
            }
            // Applied after every branch, so the property overrides the region and test choices.
            API_SERVER_URL = server(API_SERVER_URL);
        }

        public static final String API_PREFIX = "/panoramic/api";

        public static final String AD_PLATFORM_APP_ID = sApiTest ? "temp" : (isMainLand ? "YOUR_MAINLAND_AD_APP_ID" : "YOUR_OVERSEAS_AD_APP_ID");
        public static final String AD_PLATFORM_APP_SECRET = sApiTest ? "temp" : (isMainLand ? "YOUR_MAINLAND_AD_APP_SECRET" : "YOUR_OVERSEAS_AD_APP_SECRET");
        /**
         * Test mode wins over region here, as it does for the app id and secret above.
         */
        public static final String AD_HOST = server(sApiTest ? "http://192.168.1.150:8088/ad/" : (isMainLand ? "http://next.vendor.example/ad/" : "http://overseas.next.vendor.example/ad/"));
        // 悬浮窗的h5描述路径
        public static final String FLOATING_WINDOW_DESC_HTML = server(isMainLand ? "http://h5.web.vendor.example/h5/panoramic/zh_hint.html" : "http://h5.web.vendor.example/h5/panoramic/en_hint.html");

        // 获取广告
        public static final String AD_GET = StringUtil.joinPath(AD_HOST, "getAdvertisementList");
        // 上报日志
        public static final String AD_REPORT = StringUtil.joinPath(AD_HOST, "uploadDateLogs");

        /**
         * Static members initialize in textual order, so these concatenations see API_SERVER_URL
         * after the static block and its override.
         */
        public static final String GET_APP_UPGRADE = API_SERVER_URL + API_PREFIX + "/upgradeauto/upinfo";    // 升级信息
        public static final String APP_UPGRADE_RESULT = API_SERVER_URL + API_PREFIX + "/upgradeauto/upresult"; // 上报升级结果
        public static final String REPORT_APP_LOG_RECEIPT_URL = API_SERVER_URL + API_PREFIX + "/logappcatch/logreceipt";
        public static final String UPLOAD_APP_LOG_URL = API_SERVER_URL + API_PREFIX + "/logappcatch/upload";
    }

    // 下载完成
    public static final String DOWNLOADFINISH = "downloadfinish";
    // 颜色列表下载完成
    public static final String DOWNLOAD_COLORLIST_FINISH = "download_colors_finish";
    // 下载模型完成
    public static final String DOWNLOAD_MODEL_FINISH = "download_model_finish";
    // 下载模型失败
    public static final String DOWNLOAD_MODEL_FAIL = "download_model_fail";
    // 下载后刷新数据
    public static final String DOWNLOAD_REFRESH_DATA = "download_refresh_data";
}
