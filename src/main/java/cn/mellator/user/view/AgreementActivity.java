/*
 * Shows an agreement page in a full-screen activity. The page URL and title come from the "url"
 * and "title" intent extras and load in a WebView with a transparent background. Both back
 * controls close the activity, and onDestroy tears down the WebView.
 */
package cn.mellator.user.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.quamedex.user.R;

import util.AutoFitManager;

public class AgreementActivity extends Activity implements View.OnClickListener {

    private WebView mWebView;
    private TextView mAgreementTitle;

    private void initView() {
        String agreementUrl = getIntent().getStringExtra("url");
        String agreementTitle = getIntent().getStringExtra("title");
        mAgreementTitle = findViewById(R.id.agreement_title);
        // A missing or empty title keeps the text set in the layout.
        if (!TextUtils.isEmpty(agreementTitle)) {
            mAgreementTitle.setText(agreementTitle);
        }
        mWebView = findViewById(R.id.agreement_web_view);
        // With no URL nothing is loaded, but the transparent background is still applied.
        if (!TextUtils.isEmpty(agreementUrl)) {
            mWebView.loadUrl(agreementUrl);
        }
        mWebView.setBackgroundColor(0);  // 设置背景色
        mWebView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        // Returning true after loadUrl keeps every clicked link inside this WebView instead of
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);  //在当前的webview中跳转到新的url
                return true;
            }
        });

        findViewById(R.id.agreement_back).setOnClickListener(this);
        findViewById(R.id.account_return).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.agreement_back || v.getId() == R.id.account_return) {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the fitting setup happens before the layout is inflated.
        AutoFitManager.getInstance().init(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.account_agreement_activity);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mWebView is assigned in initView during onCreate, so it is set by the time onDestroy
        // runs.
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
