/*
 * The main recording screen: it hosts the camera preview fragments, the toolbar, the float menu
 * and the overlay panels, and routes commands to the recorder. onCreate strips saved fragment
 * state, shrinks the window to 1×1 when the launch intent has "activityGone", sets the layout,
 * registers on the bus and runs init, which builds the helpers, view model and gesture handling
 * and then processes the launch intent. Only after every entry of PERMISSIONS is held does initDVR
 * create the recorder and its preview fragment, so recorder-dependent methods guard against a null
 * recorder. Several event and setVisibility methods save or restore the toolbar position and clear
 * a sticky bus event by tag. onDestroy releases the camera and sets a flag that the next onCreate
 * reads through checkRestart.
 */
package cn.mellator.zt360.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.log.GlobalLogger;
import app.util.CommonUtils;

import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.databinding.ActivityRecordBinding;
import cn.mellator.zt360.dvr.BaseDVR;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.helper.NavBarUtils;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;
import cn.mellator.zt360.library.common.widget.ToastUtils;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.model.viewmodel.ExchangeVMFactory;
import cn.mellator.zt360.model.viewmodel.ModelExchangeViewModel;
import cn.mellator.zt360.service.AccountIntentService;
import cn.mellator.zt360.service.TmpsIntentService;
import cn.mellator.zt360.ui.activity.helper.BaseCarProxyEventHelper;
import cn.mellator.zt360.ui.activity.helper.CarProxyEventHelper;
import cn.mellator.zt360.ui.activity.helper.FloatVisibilityHelper;
import cn.mellator.zt360.ui.activity.helper.JFCarProxyEventHelper;
import cn.mellator.zt360.ui.activity.helper.activation.ActiveCache;
import cn.mellator.zt360.ui.activity.helper.activation.DeviceActivationProxy;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarGear;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarStatusImpl;
import cn.mellator.zt360.ui.activity.helper.recorder.DefaultRecorderImpl;
import cn.mellator.zt360.ui.activity.helper.recorder.IRecorder;
import cn.mellator.zt360.ui.activity.mycar.MyCarModelActivity;
import cn.mellator.zt360.ui.dialog.UDiskErrorDialog;
import cn.mellator.zt360.ui.fragment.FourPreviewFragment;
import cn.mellator.zt360.ui.fragment.OnePreviewFragment;
import cn.mellator.zt360.ui.fragment.TwoPreviewFragment;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.ui.fragment.setting.view.ViewRangeFragment;
import cn.mellator.zt360.ui.receiver.StorageReceiver;
import cn.mellator.zt360.ui.receiver.voice360.DefaultIZT360VoiceImpl;
import cn.mellator.zt360.ui.receiver.voice360.ZT360VoiceReceiver;
import cn.mellator.zt360.ui.view.FreeFormManager;
import cn.mellator.zt360.ui.view.PipViewImpl;
import cn.mellator.zt360.util.AppUtils;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.DebugHelper;
import cn.mellator.zt360.util.FragmentLifecycleUtils;
import cn.mellator.zt360.util.ToolbarPositionHelper;
import cn.mellator.zt360.util.broadcast.BroadcastAccReceiver;
import cn.mellator.zt360.util.cameratest.CameraTestUtils;
import cn.mellator.zt360.util.listener.PanoramaAnimationListener;
import cn.mellator.zt360.util.listener.PanoramaGesture;
import cn.mellator.zt360.util.listener.RotateManager;
import cn.mellator.zt360.widget.floatmenu.DefaultIZTFloatMenuViewImpl;
import cn.mellator.zt360.widget.floatmenu.ZTFloatMenu;
import cn.mellator.zt360.widget.toolbar.ToolbarView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import pub.devrel.easypermissions.EasyPermissions;

import toast.ToastHelper;

/**
 * 录制页面
 *
 */
public class RecordActivity extends BaseActivity implements PanoramaAnimationListener {

    private static final String sTag = "RecordActivity";

    /**
     * requestNeedPermissions and onPermissionsGranted both test this whole array with
     * EasyPermissions.hasPermissions, and initDVR runs only when every entry is reported as held,
     * so each entry added here also gates the recorder start.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECEIVE_BOOT_COMPLETED,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.VIBRATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
    };

    /**
     * Intent action checked in onHandleIntent; when it arrives after the recorder exists and the
     * front camera object is null, the recorder's onAccOn is called.
     */
    public static final String ACTION_ACC = "RECORD_ACC_ON";

    /**
     * Width and height of 1 mark the shrunken window set by reSize1dp; reBackActivityMatch and
     * activity2Match compare the window size against this value to tell whether the window is
     * still shrunk.
     */
    private final static int ACTIVITY_WINDOW_SIZE = 1;

    private static final int MSG_EXE_UPGRADE = 210;

    /**
     * Sent with a 5 second delay at the end of initDVR; the handler then starts TmpsIntentService
     * and the voice app.
     */
    private static final int MSG_EXE_LOCATION = 211;

    /**
     * Assigned in onCreate before init runs; most methods below dereference it without a null
     * check, so they must not run before setContentView.
     */
    public ActivityRecordBinding binding;

    /**
     * The same object as defaultRecorder, assigned only at the end of initDVR; it stays null until
     * all permissions are held, which is why every caller checks it first.
     */
    private IRecorder sRecorder;

    /**
     * 手势
     */
    private PanoramaGesture sPanoramaGesture = null;

    /**
     * toolbar位置
     */
    private int toolbarPosition;

    /**
     * 设备激活代理
     */
    private DeviceActivationProxy mDeviceActivationProxy;

    /**
     * 画中画实现
     */
    public PipViewImpl mPipViewImpl;

    /**
     * 录制时长的view
     */
    private RelativeLayout mRecordDurationView;

    /**
     * Found in init and used by the recorder, gestures, event helper and voice receiver; methods
     * that reach it before init would see null.
     */
    private ToolbarView toolbarView;

    /**
     * Found in init; goCommonSetting and several methods check it for null because they can be
     * reached before init finishes.
     */
    public ZTFloatMenu ztFloatMenu;

    /**
     * 车协议事件处理
     */
    private BaseCarProxyEventHelper recordEventHelper;

    /**
     * A non-null value marks that initDVR has already run; initDVR returns early on it, so calls
     * from both requestNeedPermissions and onPermissionsGranted create only one recorder.
     */
    public DefaultRecorderImpl defaultRecorder;

    /**
     * Created in init before onHandleIntent runs, because exchangePreCodeByUsb, reached from
     * onHandleIntent, calls into it.
     */
    private ModelExchangeViewModel modelExchangeViewModel;

    /**
     * 监听悬浮view是否展示
     */
    public FloatVisibilityHelper floatVisibilityHelper;

    /**
     * 通过车协议启动
     */
    private boolean launchByProxy = false;

    /**
     * 是否是activityGone 启动的
     */
    private boolean startByActivityGone = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so its
     * messages run on the main thread; onDestroy removes all pending work and sets the field to
     * null.
     */
    private Handler mActivityHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only MSG_EXE_LOCATION triggers work; any other message code is ignored.
            if (msg.what == MSG_EXE_LOCATION) {
                TmpsIntentService.create(getApplicationContext());
                AppUtils.startUpWithVoiceApp(getApplicationContext());
            }
        }
    };

    /**
     * Restores a full-screen window only when width or height is still 1; a window already at full
     * size is left unchanged, so repeated calls have no further effect.
     */
    private void activity2Match() {
        GlobalLogger.INSTANCE.debug(sTag, "activity2Match");
        WindowManager.LayoutParams windowM = getWindow().getAttributes();
        if (windowM.width == ACTIVITY_WINDOW_SIZE || windowM.height == ACTIVITY_WINDOW_SIZE) {
            windowM.width = ViewGroup.LayoutParams.MATCH_PARENT;
            windowM.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(windowM);
        }
    }

    private void checkGoCommonSetting(Intent intent) {
        // The extra defaults to -1 when absent; only the value 2 opens the common settings.
        int topNaviDefault = intent.getIntExtra("TopNavi_Default_Frag", -1);
        GlobalLogger.INSTANCE.debug(sTag, "TopNavi_Default_Frag " + topNaviDefault);
        if (topNaviDefault == 2) {
            goCommonSetting();
        }
    }

    /**
     * Runs before super.onCreate: if the previous instance's onDestroy set the flag, a relaunch is
     * scheduled, and the flag is then cleared so the next creation does not schedule another one.
     */
    private void checkRestart() {
        GlobalLogger.INSTANCE.debug(sTag, "checkRestart isDestroyed = " + DVRApplication.mainActivityDestroyed);
        if (DVRApplication.mainActivityDestroyed) {
            delayReLaunchApp();
        }
        DVRApplication.mainActivityDestroyed = false;
    }

    /**
     * Checks run in a fixed order and any failure returns silently: 1-pixel launch, car-proxy
     * launch or freeform first, then no network, then not activated. Only then does the view model
     * start the exchange, whose result comes back through the LiveData observed in
     * observeAutoExchangeResult. onCreate reaches this method twice, once through init and
     * onHandleIntent and once directly.
     */
    private void exchangePreCodeByUsb() {
        GlobalLogger.INSTANCE.debug(sTag,
                "通过1像素启动 " + startByActivityGone
                        + " 通过车协议启动 " + launchByProxy
                        + " freeform " + FreeFormManager.Companion.get().isInFreeform());

        if (startByActivityGone || launchByProxy || FreeFormManager.Companion.get().isInFreeform()) {
            return;
        }

        if (!NetworkUtils.isConnected()) {
            return;
        }

        if (!ActiveCache.INSTANCE.isActive()) {
            CommonUtils.logError(sTag, "当前未激活");
            return;
        }

        modelExchangeViewModel.autoExchangePreCodeByUsb();
    }

    /**
     * Requires activation and an existing float menu; the click is delayed on a worker thread so
     * the 300 ms sleep in delayCommonSettingOnUi never blocks the main thread.
     */
    private void goCommonSetting() {
        if (!ActiveCache.INSTANCE.isActive()) {
            GlobalLogger.INSTANCE.warn(sTag, "device not active");
            return;
        }

        if (ztFloatMenu == null) {
            return;
        }

        new Thread(this::delayCommonSettingOnUi).start();
    }

    /**
     * Must run after the binding is set (it uses previewContent, rootView and cameraSignView) and
     * before requestNeedPermissions, because initDVR hands the recorder to toolbarView, which is
     * found here.
     */
    private void init() {
        mDeviceActivationProxy = new DeviceActivationProxy(getApplication());
        mDeviceActivationProxy.submit(0);

        mPipViewImpl = new PipViewImpl(new WeakReference<>(this));
        GlobalLogger.INSTANCE.debug(sTag, "has pic in pic permission " + mPipViewImpl.hasPictureInPicturePermission());

        mRecordDurationView = findViewById(R.id.recordDurationRL);

        toolbarView = findViewById(R.id.toolbar_view);
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) toolbarView.getLayoutParams();
        // A portrait screen (width less than height) puts the toolbar along the start edge at full
        // height; a landscape or square screen puts it along the bottom at full width.
        if (ScreenUtils.getScreenWidth() < ScreenUtils.getScreenHeight()) {
            param.addRule(RelativeLayout.ALIGN_PARENT_START);
            param.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        toolbarView.setLayoutParams(param);

        // 设置布局位置
        setViewSettingLayoutPosition(ViewSettingImpl.getInstance().getLeftRightHandDriveMode() == 1);

        // The float menu is wired to the toolbar and the visibility helper before the event helper
        // and gesture objects are built, since both receive the toolbar and helper instances
        // created here.
        ztFloatMenu = findViewById(R.id.zt_float_menu);
        ztFloatMenu.setIztFloatMenuView(new DefaultIZTFloatMenuViewImpl());
        toolbarView.setiViewVisibilityMenu(ztFloatMenu);

        ZT360VoiceReceiver.register(this, new DefaultIZT360VoiceImpl(this, toolbarView));

        floatVisibilityHelper = new FloatVisibilityHelper(toolbarView, ztFloatMenu);

        // The JF channel gets JFCarProxyEventHelper and every other channel gets
        // CarProxyEventHelper; either one also serves as the toolbar's cancel handler and as a
        // lifecycle observer of this activity.
        if (ChannelUtils.Companion.isJfChannel()) {
            recordEventHelper = new JFCarProxyEventHelper(toolbarView, new WeakReference<>(this));
        } else {
            recordEventHelper = new CarProxyEventHelper(toolbarView, new WeakReference<>(this));
        }
        toolbarView.setAppCancellable(recordEventHelper);
        // 添加lifecycle
        getLifecycle().addObserver(recordEventHelper);

        // 设置预览容器
        toolbarView.setPreview(binding.previewContent);

        /* 手势监听 */
        sPanoramaGesture = new PanoramaGesture(toolbarView, floatVisibilityHelper, toolbarView);
        binding.rootView.setPanoramaAnimationGesture(sPanoramaGesture);

        /* 抓拍状态下的抓拍 */
        binding.cameraSignView.setCaptureOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The capture button can be pressed before permissions are granted, so a null
                // recorder makes the click do nothing, toast included.
                if (sRecorder != null) {
                    sRecorder.takePicture(null);
                    ToastHelper.show(R.string.take_photo_ing);
                }
            }
        });

        modelExchangeViewModel = new ViewModelProvider(getViewModelStore(), new ExchangeVMFactory(false))
                .get(ModelExchangeViewModel.class);
        observeAutoExchangeResult();

        // The launch intent is handled last so that every view, helper and the view model it may
        // touch already exist.
        onHandleIntent(getIntent());
    }

    /**
     * 初始化全景录制器
     */
    private synchronized void initDVR() {
        // The synchronized guard makes this idempotent even when the permission path and the grant
        // callback both call it.
        if (defaultRecorder != null) {
            return;
        }

        defaultRecorder = new DefaultRecorderImpl(this);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The JF channel adds OnePreviewFragment directly and registers no load or record
        // listeners. Other channels let the recorder pick the preview through showFragmentOnInit
        // and drive the duration overlay through onStart and onStop.
        if (ChannelUtils.Companion.isJfChannel()) {
            Fragment fragment = OnePreviewFragment.newInstance();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.previewContent, fragment);
            fragmentTransaction.commit();
        } else {
            defaultRecorder.setOnLoadListener(this::showFragmentOnInit);
            defaultRecorder.setOnRecordListener(new DefaultRecorderImpl.OnRecordListener() {
                @Override
                public void onStart() {
                    updateStartRecordUI();
                }

                @Override
                public void onStop() {
                    updateStopRecordUI();
                }
            });
        }

        defaultRecorder.setToolbarView(toolbarView);
        // The toolbar is attached before init so the recorder has it during initialisation;
        // sRecorder is published only after init returns.
        defaultRecorder.init();
        sRecorder = defaultRecorder;
        toolbarView.setRecorder(defaultRecorder);

        mActivityHandler.sendEmptyMessageDelayed(MSG_EXE_LOCATION, 5 * 1000);
    }

    /**
     * Reuses a fragment already registered under the tag by showing it, so no duplicate is added.
     * Otherwise the tag selects the class: "record_fragment" gives one preview, "2record_fragment"
     * two and "4record_fragment" four. An empty or unknown tag only logs an error. For example,
     * "2record_fragment" with nothing registered adds a TwoPreviewFragment under that tag, and a
     * later call with the same tag shows the same instance. commitNow attaches it synchronously.
     */
    private void showFragmentOnInit(Fragment createFragment, String fragmentTag) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            GlobalLogger.INSTANCE.debug(sTag, "onFragment reuse.");
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.show(fragment);
            transaction.commitNow();
            return;
        } else if (!TextUtils.isEmpty(fragmentTag) && "record_fragment".equals(fragmentTag)) {
            fragment = OnePreviewFragment.newInstance();
        } else if (!TextUtils.isEmpty(fragmentTag) && "2record_fragment".equals(fragmentTag)) {
            fragment = TwoPreviewFragment.newInstance();
        } else if (!TextUtils.isEmpty(fragmentTag) && "4record_fragment".equals(fragmentTag)) {
            fragment = FourPreviewFragment.newInstance();
        }

        if (fragment != null) {
            GlobalLogger.INSTANCE.debug(sTag, "onFragment add.");
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.previewContent, fragment, fragmentTag);
            transaction.commitNow();
        } else {
            CommonUtils.logError(sTag, "onFragment no fit.");
        }
    }

    private void clickFloatMenuCommon() {
        ztFloatMenu.onClickCommon();
    }

    /**
     * Runs on the worker thread started by goCommonSetting; an interrupt only prints the trace,
     * and the click is still posted to the UI thread.
     */
    private void delayCommonSettingOnUi() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }

        runOnUiThread(this::clickFloatMenuCommon);
    }

    /**
     * Success shows a fixed toast. Otherwise the "key" string from the extra bundle, empty when
     * missing, is formatted into a message picked by the result code, and two of the codes also
     * pass getMsg. Any other code, including null, which fails every equals check, shows the raw
     * code followed by the key in brackets, for example code X with key K gives "X 【K】".
     */
    private void handleExchangeResult(BaseResult result) {
        GlobalLogger.INSTANCE.debug(sTag, "onChanged " + result);
        if (result.isSuccess()) {
            ToastUtils.showToast(getString(R.string.exchange_success_pre_code));
            return;
        }

        Bundle bundle = result.getExtra();
        String key = "";
        if (bundle != null && bundle.containsKey("key")) {
            key = bundle.getString("key");
        }
        if ("CD015007".equals(result.getCode())) {
            ToastUtils.showToast(String.format(getString(R.string.exchange_code_success_name), key));
        } else if ("CD015006".equals(result.getCode())) {
            ToastUtils.showToast(String.format(getString(R.string.exchange_code_used), key));
        } else if ("CD015009".equals(result.getCode())) {
            ToastUtils.showToast(String.format(getString(R.string.version_low_can_not_exchange_code), key, result.getMsg()));
        } else if ("CD008028".equals(result.getCode())) {
            ToastUtils.showToast(String.format(getString(R.string.exchange_code_not_enough), key));
        } else if ("CD015010".equals(result.getCode())) {
            ToastUtils.showToast(String.format(getString(R.string.region_can_not_exchange_code), key, result.getMsg()));
        } else {
            ToastUtils.showToast(result.getCode() + " 【" + key + "】");
        }
    }

    /**
     * Registered in onCreate as the fragment lifecycle callback, so fragment changes restart the
     * toolbar auto-hide timer with the configured standby time.
     */
    private void delayHideViewAfterStandby() {
        if (recordEventHelper != null) {
            recordEventHelper.delayHideViewByTouchEvent(ViewSettingImpl.getInstance().getStandbyTime());
        }
    }

    /**
     * Visibility is set before setRecordRecLayoutLeft because that method only repositions the
     * view when it is visible; the text is reset to the initial time string on each start.
     */
    private void showRecordDurationUi() {
        mRecordDurationView.setVisibility(View.VISIBLE);
        binding.recordDurationTV.setText(R.string.record_init_time);
        mRecordDurationView.bringToFront();
        setRecordRecLayoutLeft(ViewSettingImpl.getInstance().getLeftRightHandDriveMode() == 1);
    }

    private void hideRecordDurationUi() {
        mRecordDurationView.setVisibility(View.GONE);
        binding.recordDurationTV.setText("");
    }

    private void observeAutoExchangeResult() {
        // Observing with this activity as owner delivers results only while it is at least started
        // and drops the observer on destroy.
        modelExchangeViewModel.getAutoExchangeLiveData().observe(this, this::handleExchangeResult);
    }

    /**
     * Handles both the launch intent, called from init, and later intents from onNewIntent. On the
     * launch call initDVR has not run yet, so defaultRecorder is null and the ACC branch cannot
     * fire; it only acts on later intents.
     */
    private void onHandleIntent(Intent intent) {
        // SplashActivity's ACC path: reopen the camera if ACC on left it released.
        if (ACTION_ACC.equals(intent.getAction()) && defaultRecorder != null && DVRApplication.getInstance().getDVR().mFrontCamera.mCamera == null) defaultRecorder.onAccOn();
        // 是否跳转到我的车型
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // A missing key yields false, so only an explicit true opens the car model screen.
            boolean toMyCar = bundle.getBoolean("toMyCar");
            if (toMyCar) {
                startActivity(new Intent(this, MyCarModelActivity.class));
            }
        }

        // 是否隐藏浮框或者设置
        boolean isHide = intent.getBooleanExtra("hide_all_dialog", false);
        if (isHide && ztFloatMenu != null) {
            ztFloatMenu.hideView();
        }

        showAngleView(intent);

        // 跳转到通用设置
        checkGoCommonSetting(intent);

        // Must be assigned before exchangePreCodeByUsb on the next line, which reads it; onPause
        // and onResume reset it to false afterwards.
        launchByProxy = intent.getBooleanExtra("auto_start_activity_flag", false);

        exchangePreCodeByUsb();
    }

    /**
     * Reached 3 seconds after a 1-pixel launch and again from avmInitSuccess. The early return
     * happens only when neither dimension is 1; for example a window at MATCH_PARENT (-1) by -1
     * returns, while 1 by 1 proceeds. The task is then moved to the back and the window restored
     * to full size, after 2 seconds on Ts10s devices and at once elsewhere.
     */
    private void reBackActivityMatch() {
        WindowManager.LayoutParams windowM = getWindow().getAttributes();
        GlobalLogger.INSTANCE.debug(sTag, "window wh " + windowM.width + " " + windowM.height);
        if (windowM.width != ACTIVITY_WINDOW_SIZE && windowM.height != ACTIVITY_WINDOW_SIZE) {
            return;
        }

        moveTaskToBack(true);

        if (DvrConfig.isTs10s()) {
            mActivityHandler.postDelayed(this::activity2Match, 2000);
        } else {
            activity2Match();
        }
    }

    /**
     * 不占屏幕大小
     */
    private void reSize1dp() {
        // Runs after super.onCreate but before setContentView, so the theme set for a normal
        // launch takes effect. For an "activityGone" launch the window is pinned at the origin as
        // 1×1, and reBackActivityMatch is scheduled to undo it.
        this.startByActivityGone = this.getIntent().getBooleanExtra("activityGone", false);
        GlobalLogger.INSTANCE.debug(sTag, "activityGone " + startByActivityGone);

        if (!this.startByActivityGone) {
            setTheme(R.style.AppTheme_Camera);
        } else {
            WindowManager.LayoutParams windowM = getWindow().getAttributes();
            windowM.x = 0;
            windowM.y = 0;
            windowM.width = ACTIVITY_WINDOW_SIZE;
            windowM.height = ACTIVITY_WINDOW_SIZE;
            getWindow().setAttributes(windowM);

            mActivityHandler.postDelayed(this::reBackActivityMatch, 3000);
        }
    }

    /**
     * When everything is held the recorder starts at once. Otherwise each missing permission is
     * logged and the whole array is requested with code 100; the outcome arrives in
     * onPermissionsGranted or onPermissionsDenied.
     */
    private void requestNeedPermissions() {
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            GlobalLogger.INSTANCE.debug(sTag, "has permission.");
            initDVR();
        } else {
            GlobalLogger.INSTANCE.debug(sTag, "not has permission.");
            for (String p: PERMISSIONS) {
                if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, p)) {
                    GlobalLogger.INSTANCE.debug(sTag, "not has permission. " + p);
                }
            }

            EasyPermissions.requestPermissions(this, getString(R.string.need_permission), 100, PERMISSIONS);
        }
    }

    /**
     * 设置fragmentCameraScreen实际的布局参数
     */
    private void setFragmentCameraScreenParam() {
        // Vertical layout: full width and half of DvrConfig.height, aligned to the bottom.
        // Landscape: 34.4% of DvrConfig.width at full height, for example (int)(1920 × 0.344) =
        // 660, on the left when the drive mode is 1 and on the right otherwise. DvrConfig is
        // refreshed by the global layout listener added in onCreate.
        if (AutoSizeConfig.getInstance().isVertical()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DvrConfig.height / 2);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.fragmentCameraScreen.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    (int) (DvrConfig.width * 0.344), ViewGroup.LayoutParams.MATCH_PARENT);
            if (ViewSettingImpl.getInstance().getLeftRightHandDriveMode() == 1) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            binding.fragmentCameraScreen.setLayoutParams(params);
        }
    }

    /**
     * 设置fragmentTopView实际的布局参数
     */
    private void setFragmentTopViewLayoutParam() {
        // Vertical layout: full width and half the height, with no alignment rule so it sits at
        // the top. Landscape with drive mode 1: 65.6% of the width on the right, for example
        // (int)(1920 × 0.656) = 1259, which fits next to the 660-pixel camera screen on the left.
        // With any other mode the width is overridden to 34.4% and aligned left.
        if (AutoSizeConfig.getInstance().isVertical()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DvrConfig.height / 2);
            binding.fragmentTopView.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (DvrConfig.width * 0.656), ViewGroup.LayoutParams.MATCH_PARENT);
            if (ViewSettingImpl.getInstance().getLeftRightHandDriveMode() == 1) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.width = (int) (DvrConfig.width * 0.344);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            binding.fragmentTopView.setLayoutParams(params);
        }
    }

    /**
     * Acts only while the duration view is visible. Both alignment rules are removed before one is
     * added, so repeated calls never leave left and right alignment set together; true aligns it
     * to the right and false to the left.
     */
    private void setRecordRecLayoutLeft(boolean leftHanded) {
        if (mRecordDurationView != null && mRecordDurationView.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRecordDurationView.getLayoutParams();
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            if (leftHanded) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
            mRecordDurationView.setLayoutParams(params);
        }
    }

    private void setViewSettingLayoutPosition(boolean leftHanded) {
        // Guards calls that can arrive before setContentView has set the binding.
        if (binding == null) {
            return;
        }
        setRecordRecLayoutLeft(leftHanded);
    }

    private void showAngleView(Intent intent) {
        // The extra defaults to -1 when absent; only 7 switches the toolbar to the 3D view.
        int view = intent.getIntExtra("angle_view_flag", -1);
        if (view == 7) {
            toolbarView.onClick3DView();
        }
    }

    private void showCameraTestDialog() {
        if (CameraTestUtils.Companion.get().isTesting()) {
            CameraTestUtils.Companion.get().showDragDialog();
        }
    }

    /**
     * Restarts the hide timer, pushes the saved view settings, then undoes a 1-pixel window if one
     * is still in place. The 3D command is sent only when steering start is enabled and the gear
     * reads UN_REVERSE; in every other case the toolbar applies its default angle view instead.
     */
    public void avmInitSuccess() {
        if (recordEventHelper != null) {
            recordEventHelper.delayHideViewByTouchEvent(ViewSettingImpl.getInstance().getStandbyTime());
        }

        GlobalLogger.INSTANCE.debug(sTag, "avmInitSuccess");
        // The renderer is ready: send it the saved view settings.
        ViewSettingImpl.getInstance().set();

        reBackActivityMatch();

        if (ViewSettingImpl.getInstance().getSteeringStart() && CarStatusImpl.getInstance().getCarGear() == CarGear.UN_REVERSE) {
            Constant.CmdView3D.set3D().send();
        } else {
            if (toolbarView != null) {
                toolbarView.setDefaultAngleView(false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN restarts the hide timer, so each gesture resets it once and not on
        // every move event; the event is always passed on to super.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (recordEventHelper != null) {
                recordEventHelper.delayHideViewByTouchEvent(ViewSettingImpl.getInstance().getStandbyTime());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onInterrupt(int mode) {

    }

    /**
     * Density is recomputed for the freeform window first. If the capture overlay is showing,
     * recording is restarted and the overlay closed, the same steps onBackPressed takes; the top
     * view and left fragment are then hidden through bus posts.
     */
    @Override
    public void enterFreeFormMode() {
        AutoSize.autoConvertDensityOfGlobal(this);

        // 在freeform中隐藏悬浮菜单和toolbar
        ztFloatMenu.hideView();
        toolbarView.onHideView();

        if (binding.cameraSignView.getVisibility() == View.VISIBLE) {
            GlobalLogger.INSTANCE.debug(sTag, "enterFreeFormMode 隐藏摄像头视图");
            Constant.BusTag.postStartRecord();
            Constant.BusTag.postCameraCapture(false);
        }

        Constant.BusTag.postTopView(false);
        Constant.BusTag.postLeftFragment(Constant.Frag.HIDE);
    }

    public void eventBackgroundApp() {
        AppUtils.backgroundApp();
    }

    /**
     * true sends the app to the background. false resumes the camera through the recorder when one
     * exists and then reads the SYSTEM_360 system setting, treating a missing value as 1; only 1
     * brings the app to the foreground.
     */
    public void eventCameraRelease(boolean switchRoot) {
        GlobalLogger.INSTANCE.debug(sTag, "enter CameraRelease=" + switchRoot);
        if (switchRoot) {
            AppUtils.backgroundApp();
        } else {
            if (defaultRecorder != null) {
                defaultRecorder.onAccOn();
            }
            int is360Launch = Settings.System.getInt(this.getContentResolver(), "SYSTEM_360", 1);
            GlobalLogger.INSTANCE.debug(sTag, "360 boot launch " + is360Launch);
            if (is360Launch == 1) {
                AppUtils.foregroundApp();
            }
        }
        GlobalLogger.INSTANCE.debug(sTag, "exit CameraRelease=" + switchRoot);
    }

    /**
     * Puts the DVR to sleep and unregisters the ACC and storage receivers before the process is
     * relaunched (clearTask) or the app exits.
     */
    public void eventFinishActivity(boolean clearTask) {
        GlobalLogger.INSTANCE.debug(sTag, "eventFinishActivity");
        DVRApplication.getInstance().sleep();

        // 反注册acc receiver
        BroadcastAccReceiver.unregister(this.getApplication());

        // 反注册storage receiver
        StorageReceiver.unregister(this.getApplication());

        if (clearTask) {
            com.blankj.utilcode.util.AppUtils.relaunchApp(true);
        } else {
            com.blankj.utilcode.util.AppUtils.exitApp();
        }
    }

    /**
     * For any non-HIDE value only VIEW_3D_RANGE builds a fragment, which replaces the content of
     * fragment_camera_screen under the enum name as its tag; the toolbar position is saved and set
     * to 8. HIDE hides every fragment tagged with any Frag name. Touch on the root view is enabled
     * only for HIDE, so other non-HIDE values disable it without showing anything.
     */
    public void eventLeftFragment(Constant.BusViewBean busViewBean) {
        if (busViewBean.getFrag() != Constant.Frag.HIDE) {
            Fragment f = null;
            if (busViewBean.getFrag() == Constant.Frag.VIEW_3D_RANGE) {
                f = ViewRangeFragment.Companion.newInstance();
            }

            if (f != null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragment_camera_screen, f, busViewBean.getFrag().name());
                ft.commit();
                setToolbarPosition(true);
                ToolbarPositionHelper.getInstance().setToolbarPosition(8);
                binding.fragmentCameraScreen.onShowView(0);
            }
        } else {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            Constant.Frag[] fs = Constant.Frag.values();
            for (Constant.Frag frag : fs) {
                Fragment f = fm.findFragmentByTag(frag.name());
                if (f != null) {
                    ft.hide(f);
                }
            }
            // commitAllowingStateLoss lets the hide go through even if the activity state was
            // already saved.
            ft.commitAllowingStateLoss();
            setToolbarPosition(false);
            binding.fragmentCameraScreen.onHideView();
        }
        binding.rootView.setTouchEnable(busViewBean.getFrag() == Constant.Frag.HIDE);
        BusUtils.removeSticky("left_fragment");
    }

    public void eventRestartRecord() {
        GlobalLogger.INSTANCE.debug(sTag, "record activity receive restart record");
        if (sRecorder != null) {
            sRecorder.restartRecord();
        } else {
            GlobalLogger.INSTANCE.debug(sTag, "sRecorder is empty, can't restart record.");
        }
        BusUtils.removeSticky("video_restart");
    }

    /**
     * isMandatory picks startRecordMandatory over startRecord; the sticky "start_record" event is
     * cleared whether or not a recorder exists.
     */
    public void eventStartRecord(boolean isMandatory) {
        GlobalLogger.INSTANCE.debug(sTag, "record activity receive start record " + "isMandatory " + isMandatory);
        if (sRecorder != null) {
            if (isMandatory) {
                sRecorder.startRecordMandatory();
            } else {
                sRecorder.startRecord();
            }
        } else {
            GlobalLogger.INSTANCE.debug(sTag, "sRecorder is empty, can't start record.");
        }
        BusUtils.removeSticky("start_record");
    }

    /**
     * Unlike the start and restart handlers, this one clears no sticky event.
     */
    public void eventStopRecord() {
        GlobalLogger.INSTANCE.debug(sTag, "record activity receive stop record");
        if (sRecorder != null) {
            sRecorder.stopRecord();
        } else {
            GlobalLogger.INSTANCE.debug(sTag, "sRecorder is empty, can't stop record.");
        }
    }

    /**
     * Density is recomputed, then the decor children are scanned: an id that cannot be resolved to
     * a resource name leaves the name empty, and only the child named "navigationBarBackground" is
     * made invisible. Immersive flags are OR-ed onto the existing system UI flags so other flags
     * stay set.
     */
    @Override
    public void exitFreeFormMode() {
        AutoSize.autoConvertDensityOfGlobal(this);

        Window window = getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        int childCount = decorView.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View childAt = decorView.getChildAt(i);
            int viewId = childAt.getId();
            String viewIdName = "";
            // -1 is View.NO_ID; children without an id are skipped.
            if (viewId != -1) {
                try {
                    Resources res = Utils.getApp().getResources();
                    viewIdName = res.getResourceEntryName(viewId);
                } catch (Exception ignore) {
                }
                if ("navigationBarBackground".equals(viewIdName)) {
                    childAt.setVisibility(View.INVISIBLE);
                }
            }
        }
        // 隐藏导航栏
        View decorView1 = window.getDecorView();
        decorView1.setSystemUiVisibility(decorView1.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );

        toolbarView.reload();

        // 延迟隐藏toolbar
        if (recordEventHelper != null) {
            recordEventHelper.delayHideViewByTouchEvent(ViewSettingImpl.getInstance().getStandbyTime());
        }

        // Removing the toolbar and adding it back appends it as the last child of its parent, so
        // it draws above its siblings; any exception is only logged.
        try {
            if (binding.toolbarView.isAttachedToWindow()) {
                ViewGroup parent = (ViewGroup) binding.toolbarView.getParent();
                parent.removeView(binding.toolbarView);
                parent.addView(binding.toolbarView);
            }
        } catch (Exception e) {
            CommonUtils.logError(sTag, "exitFreeFormMode " + e.getMessage());
        }
    }

    /**
     * The pre-code exchange is attempted after activation only while the app is in the foreground.
     */
    public void onActivateSuccess() {
        if (com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            exchangePreCodeByUsb();
        }
    }

    /**
     * With the capture overlay showing, back restarts recording and closes the overlay. Otherwise
     * it tries picture-in-picture, and if that is not entered the task moves to the back instead
     * of the activity finishing.
     */
    @Override
    public void onBackPressed() {
        GlobalLogger.INSTANCE.debug(sTag, "onBackPressed: ");

        if (binding.cameraSignView.getVisibility() == View.VISIBLE) {
            GlobalLogger.INSTANCE.debug(sTag, "onBackPressed start record");
            Constant.BusTag.postStartRecord();
            Constant.BusTag.postCameraCapture(false);
        } else {
            if (!mPipViewImpl.enterPictureInPicture()) { // 非画中画时
                moveTaskToBack(true);
            }
        }
    }

    @Override
    public void onComplete() {
        GlobalLogger.INSTANCE.debug(sTag, "onComplete");

        if (recordEventHelper != null) {
            recordEventHelper.delayHideViewByTouchEvent(ViewSettingImpl.getInstance().getStandbyTime());
        }
    }

    /**
     * Both fragment-state keys are removed before super.onCreate so the FragmentManager restores
     * no old preview fragments; initDVR and showFragmentOnInit add fresh ones. checkRestart also
     * runs before super, and reSize1dp runs before setContentView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
            savedInstanceState.remove("android:support:fragments");
        }
        checkRestart();
        super.onCreate(savedInstanceState);
        DebugHelper.endTime("applicationStartToActivityCreateEnd");
        reSize1dp();

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_record);

        // This is paired with BusUtils.unregister(this) in onDestroy.
        BusUtils.register(this);
        // The lifecycle callback restarts the hide timer whenever a fragment changes; onDestroy
        // unregisters it.
        FragmentLifecycleUtils.registerFragmentLifecycleCallbacks(this, this::delayHideViewAfterStandby);

        init();

        RotateManager.INSTANCE.add(this);

        // Runs after init, because initDVR, which may run right away, needs toolbarView and the
        // binding.
        requestNeedPermissions();

        GlobalLogger.INSTANCE.debug(sTag, "-------------onCreate -> getDeviceId =" + DeviceHelper.getDeviceId());

        // Each layout pass pushes the root view's current size into DvrConfig, which
        // setFragmentCameraScreenParam and setFragmentTopViewLayoutParam read for their sizes.
        binding.rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DvrConfig.onConfigurationChanged(binding.rootView.getWidth(), binding.rootView.getHeight());
            }
        });

        exchangePreCodeByUsb();

        // 相机测试
        showCameraTestDialog();

        DebugHelper.endTime("applicationStartToActivityCreateEnd");
    }

    /**
     * Sets the flag read by checkRestart on the next creation. The camera listener is cleared and
     * the DVR put to sleep before the front camera is released; pending handler work is dropped,
     * the bus is unregistered to pair with onCreate, and a relaunch is scheduled.
     */
    @Override
    public void onDestroy() {
        GlobalLogger.INSTANCE.debug(sTag, "onDestroy");
        super.onDestroy();

        DVRApplication.mainActivityDestroyed = true;

        RotateManager.INSTANCE.remove(this);

        RecordManager.getInstance(getApplicationContext()).unRegisterListener();

        BaseDVR dvr = DVRApplication.getInstance().getDVR();
        FragmentLifecycleUtils.unRegisterFragmentLifecycleCallbacks(this);

        if (dvr != null) {
            // 释放相机
            dvr.setCameraListener(null);

            DVRApplication.getInstance().sleep();

            dvr.mFrontCamera.releaseCamera();
        }

        ZT360VoiceReceiver.unregister(this);

        if (mActivityHandler != null) {
            mActivityHandler.removeCallbacksAndMessages(null);
            mActivityHandler = null;
        }

        BusUtils.unregister(this);

        delayReLaunchApp();
    }

    /**
     * A one-shot check: a 1-pixel launch with steering start enabled posts a start-record event.
     * The flag is then cleared so later frames never repeat it, and exchangePreCodeByUsb stops
     * skipping on it.
     */
    public void onFrameAvailable() {
        GlobalLogger.INSTANCE.debug(sTag, "startByActivityGone " + startByActivityGone + " getSteeringStart " + ViewSettingImpl.getInstance().getSteeringStart());

        // 1个像素启动的页面，需要录制
        if (startByActivityGone && ViewSettingImpl.getInstance().getSteeringStart()) {
            Constant.BusTag.postStartRecord();
        }

        // 重置状态
        startByActivityGone = false;
    }

    public void onLeftDriveHand() {
        GlobalLogger.INSTANCE.debug(sTag, "onLeftDriveHand");

        setViewSettingLayoutPosition(true);
    }

    /**
     * setIntent is not called, so getIntent keeps returning the launch intent; the new intent is
     * passed straight to onHandleIntent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GlobalLogger.INSTANCE.debug(sTag, "onNewIntent " + intent.getComponent());
        onHandleIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here means a later resume is not treated as a proxy launch.
        launchByProxy = false;
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        ToastUtils.showToast(R.string.need_permission);
    }

    /**
     * The callback can report a partial grant, so the whole set is checked again before the
     * recorder starts.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);

        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            initDVR();
        }
    }

    /**
     * Touch on the root view is disabled while in picture-in-picture and enabled again on leaving
     * it.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (toolbarView != null) {
            toolbarView.onPictureInPictureModeChanged(isInPictureInPictureMode);
        }

        mPipViewImpl.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        binding.rootView.setTouchEnable(!isInPictureInPictureMode);
    }

    /**
     * Refreshes the user and logo on each resume. The hide timer restarts unless this resume came
     * from a proxy launch or freeform, and the proxy flag is then cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        AccountIntentService.startActionByGetUser(getApplicationContext());
        if (toolbarView != null) {
            toolbarView.reloadLogo();
        }
        GlobalLogger.INSTANCE.debug(sTag, "onResume launchByProxy " + launchByProxy + " freeform " + FreeFormManager.Companion.get().isInFreeform());
        if (!launchByProxy && !FreeFormManager.Companion.get().isInFreeform()) {
            recordEventHelper.delayHideViewByTouchEvent(ViewSettingImpl.getInstance().getStandbyTime());
        }

        launchByProxy = false;
    }

    public void onRightDriveHand() {
        GlobalLogger.INSTANCE.debug(sTag, "onRightDriveHand");

        setViewSettingLayoutPosition(false);
    }

    @Override
    public void onRotateStart() {
        GlobalLogger.INSTANCE.debug(sTag, "onRotateStart");

    }

    @Override
    public void onRotating(int angle) {

    }

    @Override
    public void reset() {

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }

    /**
     * Leaving through home or recents tries picture-in-picture; the boolean result is ignored
     * here.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        mPipViewImpl.enterPictureInPicture();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 非freeform时隐藏虚拟按键
        if (hasFocus && !FreeFormManager.Companion.get().isInFreeform()) {
            GlobalLogger.INSTANCE.debug(sTag, "hide navi var");
            NavBarUtils.setNavBarVisibility(getWindow(), false);
        }
    }

    public void receiveDvrRecordStatus(boolean isRecording) {
        GlobalLogger.INSTANCE.debug(sTag, "receiveDvrRecordStatus " + isRecording);

        if (isRecording) {
            updateStartRecordUI();
        } else {
            updateStopRecordUI();
        }
    }

    /**
     * true saves the helper's current position into the field and false restores it, so shows and
     * hides must be paired. A nested show overwrites the saved value: starting at 3, a capture
     * show saves 3 and sets 8, and a second show before the hide saves 8, which a later restore
     * would then apply.
     */
    public void setToolbarPosition(boolean isShow) {
        if (isShow) {
            toolbarPosition = ToolbarPositionHelper.getInstance().getToolbarPosition();
        } else {
            ToolbarPositionHelper.getInstance().setToolbarPosition(toolbarPosition);
        }
        BusUtils.removeSticky("toolbar_position");
    }

    /**
     * Showing dismisses any project dialog, saves the toolbar position and forces 8, dims the
     * duration view to 30% and sends the quad-view command. Hiding restores position and opacity
     * and reloads the toolbar's current command. Root touch is the inverse of visibility.
     */
    public void setVisibilityCameraCapture(boolean visible) {
        GlobalLogger.INSTANCE.debug(sTag, "setVisibilityCameraCapture " + visible);

        if (visible) {
            if (ztFloatMenu != null) {
                ztFloatMenu.dismissProjectDialog();
            }
            setToolbarPosition(true);
            ToolbarPositionHelper.getInstance().setToolbarPosition(8);
            binding.cameraSignView.setVisibility(View.VISIBLE);
            binding.cameraSignView.bringToFront();
            binding.recordDurationRL.setAlpha(0.3f); // 设置透明度为30%
            Constant.CmdViewQuad.QUAD.send();
        } else {
            setToolbarPosition(false);
            binding.cameraSignView.setVisibility(View.GONE);
            binding.recordDurationRL.setAlpha(1.0f);

            binding.toolbarView.onLoadCurrentCmd();
        }
        binding.rootView.setTouchEnable(!visible);
        BusUtils.removeSticky("camera_capture");
    }

    /**
     * The layout is recomputed from DvrConfig on every show, so a changed drive mode or screen
     * size applies the next time it opens.
     */
    public void setVisibilityCameraScreen(boolean visible) {
        if (visible) {
            setToolbarPosition(true);
            ToolbarPositionHelper.getInstance().setToolbarPosition(8);
            setFragmentCameraScreenParam();
            binding.fragmentCameraScreen.onShowView(0);
        } else {
            setToolbarPosition(false);
            binding.fragmentCameraScreen.onHideView();
        }
        binding.rootView.setTouchEnable(!visible);
        BusUtils.removeSticky("camera_screen");
    }

    /**
     * After the current position is saved, the toolbar switches back to its previous position when
     * the helper's current and previous positions differ, and only then is the position forced to
     * 8.
     */
    public void setVisibilityTopView(boolean visible) {
        if (visible) {
            setToolbarPosition(true);
            GlobalLogger.INSTANCE.debug(sTag, "setVisibilityTopView.getToolbarPosition=" + ToolbarPositionHelper.getInstance().getToolbarPosition());
            GlobalLogger.INSTANCE.debug(sTag, "setVisibilityTopView.getPreviousToolbarPosition=" + ToolbarPositionHelper.getInstance().getPreviousToolbarPosition());
            if (ToolbarPositionHelper.getInstance().getToolbarPosition() != ToolbarPositionHelper.getInstance().getPreviousToolbarPosition()) {
                toolbarView.switchPreviousPosition();
            }
            ToolbarPositionHelper.getInstance().setToolbarPosition(8);
            setFragmentTopViewLayoutParam();
            binding.fragmentTopView.onShowView(0);
        } else {
            setToolbarPosition(false);
            binding.fragmentTopView.onHideView();
        }
        binding.rootView.setTouchEnable(!visible);
        BusUtils.removeSticky("top_view");
    }

    public void showProjectDialog() {
        GlobalLogger.INSTANCE.debug(sTag, "showProjectDialog");
        if (ztFloatMenu != null) {
            ztFloatMenu.showProjectDialog();
        }
    }

    public void showUDiskErrorDialog() {
        new UDiskErrorDialog.UDiskErrorDialogBuilder(this).show();
    }

    /**
     * Skipped in picture-in-picture; runOnUiThread lets recorder callbacks call this from any
     * thread and runs at once when already on the UI thread.
     */
    public void updateStartRecordUI() {
        if (mPipViewImpl.isInPicMode()) {
            GlobalLogger.INSTANCE.debug(sTag, "updateStartRecordUI is in pip mode");
            return;
        }

        runOnUiThread(this::showRecordDurationUi);
    }

    public void updateStopRecordUI() {
        runOnUiThread(this::hideRecordDurationUi);
    }
}
