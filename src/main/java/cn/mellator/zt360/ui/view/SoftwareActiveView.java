/*
 * Builds the content of an activation dialog that offers two ways to activate: a QR code built
 * from the device id, or a typed code sent to the server. getContentView inflates the layout,
 * wires click handlers, draws the QR code and creates a main-thread Handler; it must run before
 * onClick, getLayoutParams or any error display, since those read the fields it sets. A tap on the
 * mode switch flips which widgets are visible and records the mode in lastActiveMode, which later
 * decides which error label the Handler updates. Confirm sends the code through queryActive, and
 * the result reaches the caller through IStautusClickListener, while known server error codes
 * become timed hints via showErrorMessageWithTimeOut and the Handler.
 */
package cn.mellator.zt360.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.helper.LanguageHelper;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.library.common.helper.http.RxUtils;
import cn.mellator.zt360.model.ActiveApi;
import cn.mellator.zt360.model.response.ActiveImeiTwoScanCodeRequest;
import cn.mellator.zt360.ui.activity.helper.TimerHelper;
import cn.mellator.zt360.util.EncodingUtils;
import cn.mellator.zt360.util.NetworkUtils;
import cn.mellator.zt360.util.ViewUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import jesse.common.logger.upload.UploadIntentService;

import toast.ToastHelper;

/**
 * Implements BaseDialog.Controller; the interface methods below supply the content view, the
 * dialog size and the outside-touch rule.
 */
public class SoftwareActiveView implements BaseDialog.Controller, View.OnClickListener {
    public static final String sTag = "SoftwareActiveView";
    private Context context;
    private TextView tv_changeActive;
    private ImageView mIvQrCode;
    private TextView mTvQrCode;
    private TextView mTvConfirm;
    private EditText mEditTvInputActiveCode;
    private TextView mInputErrorhint;
    private TextView mScanErrorhint;
    /**
     * 上次激活的模式 1:扫描, 2: 输入为准
     */
    private int lastActiveMode = 1;
    /**
     * Mode values stored in lastActiveMode and passed to onActiveModeChange; changeViewByMode and
     * the Handler treat any value other than 2 as scan mode.
     */
    public static final int lastActiveModeScanCode = 1;
    public static final int lastActiveModeInputCode = 2;
    /**
     * Created in getContentView on the main looper so that messages posted from the timer callback
     * are handled on the UI thread; null until then.
     */
    private Handler mHandler;
    /**
     * How long an error hint is shown, passed to TimerHelper in milliseconds: 5 * 1000 = 5000.
     */
    private final long timeDuration = 5 * 1000;
    /**
     * Receives activation success, failure and mode changes; may be null, so every call site
     * checks it first.
     */
    public IStautusClickListener listener;

    /**
     * Defaults to scan mode.
     */
    public SoftwareActiveView() {
        this(lastActiveModeScanCode);
    }

    /**
     * Only stores the starting mode; the widgets are switched to match it later, in
     * getContentView.
     */
    public SoftwareActiveView(int lastActiveMode) {
        this.lastActiveMode = lastActiveMode;
    }

    /**
     * Shows the QR image and caption in scan mode, or the input field and confirm button in input
     * mode; the views must already have been found in getContentView.
     */
    private void changeViewByMode() {
        if (lastActiveMode == lastActiveModeInputCode) {
            ViewUtils.hideViews(mIvQrCode);
            ViewUtils.hideViews(mTvQrCode);
            ViewUtils.showViews(mEditTvInputActiveCode);
            ViewUtils.showViews(mTvConfirm);
        } else {
            ViewUtils.showViews(mIvQrCode);
            ViewUtils.showViews(mTvQrCode);
            ViewUtils.hideViews(mEditTvInputActiveCode);
            ViewUtils.hideViews(mTvConfirm);
        }
    }

    /***
     * 强制输入法弹出
     */
    public void InEdit(View edit) {
        GlobalLogger.INSTANCE.info(sTag,"强制输入法弹出");
        KeyboardUtils.showSoftInput(edit);
    }

    @Override
    public View getContentView(Context context, DialogInterface dialog) {
        this.context = context;
        // Inflated with a null parent, so the root's layout params are not applied; the dialog
        // size comes from getLayoutParams instead.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_scancode_active, null, true);
        tv_changeActive = v.findViewById(R.id.tv_changeActive);
        mIvQrCode = v.findViewById(R.id.qr_code);
        mTvQrCode = v.findViewById(R.id.qr_code_tv);
        mInputErrorhint = v.findViewById(R.id.input_error_message);
        mScanErrorhint = v.findViewById(R.id.scan_error_msg);
        // Long-pressing the title starts an immediate log upload through UploadIntentService.
        v.findViewById(R.id.active_title).setOnLongClickListener(view -> uploadLog(context, view));

        // Both icons get fixed 20x20 bounds because setCompoundDrawables draws with the drawable's
        // current bounds; the Handler below also captures both to swap the input hint's icon.
        Drawable failure = DVRApplication.getInstance().getResources().getDrawable(R.drawable.failure);
        failure.setBounds(0, 0, 20, 20);
        Drawable note_ico = DVRApplication.getInstance().getResources().getDrawable(R.drawable.note);
        note_ico.setBounds(0, 0, 20, 20);
        mInputErrorhint.setCompoundDrawables(failure, null, null, null);
        mScanErrorhint.setCompoundDrawables(failure, null, null, null);
        mInputErrorhint.setCompoundDrawablePadding(10);
        mScanErrorhint.setCompoundDrawablePadding(10);
        mEditTvInputActiveCode = v.findViewById(R.id.input_active_code_ev);
        mTvConfirm = v.findViewById(R.id.confirm);
        // Applies the constructor's mode only after all four toggled views have been found.
        changeViewByMode();
        tv_changeActive.setOnClickListener(this);
        mEditTvInputActiveCode.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        // No scheduler is given, so subscribe runs productQrcode on the calling thread and onNext
        // sets the image before the call returns.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {


            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Throwable {
                Bitmap bitmap = productQrcode();
                e.onNext(bitmap);
                e.onComplete();
            }

        }).subscribe(new Observer<Bitmap>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Bitmap bitmap) {

                mIvQrCode.setImageBitmap(bitmap);
            }

            @Override
            public void onError(Throwable e) {
                // An exception thrown by productQrcode is delivered here by Observable.create and
                // is only logged.
                GlobalLogger.INSTANCE.info(sTag, "加载二维码完成 error," + e.toString());

            }

            @Override
            public void onComplete() {
                GlobalLogger.INSTANCE.info(sTag, "加载二维码完成");
            }
        });
        Bitmap bitmap = productQrcode();
        mIvQrCode.setImageBitmap(bitmap);
        // Handles only what == 2, sent by showErrorMessageWithTimeOut. The bundle's status picks
        // the action: 1 shows the reason on the hint of the current mode, 2 clears and hides it;
        // the mode is read when the message arrives, not when the error happened.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 2: {
                        Bundle data = msg.getData();
                        int pictureIndex = data.getInt("pictureIndex");
                        int status = data.getInt("status");
                        String reason = data.getString("reason");
                        // pictureIndex 0 picks the failure icon and any other value the note icon;
                        // e.g. the code_not_enough error passes 0 and the other server errors pass
                        // 1. Only the input hint's icon changes; the scan hint keeps the failure
                        // icon set earlier.
                        mInputErrorhint.setCompoundDrawables(pictureIndex == 0 ? failure : note_ico, null, null, null);

                        if (status == 1) {
                            GlobalLogger.INSTANCE.info(sTag, "showErrorMessageWithTimeOut msg:" + reason);
                            if (lastActiveMode == lastActiveModeInputCode) {
                                if (mInputErrorhint != null) {
                                    mInputErrorhint.setText(reason);
                                    mInputErrorhint.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (mEditTvInputActiveCode != null) {
                                    mScanErrorhint.setText(reason);
                                    mScanErrorhint.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (status == 2) {
                            if (lastActiveMode == lastActiveModeInputCode) {
                                if (mInputErrorhint != null) {
                                    mInputErrorhint.setText("");
                                    mInputErrorhint.setVisibility(View.GONE);
                                }
                            } else {
                                if (mScanErrorhint != null) {
                                    mScanErrorhint.setText("");
                                    mScanErrorhint.setVisibility(View.GONE);
                                }
                            }
                        }


                        break;
                    }
                }
            }
        };
        return v;
    }

    /**
     * Encodes a fixed link with the device id appended, as a 200x200 QR bitmap.
     */
    private Bitmap productQrcode() {
        StringBuilder sb = new StringBuilder();
        sb.append("http://qr.vendor.example/wechat/sweepchannel?imeiTwo=").append(DeviceHelper.getDeviceId());
        return EncodingUtils.createQRCode(sb.toString(), 200, 200, null);
    }

    @Override
    public boolean canDismissFromOutside() {
        // Returns false so touches outside do not dismiss this dialog, unlike StaffServiceView,
        // which returns true.
        return false;
    }

    @Override
    public android.view.WindowManager.LayoutParams getLayoutParams() {
        // Uses the shared dialog width and height dimensions; context is set only in
        // getContentView, so calling this earlier throws a NullPointerException.
        WindowManager.LayoutParams zLayoutParams = new WindowManager.LayoutParams();
        zLayoutParams.width = (int) context.getResources().getDimension(R.dimen.common_dialog_view_width);
        zLayoutParams.height = (int) context.getResources().getDimension(R.dimen.common_dialog_view_height);
        return zLayoutParams;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    /**
     * Sends the typed code with the fixed type value "02", the device id and the app language, on
     * the schedulers from RxUtils.applySchedulers. Success hands the returned data to
     * listener.onSuccess as the license key; a server failure or an unsuccessful result ends in
     * listener.onFail, while onFailure only logs and defers to the base observer.
     */
    private void queryActive(String content) {
        ActiveImeiTwoScanCodeRequest activeImeiTwoScanCodeRequest = new ActiveImeiTwoScanCodeRequest("02", content, DeviceHelper.getDeviceId(), LanguageHelper.INSTANCE.getLanguage(Utils.getApp()));
        GlobalLogger.INSTANCE.info(sTag, "activeImeiTwoScanCodeRequest:" + activeImeiTwoScanCodeRequest.toString());
        HttpHelper.getInstance().getRetrofitService(ActiveApi.class).activeImeiTwoScanCode(activeImeiTwoScanCodeRequest).compose(RxUtils.applySchedulers()).subscribe(new DefaultApiObserver<BaseResult>() {
            @Override
            public void onFail(BaseResult t, String msg) {
                super.onFail(t, msg);

                // This chain only logs the four known server codes, with a toast for the used-code
                // case; the switch below maps the same codes to timed hints, and other codes get
                // neither.
                if ("CD001009".equals(t.getCode())) {
                    GlobalLogger.INSTANCE.info(sTag, "兑换码激活 -> 未查询到数据存在 cd key 无效");
                } else if ("CD001003".equals(t.getCode())) {
                    GlobalLogger.INSTANCE.info(sTag, "兑换码激活 -> 请求参数不能为空");
                } else if ("CD008028".equals(t.getCode())) {
                    ToastHelper.show(R.string.code_has_used);
                    GlobalLogger.INSTANCE.info(sTag, "兑换码激活 -> 兑换码CDkey已使用");
                } else if ("CD015001".equals(t.getCode())) {
                    GlobalLogger.INSTANCE.info(sTag, "兑换码激活 -> 激活数量不足");
                }


                // Each case shows a localized message for 5 seconds; only the CD015001 case passes
                // picture index 0, the failure icon.
                switch (t.getCode()) {
                    case "CD001003":
                        showErrorMessageWithTimeOut(DVRApplication.getInstance().getResources().getString(R.string.code_cannot_be_empty), 1);
                        break;
                    case "CD001009":
                        showErrorMessageWithTimeOut(DVRApplication.getInstance().getResources().getString(R.string.check_active_code), 1);
                        break;
                    case "CD008028":
                        showErrorMessageWithTimeOut(DVRApplication.getInstance().getResources().getString(R.string.code_has_used), 1);
                        break;
                    case "CD015001":
                        showErrorMessageWithTimeOut(DVRApplication.getInstance().getResources().getString(R.string.code_not_enough), 0);
                        break;
                }
                if (listener != null) {
                    listener.onFail();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                GlobalLogger.INSTANCE.info(sTag, "onFailure cdkey Active:" + e.toString());
                super.onFailure(e);
            }

            @Override
            public void onResponse(BaseResult t) {
                super.onResponse(t);
                if (t != null) {
                    GlobalLogger.INSTANCE.info(sTag, "onResponse cdkey Active:" + t.toString());
                    // The cast runs before isSuccess is checked, so the data must be a String or
                    // null even when the result is not successful.
                    String licensekey = (String) t.getData();
                    if (t.isSuccess()) {
                        if (listener != null) {
                            listener.onSuccess(licensekey);
                        }
                        return;
                    }
                }

                // Reached for a null result or one whose isSuccess is false.
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_changeActive:
                // The mode comes from the input field's visibility, not from lastActiveMode: a
                // hidden field means scan mode is showing, so isInputMode is true and the dialog
                // switches to input. E.g. from scan mode, a tap sets the label to the scan_code
                // text, clears and shows the field, hides the input hint and stores 2.
                boolean isInputMode = mEditTvInputActiveCode.getVisibility() != View.VISIBLE;
                tv_changeActive.setText(context.getString(isInputMode ? R.string.scan_code : R.string.active_code));
                if (isInputMode) {
                    ViewUtils.hideViews(mIvQrCode);
                    ViewUtils.hideViews(mTvQrCode);
                    ViewUtils.showViews(mEditTvInputActiveCode);
                    if (mEditTvInputActiveCode != null) {
                        mEditTvInputActiveCode.setText("");
                    }
                    ViewUtils.showViews(mTvConfirm);
                    // Hides the hint of the mode being entered; the other mode's hint keeps its
                    // current state.
                    ViewUtils.hideViews(mInputErrorhint);
                } else {
                    ViewUtils.showViews(mIvQrCode);
                    ViewUtils.showViews(mTvQrCode);
                    ViewUtils.hideViews(mEditTvInputActiveCode);
                    ViewUtils.hideViews(mTvConfirm);
                    ViewUtils.hideViews(mScanErrorhint);
                }
                lastActiveMode = isInputMode ? lastActiveModeInputCode : lastActiveModeScanCode;
                if (this.listener != null) {
                    this.listener.onActiveModeChange(lastActiveMode);
                }
                break;
            case R.id.input_active_code_ev:
                // Enables and focuses the field before forcing the keyboard, because the soft
                // input is shown for the focused view.
                mEditTvInputActiveCode.setEnabled(true);
                mEditTvInputActiveCode.setFocusableInTouchMode(true);
                mEditTvInputActiveCode.requestFocus();
                InEdit(mEditTvInputActiveCode);
                break;
            case R.id.confirm:
                String licensekey = mEditTvInputActiveCode.getText().toString();
                // An empty code is rejected with a toast and no request is sent without a network;
                // only a non-empty code with a network reaches queryActive.
                if (TextUtils.isEmpty(licensekey)) {
                    ToastHelper.show(R.string.active_code_not_null);
                } else {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        queryActive(licensekey);
                    } else {
                        ToastHelper.show(R.string.check_network);
                    }
                }
                break;
        }
    }

    /***
     * 异常信息持续5s
     * @param msg 错误信息
     */
    private void showErrorMessageWithTimeOut(String msg, int pictureIndex) {
        // msg and pictureIndex are captured by the lambda and sent with each status the timer
        // reports; the Handler treats status 1 as show and 2 as hide. mHandler is null until
        // getContentView runs.
        TimerHelper.INSTANCE.startTimer(timeDuration, status -> {

            GlobalLogger.INSTANCE.info(sTag, "showErrorMessageWithTimeOut:" + status);
            Message message = mHandler.obtainMessage();
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putInt("status", status);
            bundle.putString("reason", msg);
            bundle.putInt("pictureIndex", pictureIndex);
            message.setData(bundle);
            mHandler.sendMessage(message);
        });
    }


    public void setOnListener(IStautusClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks raised by queryActive (onSuccess, onFail) and by the mode toggle
     * (onActiveModeChange with 1 or 2).
     */
    public interface IStautusClickListener {
        void onSuccess(String licensekey);

        void onFail();

        void onActiveModeChange(int mode);
    }

    /**
     * Returns false so the long press is not consumed and the view's other long-click handling
     * still runs.
     */
    private static boolean uploadLog(Context context, View v) {
        UploadIntentService.uploadNow(context);
        return false;
    }


}
