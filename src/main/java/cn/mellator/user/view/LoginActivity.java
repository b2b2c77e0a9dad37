/*
 * Full-screen host for the login panel. It picks the overseas or mainland login view, applies a
 * login type, starts the view, places it in the container, and forwards destroy, pause and resume
 * to it. Callers launch it through one of the static start methods, each of which records a login
 * type before starting the activity in a new task. The recorded type is held in a static field, so
 * it outlasts the activity and carries into later launches in the same process.
 */
package cn.mellator.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import util.AutoFitManager;
import util.OverseasChecker;
import app.login.contract.LoginResultListener;
import util.Logger;

import com.quamedex.user.R;

/**
 * 登陆页面
 */
public class LoginActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    private LoginResultListener mLoginView;
    //上一次的登陆方式或进入登陆前曾经选择过的方式
    private static int mCurrentLoginType = -1;

    /**
     * 微信登录
     */
    public static void startByWeChatLogin(Context context) {
        mCurrentLoginType = 0;
        Intent intent = new Intent(context, LoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application context,
        // start this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * 启动app云control登陆
     */
    public static void startByAppLogin(Context context) {
        mCurrentLoginType = 1;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 启动车易控登陆
     */
    public static void startByCarMateLogin(Context context) {
        mCurrentLoginType = 2;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startByEmail(Context context) {
        mCurrentLoginType = 3;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "onCreate");
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //初始化
        AutoFitManager.getInstance().initActivity(this);
        // The manager is set up with this activity before setContentView inflates the layout.
        setContentView(R.layout.account_activity_login);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.warn(TAG, "onDestroy");
        mLoginView.onDestroy();
    }

    private void initView() {
        BaseLoginView loginView;
        // Default type when none was recorded: 1 for the mainland view, 2 for the overseas view.
        int checkLoginType = 1;
        FrameLayout loginViewContainer = (FrameLayout) findViewById(R.id.login_view_container);
        if (OverseasChecker.isOverseas(LoginActivity.this)) {
            checkLoginType = 2;
            loginView = new OverseasLoginView(LoginActivity.this);
        } else {
            loginView = new MainlandLoginView(LoginActivity.this);
        }

        // Example: on an overseas device, a first launch without a start method sets the type to
        // 2. A later startByWeChatLogin replaces it with 0, and that 0 is kept for following
        // launches until another start method changes it.
        if (mCurrentLoginType < 0) {
            mCurrentLoginType = checkLoginType;
        }
        loginView.setCurrentLoginType(mCurrentLoginType);
        loginView.start();
        // Kept as a LoginResultListener so the lifecycle callbacks below can reach the panel.
        // initView must run before those callbacks, since they dereference this field.
        mLoginView = loginView;
        loginViewContainer.addView(loginView);

        findViewById(R.id.account_back).setOnClickListener(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause");
        mLoginView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume");
        mLoginView.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.account_back) {
            finish();
        }
    }

}
