/*
 * A login screen with two modes: type 2 shows a QR code and polls for the result, and type 3 logs
 * in with an email address and an emailed verification code. setLoginType switches the layouts;
 * type 2 asks the lazily built SmsLoginModel for a code, which onQrCodeReceived draws, while type
 * 3 clears the form and resets parts of the model. The email path checks the agreement box and the
 * inputs here, throttles repeated clicks by timestamps kept in the model, and calls the model's
 * client directly. The view reacts to results in handlePollResult, onCodeSent, updateCodeButton
 * and onCodeError, and loginByEmail and getVerificationCode reach the view again through
 * model.view, which initData sets.
 */
package cn.mellator.user.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login2.SmsLoginCallback;
import app.login2.SmsLoginModel;

import com.quamedex.user.R;

import app.login.contract.OverseasLoginContract;

import helper.AppSignUtil;

import util.Logger;
import app.common.NetworkUtil;
import toast.ToastHelper;
import util.ViewUtils2;

/**
 * 登录框架邮箱验证码界面
 */
public class OverseasLoginView extends BaseLoginView<OverseasLoginContract,
        SmsLoginModel> implements View.OnClickListener, OverseasLoginContract, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "OverseasLoginView";
    public ImageView marketingImage;
    public TextView loginTypeSwitch;
    public TextView loginTitle;
    public TextView loginDesc;
    public ImageView qrCodeImage;
    public CheckBox agreementCheck;
    public TextView readAgreementHint;
    public TextView qrErrorText;
    /**
     * emailLayout holds the type 3 form and qrCodeLayout the type 2 code; setLoginType shows
     * exactly one of them.
     */
    public RelativeLayout emailLayout;
    public TextView getCodeButton;
    public TextView emailReadHint;
    public EditText emailEdit;
    public EditText codeEdit;
    public RelativeLayout qrCodeLayout;
    public LinearLayout refreshLayout;
    /**
     * Built on the first getModel call; every other member goes through getModel instead of
     * reading this field.
     */
    public SmsLoginModel model;
    public ProgressBar progressBar;
    public ImageView arCodeLogo;

    public OverseasLoginView(Context context) {
        super(context);
    }

    public OverseasLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverseasLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public SmsLoginModel getModel() {
        if (model == null) {
            model = new SmsLoginModel(getContext());
        }
        return model;
    }

    /**
     * Stores this view in model.view before model.init, so the model already has its view when it
     * initialises.
     */
    @Override
    public void initData() {
        getModel().view = this;
        Logger.debug("BaseLoginModel", "setView %s", this);
        getModel().init();
    }

    /**
     * Every listener is attached here, so start and all callbacks depend on this having run first.
     */
    @Override
    public void initViews() {
        //加载布局
        RelativeLayout.inflate(getContext(), R.layout.account_overseas_login_view, this);
        marketingImage = findViewById(R.id.account_marketing_content);
        loginTypeSwitch = findViewById(R.id.change_login_type);
        loginTypeSwitch.setOnClickListener(this);
        loginTitle = findViewById(R.id.account_login_title);
        loginDesc = findViewById(R.id.account_login_desc);
        qrCodeImage = findViewById(R.id.account_login_qr_code);
        agreementCheck = findViewById(R.id.account_agreement_check);
        agreementCheck.setOnCheckedChangeListener(this);
        readAgreementHint = findViewById(R.id.account_read_first);
        qrErrorText = findViewById(R.id.account_load_qr_core_error);
        emailLayout = findViewById(R.id.account_email_rl);
        getCodeButton = findViewById(R.id.verification_code_get_tv);
        getCodeButton.setOnClickListener(this);
        emailEdit = findViewById(R.id.email_et);
        codeEdit = findViewById(R.id.verification_code_et);
        findViewById(R.id.email_login).setOnClickListener(this);
        emailReadHint = findViewById(R.id.email_read_agreement_first_tv);
        qrCodeLayout = findViewById(R.id.account_qr_code_rl);
        refreshLayout = findViewById(R.id.account_refresh_qr_code_ll);
        arCodeLogo = findViewById(R.id.ar_code_logo);
        progressBar = findViewById(R.id.pb);
        refreshLayout.setOnClickListener(this);
        setPrivacyView(findViewById(R.id.account_agreement_agree));
    }

    /**
     * No code is fetched here directly; setLoginType(2) does it through requestCode, while type 3
     * fetches nothing.
     */
    @Override
    public void start() {
        //设置登录方式
        setLoginType(getCurrentLoginType());
    }

    /**
     * The hints use INVISIBLE, so they keep their space. Type 2 ties polling to the box; type 3
     * only toggles the email hint, because the email actions check the box on each click. Other
     * types do nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (getCurrentLoginType() == 2) {
            readAgreementHint.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
            if (isChecked) {
                getModel().startPolling();
            } else {
                getModel().stopPolling();
            }
        } else if (getCurrentLoginType() == 3) {
            emailReadHint.setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The type button flips 2 to 3 and anything else to 2; the refresh area asks the model for
        // a new code without resetting the layout.
        if (v.getId() == R.id.verification_code_get_tv) {
            getVerificationCode();
        } else if (v.getId() == R.id.email_login) {
            loginByEmail();
        } else if (v.getId() == R.id.change_login_type) {
            //设置登录方式
            if (getCurrentLoginType() == 2) {
                setLoginType(3);
            } else {
                setLoginType(2);
            }
        } else if (v.getId() == R.id.account_refresh_qr_code_ll) {
            getModel().requestCode();
        }
    }

    private void setLoginType(int loginType) {
        // Shows the QR area and description, hides the email form, and requests a fresh code each
        // time type 2 is chosen.
        if (loginType == 2) {
            ViewUtils2.show(qrCodeLayout, loginDesc);
            ViewUtils2.hide(emailLayout);
            loginTitle.setText(getContext().getString(R.string.account_car_mate_login));
            loginTypeSwitch.setText(getContext().getString(R.string.account_email_login));
            readAgreementHint.setVisibility(agreementCheck.isChecked() ? View.INVISIBLE : View.VISIBLE);
            getModel().requestCode();
        } else if (loginType == 3) {
            ViewUtils2.show(emailLayout);
            ViewUtils2.hide(qrCodeLayout, loginDesc, refreshLayout);
            emailEdit.setText("");
            codeEdit.setText("");
            getCodeButton.setText(getContext().getString(R.string.account_send));
            getCodeButton.setEnabled(true);
            loginTitle.setText(getContext().getString(R.string.account_email_login));
            loginTypeSwitch.setText(getContext().getString(R.string.account_car_mate_login));
            emailReadHint.setVisibility(agreementCheck.isChecked() ? View.INVISIBLE : View.VISIBLE);
            SmsLoginModel model = getModel();
            // Clears the model's pending token, sets its type to 3 and drops any queued message
            // 100 on its countdown handler.
            model.pendingToken = null;
            model.setLoginType(3);
            model.countdownHandler.removeMessages(100);
        }
    }


    /**
     * 邮箱登录
     */
    private void loginByEmail() {
        //没有同意用户协议与隐私协议
        if (!agreementCheck.isChecked()) {
            // Checks run in order: agreement, then non-empty email, then non-empty code; the first
            // failure shows a toast and returns.
            ToastHelper.show(getContext().getString(R.string.account_read_agreement_first), false);
            return;
        }
        //邮箱内容为空
        String email = emailEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastHelper.show(getContext().getString(R.string.account_please_input_email), false);
            return;
        }
        //验证码为空
        String code = codeEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastHelper.show(getContext().getString(R.string.account_please_input_verification_code), false);
            return;
        }
        // Within 3000 ms of the last accepted attempt, a click only shows the logging-in toast.
        // lastLoginTime changes only on accepted attempts, so clicks at 10000, 12500 and 13500 ms
        // send at 10000, only toast at 12500 (2500 ms later) and send again at 13500 (3500 ms
        // later). Math.abs also blocks a click when the clock has moved back by up to 3000 ms.
        SmsLoginModel model = getModel();
        //3秒内重复点击只提示正在登录
        if (Math.abs(System.currentTimeMillis() - model.lastLoginTime) <= 3000L) {
            if (model.view != null) {
                ((OverseasLoginContract) model.view).showToast(model.context.getString(R.string.account_login_ing));
            }
        } else {
            model.lastLoginTime = System.currentTimeMillis();
            if (model.view != null) {
                ((OverseasLoginContract) model.view).onLoginStarted();
                ((OverseasLoginContract) model.view).showToast(model.context.getString(R.string.account_login_ing));
            }
            // The result goes to the model's own loginCallback, not to a new callback per request
            // as verification code requests use.
            model.client.client.emailLogin(email, code, model.loginCallback);
            //5秒后结束登录状态
            model.countdownHandler.postDelayed(() -> {
                // Runs on countdownHandler 5000 ms later whatever the login outcome, and reads
                // model.view at that time, not at click time.
                if (model.view != null) {
                    ((OverseasLoginContract) model.view).onLoginFinished();
                }
            }, 5000L);
        }
    }

    /**
     * 获取邮箱验证码
     */
    private void getVerificationCode() {
        //没有同意用户协议与隐私协议
        if (!agreementCheck.isChecked()) {
            // Same agreement and empty-email checks as loginByEmail; no code input is needed here.
            ToastHelper.show(getContext().getString(R.string.account_read_agreement_first), false);
            return;
        }
        //邮箱内容为空
        String email = emailEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastHelper.show(getContext().getString(R.string.account_please_input_email), false);
            return;
        }
        //邮箱内容无效
        if (TextUtils.isEmpty(email) ? true : !email.contains("@")) {
            // The email is known to be non-empty here, so this only requires an "@": "abc" fails
            // and "a@b" passes.
            ToastHelper.show(getContext().getString(R.string.account_please_input_correct_email), false);
            return;
        }
        // Throttles like loginByEmail but over 5000 ms, and lastCodeRequestTime is set only when a
        // request is sent.
        SmsLoginModel model = getModel();
        //5秒内重复请求只提示正在获取
        if (Math.abs(System.currentTimeMillis() - model.lastCodeRequestTime) <= 5000L) {
            if (model.view != null) {
                ((OverseasLoginContract) model.view).showToast(model.context.getString(R.string.account_get_verification_code_ing));
            }
        } else {
            model.lastCodeRequestTime = System.currentTimeMillis();
            // Each request gets a new SmsLoginCallback holding the model.
            model.client.client.getVerificationCode(email, new SmsLoginCallback(model));
        }
    }

    /**
     * Does nothing here; loginByEmail calls it through model.view when a login is sent, and calls
     * onLoginFinished 5000 ms later.
     */
    @Override
    public void onLoginStarted() {

    }

    @Override
    public void onLoginFinished() {

    }

    /**
     * The type argument is ignored; the content always becomes a square code sized by
     * login_qrcode_width.
     */
    @Override
    public void onQrCodeReceived(int loginType, String content) {
        Bitmap bitmap = AppSignUtil.createQrCode(content, (int) getResources().getDimension(R.dimen.login_qrcode_width), (int) getResources().getDimension(R.dimen.login_qrcode_width), null);
        if (bitmap != null) {
            ViewUtils2.setGone(progressBar);
            ViewUtils2.show(arCodeLogo, qrCodeImage);
            qrCodeImage.setImageBitmap(bitmap);
            //已同意用户协议则开始轮询登录结果
            if (agreementCheck.isChecked()) {
                getModel().startPolling();
            }
        } else {
            //隐藏进度条,拉取二维码失败
            ViewUtils2.setGone(progressBar);
            ViewUtils2.show(refreshLayout);
        }
    }

    @Override
    public void showMarketingImage(Bitmap bitmap) {
        if (bitmap != null) {
            marketingImage.setImageBitmap(bitmap);
        }
    }

    /**
     * A "zh_CN" result from AppSignUtil.getLanguage picks the Chinese page; every other language,
     * including null, gets the English one.
     */
    @Override
    public String getUserAgreementProxyUrl() {
        if ("zh_CN".equals(AppSignUtil.getLanguage(getContext()))) {
            return "http://web.vendor.example/zh_CN/user_device";
        } else {
            return "http://web.vendor.example/en_US/user_device";
        }
    }

    @Override
    public String getPrivacyProxyUrl() {
        if ("zh_CN".equals(AppSignUtil.getLanguage(getContext()))) {
            return "http://web.vendor.example/zh_CN/privacy_device";
        } else {
            return "http://web.vendor.example/en_US/privacy_device";
        }
    }


    /**
     * On the main thread the toast shows at once. From another thread it is posted as a type 0
     * MessageRunnable to the Activity's UI thread; when the context is not an Activity, nothing is
     * shown.
     */
    @Override
    public void showToast(String content) {
        //判断是否在主线程
        Looper mainLooper = Looper.getMainLooper();
        Looper myLooper = Looper.myLooper();
        if (myLooper == mainLooper) {
            ToastHelper.show(content, false);
        } else {
            if (getContext() instanceof Activity) {
                Activity activity = (Activity) getContext();
                activity.runOnUiThread(new MessageRunnable(content, 0));
            }
        }
    }

    /**
     * Hides the code, logo and refresh area behind the spinner; onQrCodeReceived or showLoginError
     * changes them again.
     */
    @Override
    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        qrCodeImage.setVisibility(GONE);
        arCodeLogo.setVisibility(GONE);
        refreshLayout.setVisibility(GONE);
    }

    /**
     * Only CD007015 picks the account_not_auth text; any other code gets the network error text.
     */
    @Override
    public void showLoginError(String error) {
        progressBar.setVisibility(GONE);
        refreshLayout.setVisibility(VISIBLE);
        if ("CD007015".equals(error)) {
            qrErrorText.setText(getContext().getString(R.string.account_not_auth));
        } else {
            qrErrorText.setText(getContext().getString(R.string.account_net_error));
        }
    }

    /**
     * Offline, polling stops and the network error shows whatever the state. Online, CD008034
     * stops polling and requests a new code, and CD001014 shows the correct-code prompt. Any other
     * state shows the email failure text with the state appended after a space, e.g. state X gives
     * "<failure text> X".
     */
    @Override
    public void handlePollResult(String state) {
        Logger.debug(TAG, "onLoginPollResult %s", state);
        if (!NetworkUtil.isNetworkAvailable(getContext())) {
            Logger.warn(TAG, "无网络");
            refreshLayout.setVisibility(VISIBLE);
            getModel().stopPolling();
            qrErrorText.setText(getContext().getString(R.string.account_net_error));
        } else {
            if ("CD008034".equals(state)) {
                getModel().stopPolling();
                getModel().requestCode();
            } else if ("CD001014".equals(state)) {
                ToastHelper.show(getContext().getString(R.string.account_please_input_correct_verification_code), false);
            } else {
                ToastHelper.show(getContext().getString(R.string.account_email_login_failure)
                        + " " + state, false);
            }
        }
    }

    /**
     * Sets the countdown to 60 and removes any queued message 101 before queueing a new one 1000
     * ms later, so at most one is pending after this call.
     */
    @Override
    public void onCodeSent() {
        ToastHelper.show(getContext().getString(R.string.account_get_verification_code_success), false);
        //开始60秒倒计时
        SmsLoginModel model = getModel();
        model.countdown = 60;
        model.countdownHandler.removeMessages(101);
        model.countdownHandler.sendEmptyMessageDelayed(101, 1000L);
    }

    /**
     * Disabled shows the seconds, e.g. (false, 42) gives "42s"; enabled always shows the send text
     * and ignores second.
     */
    @Override
    public void updateCodeButton(boolean enable, int second) {
        getCodeButton.setEnabled(enable);
        if (enable) {
            getCodeButton.setText(getContext().getString(R.string.account_send));
        } else {
            getCodeButton.setText(second + "s");
        }
    }

    /**
     * Three known codes map to their own texts; any other code shows the failure text joined by
     * "-", e.g. code X gives "<failure text>-X".
     */
    @Override
    public void onCodeError(String errorCode) {
        Logger.warn(TAG, "get email verification code failure %s", errorCode);
        String errorMsg = "";
        if ("CD003005".equals(errorCode)) {
            errorMsg = getContext().getString(R.string.account_get_verification_code_upper_limit);
        } else if ("CD003003".equals(errorCode)) {
            errorMsg = getContext().getString(R.string.account_can_not_send_verification_code_frequently);
        } else if ("CD001004".equals(errorCode)) {
            errorMsg = getContext().getString(R.string.account_please_input_correct_email);
        } else {
            errorMsg = getContext().getString(R.string.account_get_verification_code_failure) + "-" + errorCode;
        }
        ToastHelper.show(errorMsg, false);
    }

    /**
     * On every press inside this view, the keyboard of the focused child, if there is one, is
     * hidden. The event is still dispatched normally, so the press also reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = findFocus();
            if (view != null) {
                InputMethodManager systemService = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (systemService != null) {
                    systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
