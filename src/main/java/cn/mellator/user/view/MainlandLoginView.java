/*
 * A login screen that shows a QR code for one of two login types, 0 or 1, and polls for the result
 * once the agreement box is ticked. refreshQrCode asks the client of the lazily built
 * QrCodeLoginModel for a code; onQrCodeReceived draws it and may start polling, and
 * handlePollResult reacts to poll states. initData stores this view in model.view, and
 * refreshQrCode reaches the loading and error displays only through that field. Ticking or
 * unticking the agreement box starts or stops polling at any time.
 */
package cn.mellator.user.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login2.QrCodeLoginCallback;
import app.login2.QrCodeLoginModel;

import com.quamedex.bases.system.SystemEnv;
import com.quamedex.user.R;

import app.login.contract.LoginView2;

import helper.AppSignUtil;

import util.Logger;
import app.common.NetworkUtil;
import util.ViewUtils2;

/**
 * 登录框架 ui界面
 */
public class MainlandLoginView extends BaseLoginView<LoginView2, QrCodeLoginModel>
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, LoginView2 {
    private static final String TAG = "MlLoginView";
    public TextView loginTypeSwitch;
    public TextView loginTitle;
    public TextView loginDesc;
    public ImageView qrCodeImage;
    public CheckBox agreementCheck;
    public ImageView marketingImage;
    public TextView readAgreementHint;
    public LinearLayout refreshLayout;
    public TextView qrErrorText;
    public QrCodeLoginModel model;
    public ProgressBar progressBar;
    public ImageView arCodeLogo;

    public MainlandLoginView(Context context) {
        super(context);
    }

    public MainlandLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainlandLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Created on first use and reused afterwards, so every caller shares one model.
     */
    @Override
    public QrCodeLoginModel getModel() {
        if (model == null) {
            model = new QrCodeLoginModel(getContext());
        }
        return model;
    }

    /**
     * Stores this view in model.view before model.init runs; refreshQrCode shows loading and
     * errors only through that field and skips them while it is null.
     */
    @Override
    public void initData() {
        getModel().view = this;
        Logger.debug("BaseLoginModel", "setView %s", this);
        Logger.debug("BaseLoginModel", "onCreate %s", getModel().view);
        getModel().init();
    }


    /**
     * Must run before start and before any click or check callback, since they all use the view
     * fields found here.
     */
    @Override
    public void initViews() {
        //加载布局
        RelativeLayout.inflate(getContext(), R.layout.account_mainland_login_view, this);
        loginTypeSwitch = findViewById(R.id.change_login_type);
        loginTitle = findViewById(R.id.account_login_title);
        loginDesc = findViewById(R.id.account_login_desc);
        qrCodeImage = findViewById(R.id.account_login_qr_code);
        agreementCheck = findViewById(R.id.account_agreement_check);
        readAgreementHint = findViewById(R.id.account_read_first);
        refreshLayout = findViewById(R.id.account_refresh_qr_code_ll);
        qrErrorText = findViewById(R.id.account_load_qr_core_error);
        setPrivacyView(findViewById(R.id.account_agreement_agree));
        marketingImage = findViewById(R.id.account_marketing_content);
        progressBar = findViewById(R.id.pb);
        arCodeLogo = findViewById(R.id.ar_code_logo);

        //点击事件
        agreementCheck.setOnCheckedChangeListener(this);
        loginTypeSwitch.setOnClickListener(this);
        refreshLayout.setOnClickListener(this);
        // The hint starts hidden only when the box is already ticked; onCheckedChanged keeps it in
        // step afterwards.
        readAgreementHint.setVisibility(agreementCheck.isChecked() ? GONE : VISIBLE);
    }

    /**
     * The type is settled first, and may be forced to 0, so refreshQrCode passes the settled type
     * to the model.
     */
    @Override
    public void start() {
        //设置登录方式
        setLoginType(getCurrentLoginType());
        //显示登录二维码
        refreshQrCode();
    }

    /**
     * 选中、取消选中车联网用户协议勾选框
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Polling follows the box: unticking stops it and ticking starts it, whether or not a code
        // is on screen.
        readAgreementHint.setVisibility(isChecked ? GONE : VISIBLE);
        if (!isChecked) {
            getModel().stopPolling();
        } else {
            getModel().startPolling();
        }
    }

    /**
     * 车联网两种登录方式
     */
    @Override
    public void onClick(View v) {
        // Toggles between types 0 and 1, then fetches a code for the new type; setLoginType may
        // still force 0.
        if (v.getId() == R.id.change_login_type) {
            //设置登录方式
            setLoginType(getCurrentLoginType() == 0 ? 1 : 0);
            //显示登录二维码
            refreshQrCode();
        } else if (v.getId() == R.id.account_refresh_qr_code_ll) {
            //显示登录二维码
            refreshQrCode();
        }
    }

    /**
     * 设置登录方式
     */
    private void setLoginType(int loginType) {
        // When SystemEnv.isTopWaySystem() returns false, the argument is ignored: type 0 is stored
        // and the switch is hidden, so only type 0 can be shown.
        if (!SystemEnv.isTopWaySystem()) {
            //非TopWay系统：固定为微信登录，并隐藏登录方式的切换开关
            setCurrentLoginType(0);
            ViewUtils2.hide(loginTypeSwitch);
        } else {
            //TopWay系统：使用传入的登录方式，并显示登录方式的切换开关
            setCurrentLoginType(loginType);
            ViewUtils2.show(loginTypeSwitch);
        }
        //根据登录方式来显示标题、切换按钮、描述信息
        if (getCurrentLoginType() == 0) {
            // Texts follow the stored type, not the argument, and the switch always names the
            // other type.
            loginTitle.setText(getContext().getString(R.string.account_wechat_login));
            loginTypeSwitch.setText(getContext().getString(R.string.account_app_login));
            loginDesc.setText(getContext().getString(R.string.account_wechat_login_desc));
        } else {
            loginTitle.setText(getContext().getString(R.string.account_app_login));
            loginTypeSwitch.setText(getContext().getString(R.string.account_wechat_login));
            loginDesc.setText(getContext().getString(R.string.account_app_login_desc));
        }
    }

    /**
     * Both known types draw a code of the same size and differ only in the logo; any other type
     * leaves the bitmap null and takes the failure branch.
     */
    @Override
    public void onQrCodeReceived(int loginType, String url) {
        progressBar.setVisibility(GONE);
        Logger.debug(TAG, "onGetQrCode %s", url);
        Bitmap bitmap = null;
        if (loginType == 0) {
            //生成二维码
            bitmap = AppSignUtil.createQrCode(url, (int) getResources().getDimension(R.dimen.login_qrcode_width), (int) getResources().getDimension(R.dimen.login_qrcode_width), null);
            //显示二维码的logo
            arCodeLogo.setImageDrawable(getResources().getDrawable(R.drawable.account_wechat_logo));
        } else if (loginType == 1) {
            //生成二维码
            bitmap = AppSignUtil.createQrCode(url, (int) getResources().getDimension(R.dimen.login_qrcode_width), (int) getResources().getDimension(R.dimen.login_qrcode_width), null);
            //显示二维码的logo
            arCodeLogo.setImageDrawable(getResources().getDrawable(R.drawable.account_quamedex_logo));
        }
        // A null bitmap, from createQrCode or from an unknown type, shows the refresh area
        // instead, and the image and logo keep their current visibility.
        if (bitmap != null) {
            //显示二维码
            qrCodeImage.setVisibility(VISIBLE);
            arCodeLogo.setVisibility(VISIBLE);
            qrCodeImage.setImageBitmap(bitmap);
            //已同意用户协议则开始轮询登录结果
            boolean isAgree = agreementCheck.isChecked();
            // Polling starts here only when the box is ticked; otherwise ticking it later starts
            // polling through onCheckedChanged.
            if (isAgree) {
                getModel().startPolling();
            }
        } else {
            //隐藏进度条,拉取二维码失败
            progressBar.setVisibility(GONE);
            refreshLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * A null bitmap keeps the current image.
     */
    @Override
    public void showMarketingImage(Bitmap bitmap) {
        if (bitmap != null) {
            marketingImage.setImageBitmap(bitmap);
        }
    }

    /**
     * With no network, polling stops and the refresh area shows the network error, whatever the
     * state. Online, state CD008034 stops polling and fetches a new code; any other state is
     * ignored here.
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
                refreshQrCode();
            }
        }
    }

    /**
     * Passes the current type into the model, shows loading through model.view, then asks the
     * client for a code with a QrCodeLoginCallback holding the model. Offline, no request is made
     * and showLoginError gets "-1", which is not CD007015 and so shows the network error text.
     */
    public final void refreshQrCode() {
        QrCodeLoginModel model = getModel();
        model.setLoginType(getCurrentLoginType());
        if (model.view != null) {
            ((LoginView2) model.view).showLoading();
        }
        if (NetworkUtil.isNetworkAvailable(model.context)) {
            model.client.getLoginQrCode(model.loginType,
                    new QrCodeLoginCallback(model));
        } else {
            if (model.view != null) {
                ((LoginView2) model.view).showLoginError("-1");
            }
        }
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(VISIBLE);
        qrCodeImage.setVisibility(GONE);
        arCodeLogo.setVisibility(GONE);
        refreshLayout.setVisibility(GONE);
    }

    /**
     * Only CD007015 selects the account_not_auth text; every other code, including "-1", shows
     * account_net_error.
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
     * A fixed address, the same in every locale.
     */
    @Override
    public String getUserAgreementProxyUrl() {
        return "http://h5.web.provider.example/h5/protocol/useragreement.html";
    }

    @Override
    public String getPrivacyProxyUrl() {
        return "http://h5.web.provider.example/h5/protocol/user_usePrivacy.html";
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
