/*
 * Full-screen logout confirmation screen that shows either the overseas or the mainland text and
 * sends a logout request when the logout button is pressed. It owns a LoginPresenter whose view is
 * this activity. For each request it builds a LogoutCallback on that presenter and hands it to the
 * login service. Success shows a countdown dialog that finishes the activity when dismissed;
 * failure shows a toast with the error text appended.
 */
package cn.mellator.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.account.ILoginService;

import app.login2.LoginClient;
import app.login2.LoginClientImpl;
import app.login2.LoginPresenter;
import app.login2.LogoutCallback;

import util.AutoFitManager;
import util.OverseasChecker;
import app.login.contract.LogoutResultListener;
import util.Logger;
import app.common.NetworkUtil;
import toast.ToastHelper;
import util.ViewUtils2;

import com.quamedex.user.R;

/**
 * 登出界面
 */
public class LogoutActivity extends Activity implements View.OnClickListener, LogoutResultListener {
    private long lastClickTime;
    private LoginSuccessDialog mLogoutSuccessDialog;
    private LoginPresenter mLoginModel;

    /**
     * 登出入口
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoFitManager.getInstance().initActivity(this);
        mLoginModel = new LoginPresenter();
        // The presenter's view is this activity, which implements LogoutResultListener.
        mLoginModel.view = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.account_activity_logout);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info(LogoutActivity.class.getSimpleName(), "onDestroy");
        // Dismissing here keeps the dialog from outliving its window if the activity is destroyed
        // during the countdown.
        if (mLogoutSuccessDialog != null) {
            mLogoutSuccessDialog.dismiss();
        }
    }

    private void initView() {
        findViewById(R.id.account_back).setOnClickListener(this);
        findViewById(R.id.account_logout_btn).setOnClickListener(this);
        findViewById(R.id.account_logout_think_btn).setOnClickListener(this);
        LinearLayout overseasLogout = (LinearLayout) findViewById(R.id.overseas_logout_content);
        LinearLayout mainlandLogout = (LinearLayout) findViewById(R.id.mainland_logout_content);
        if (OverseasChecker.isOverseas(this)) {
            ViewUtils2.show(overseasLogout);
            ViewUtils2.hide(mainlandLogout);
        } else {
            ViewUtils2.show(mainlandLogout);
            ViewUtils2.hide(overseasLogout);
        }
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        //检查网络情况
        if (!NetworkUtil.isNetworkAvailable(LogoutActivity.this)) {
            ToastHelper.show(getString(R.string.account_net_error), false);
            return;
        }
        //防止高频率发送退出请求
        if (Math.abs(System.currentTimeMillis() - lastClickTime) < 3000) {
            return;
        }
        //提示正在退出
        ToastHelper.show(getString(R.string.account_logout_ing), false);
        lastClickTime = System.currentTimeMillis();
        LoginClient client = mLoginModel.client;
        LogoutCallback callback = new LogoutCallback(mLoginModel);
        // The service is reached through the presenter's client and its implementation. If it is
        // null, the request is dropped after the toast and timestamp, with no failure callback.
        LoginClientImpl impl = client.client;
        Logger.warn("LoginClientImpl", "loginOut %s", impl.service);
        ILoginService service = impl.service;
        if (service != null) {
            try {
                service.loginOut(callback);
            } catch (RemoteException e) {
                // A RemoteException is logged and reported to the user as a logout failure.
                Logger.error("LoginClientImpl", e, "loginOut");
                onLogoutFailure("");
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back button and the think-again button both just close the screen.
        if (id == R.id.account_back || id == R.id.account_logout_think_btn) {
            finish();
        } else if (id == R.id.account_logout_btn) {
            loginOut();
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Stored in a field so onDestroy can dismiss it. The overridden onDismiss calls super to
        // stop the countdown before finishing the activity.
        mLogoutSuccessDialog = new LoginSuccessDialog(LogoutActivity.this, new LoginSuccessView(LogoutActivity.this, getString(R.string.account_logout_success)) {
            @Override
            public void onDismiss(DialogInterface dialog) {
                super.onDismiss(dialog);
                LogoutActivity.this.finish();
            }
        });
        mLogoutSuccessDialog.show();
    }

    @Override
    public void onLogoutFailure(String errorMsg) {
        // errorMsg is appended directly, so an empty string gives just the base failure message.
        ToastHelper.show(getString(R.string.account_logout_failure) + errorMsg, false);
    }
}
