/*
 * Base class for the login panels: a RelativeLayout bound to a model of type O, which holds the
 * current login type and receives the lifecycle calls. Construction runs initViews and then
 * initData, both supplied by subclasses. LoginActivity then sets the login type and calls start.
 * On a successful login it shows a success dialog and finishes the hosting Activity once that
 * dialog is dismissed. setPrivacyView turns a marked-up agreement string into two clickable links
 * that open AgreementActivity with URLs provided by the subclass.
 */
package cn.mellator.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login2.BaseLoginModel;

import cn.mellator.user.bean.Token;
import app.login.contract.LoginResultListener;
import app.login.contract.LoginView;
import util.Logger;

import com.quamedex.user.R;

abstract class BaseLoginView<T extends LoginView, O extends BaseLoginModel<T>> extends RelativeLayout implements LoginView, LoginResultListener {

    public BaseLoginView(Context context) {
        this(context, null);
    }

    public BaseLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initData();
    }

    abstract public O getModel();

    /**
     * Reads the type from the model, while setCurrentLoginType writes it through the model's
     * setLoginType. Both therefore depend on getModel returning the same instance every time.
     */
    public int getCurrentLoginType() {
        return getModel().loginType;
    }

    abstract void initViews();

    public abstract void initData();

    public abstract void start();

    @Override
    public void onLoginSuccess(Token token) {
        // The dialog content overrides onDismiss and calls super first, so the countdown handler
        // is cleared before the Activity finishes. If the context is not an Activity, nothing is
        // finished.
        LoginSuccessDialog dialog = new LoginSuccessDialog(getContext(), new LoginSuccessView(getContext(), getContext().getString(R.string.account_login_success)) {
            @Override
            public void onDismiss(DialogInterface dialog) {
                super.onDismiss(dialog);
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Lifecycle calls from LoginActivity are forwarded unchanged to the model.
     */
    @Override
    public void onDestroy() {
        getModel().onDestroy();
    }

    @Override
    public void onPause() {
        getModel().onPause();
    }

    @Override
    public void onResume() {
        getModel().onResume();
    }

    public void setCurrentLoginType(int currentLoginType) {
        getModel().setLoginType(currentLoginType);
    }

    /**
     * The agreement resource must contain two @...# pairs: the first pair marks the service
     * agreement text and the last pair the privacy text. Spans are placed on the marked-up indices
     * first. Then the four markers are removed from the builder, which shifts the spans along with
     * the text.
     */
    public void setPrivacyView(TextView privacyTV) {
        String content = getContext().getString(R.string.account_agreement);
        final SpannableStringBuilder builder = new SpannableStringBuilder(getContext().getString(R.string.account_agreement));
        //得到@的位置
        int startValue = content.indexOf("@");
        int endValue = content.indexOf("#");
        // Example: for "Read @Terms# and @Privacy#", this span covers 5 to 12, using end+1 so the
        // '#' is included. The second span covers 17 to 26.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.info(BaseLoginView.class.getSimpleName(),
                        "onClick service");
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("url", getUserAgreementProxyUrl());
                intent.putExtra("title", getContext().getString(R.string.account_agreement_service));
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Links use a fixed color with no underline; the second span uses the same style.
                ds.setColor(Color.parseColor("#1E84E4"));
                ds.setUnderlineText(false);
            }
        }, startValue, endValue + 1, 0);

        //得到@的位置
        startValue = content.lastIndexOf("@");
        endValue = content.lastIndexOf("#");
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Logger.info(BaseLoginView.class.getSimpleName(),
                        "onClick privacy");
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("url", getPrivacyProxyUrl());
                intent.putExtra("title", getContext().getString(R.string.account_agreement_privacy));
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#1E84E4"));
                ds.setUnderlineText(false);
            }
        }, startValue, endValue + 1, 0);

        int start;
        int end;
        String temp;
        // 去掉@和#标记
        start = content.indexOf("@");
        end = start + 1;
        builder.delete(start, end);
        // temp mirrors the builder's text after each delete, so the next index search gives a
        // position that is still valid in the shrunk builder.
        temp = content.replaceFirst("@", "");

        start = temp.indexOf("#");
        end = start + 1;
        builder.delete(start, end);
        temp = temp.replaceFirst("#", "");

        // Continuing the example: deleting index 5 and then index 10 leaves "Read Terms and
        // @Privacy#". The deletes at 15 and then 22 leave "Read Terms and Privacy", with the spans
        // now on Terms and Privacy.
        start = temp.lastIndexOf("@");
        end = start + 1;
        builder.delete(start, end);
        temp = temp.replace("@", "");

        start = temp.lastIndexOf("#");
        end = start + 1;
        builder.replace(start, end, "");
        temp = temp.replace("#", "");
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        privacyTV.setMovementMethod(LinkMovementMethod.getInstance());
        privacyTV.setText(builder, TextView.BufferType.SPANNABLE);
    }

    abstract public String getPrivacyProxyUrl();

    abstract public String getUserAgreementProxyUrl();
}
