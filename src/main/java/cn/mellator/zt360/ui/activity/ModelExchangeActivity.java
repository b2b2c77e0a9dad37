/*
 * Runs a screen where the user types a redemption code and submits it through
 * ModelExchangeViewModel, whose auto-exchange LiveData result either opens a success dialog or is
 * mapped from its error code to toasts and a timed inline error. The intent extra "user" (default
 * true) picks the mode: when false, the factory-group view is shown and a quick-code list fills
 * the input on tap, and the ViewModel factory always gets the inverse flag. mCdKey keeps the last
 * submitted code so failure messages can quote it. Inline errors are shown and cleared through the
 * singleton TimerHelper, whose timer is destroyed in onDestroy.
 */
package cn.mellator.zt360.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.helper.ImageHelper;
import cn.mellator.zt360.library.common.helper.ad.AdHelper;
import cn.mellator.zt360.library.common.widget.ToastUtils;
import cn.mellator.zt360.model.response.ConvertResult;
import cn.mellator.zt360.model.viewmodel.ExchangeVMFactory;
import cn.mellator.zt360.model.viewmodel.ModelExchangeViewModel;
import cn.mellator.zt360.module.shop.activity.ShopHomeActivity;
import cn.mellator.zt360.module.shop.widget.ExchangeSuccessView;
import cn.mellator.zt360.ui.activity.helper.TimerHelper;
import cn.mellator.zt360.ui.activity.mycar.MyCarModelActivity;
import cn.mellator.zt360.ui.adapter.QuickExchangeCodeAdapter;
import cn.mellator.zt360.util.NetworkUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import ad.AdItem;

import toast.ToastHelper;

public class ModelExchangeActivity extends BaseActivity implements View.OnClickListener{
    public static final String sTag = "ModelExchangeActivity";

    /**
     * 兑换码用完了
     */
    private static final String CODE_ALREADY_USE = "CD008028";

    /**
     *  用户活动已存在，兑换码对应的车已经在用户的车模中或者已经兑换过该车
     */
    private static final String CODE_ALREADY_HAVE_CAR = "CD008027";

    /**
     * 未查询到数据存在，请重试
     */
    private static final String CODE_NOT_IN_DB = "CD001009";

    private EditText mEvInputCarModelCode;

    private ModelExchangeViewModel mModelExchangeViewModel;
    // 输入的车型码，发出兑换码的时候赋值
    private String mCdKey;


    /**
     * 是否为用户兑换（来自 intent 参数 user）
     */
    private boolean userConvert = true;

    @Override
    public void onClick(View view) {

        // The input field also registers this listener but has no case here, so taps on it fall
        // through with no action.
        switch (view.getId()) {
            case R.id.confirm_carmodel_code_input_tv:
                String inputCode = mEvInputCarModelCode.getText().toString();
                // Connectivity is checked before emptiness, so an offline tap shows the network
                // toast even with an empty field.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastHelper.show(R.string.check_network);
                } else {
                    // TextUtils.isEmpty only rejects null or zero length, so whitespace-only input
                    // is still submitted; empty input is only logged.
                    if (!TextUtils.isEmpty(inputCode)) {
                        exchangeModel(inputCode);
                        hideSoftInput();
                    }else  {
                        GlobalLogger.INSTANCE.debug(sTag, "兑换码不能为空");
                    }
                }
                break;
            case R.id.back_icon_model_exchange:
                // 软键盘可见时先收起键盘，否则关闭界面
                // isSoftInputVisible counts the keyboard as shown when the decor view's hidden
                // height exceeds the status bar plus navigation bar height (the smaller value is
                // kept as the baseline and subtracted from later readings).
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this);
                }else  {
                    finish();
                }
                break;
        }
    }

    private void exchangeModel(String exchangeCode) {

        // Stored before the request so handleAutoExchangeResult can pass it to exchangeFailure;
        // the outcome is not returned here.
        mCdKey = exchangeCode;
        mModelExchangeViewModel
                .exchangeModel(exchangeCode,userConvert);
    }



    private void hideSoftInput() {
        KeyboardUtils.hideSoftInput(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalLogger.INSTANCE.debug(sTag,"onCreate ->");
        Intent intent = getIntent();
        if (null != intent){
            // A missing extra, or a null intent, leaves the default true (user mode).
            userConvert = intent.getBooleanExtra("user",true);
        }

        setContentView(R.layout.activity_model_exchange);

        mEvInputCarModelCode = findViewById(R.id.carmodel_code_input_tv);
        mEvInputCarModelCode.setOnClickListener(this);
        findViewById(R.id.confirm_carmodel_code_input_tv)
                .setOnClickListener(this);

        findViewById(R.id.back_icon_model_exchange)
                .setOnClickListener(this);

        // These views are assigned before initViewModel registers observers that write to them.
        mLnFileEdit = findViewById(R.id.ln_file_edit);
        mHintExchangeFail = findViewById(R.id.hint_exchangeFail);
        View factoryGroup = findViewById(R.id.factory_exchange_group);
        // INVISIBLE hides the group in user mode but keeps its layout space, unlike GONE.
        factoryGroup.setVisibility(userConvert ? View.INVISIBLE : View.VISIBLE);

        // Must come after setContentView, since initQuickExchangeCode looks up its RecyclerView by
        // id.
        initViewModel();

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalLogger.INSTANCE.debug(sTag,"onDestroy ->");
        // TimerHelper is a singleton, so the timer started by showErrorMessageWithTimeOut is
        // stopped here rather than left running past this activity.
        TimerHelper.INSTANCE.destroyTimer();
    }

    /**
     * Action 1 shows the given text and 2 clears it; any other value is ignored. runOnUiThread
     * runs the view change at once on the main thread and posts it otherwise.
     */
    private void handleErrorTimeoutAction(String content, int action) {
        if (action == 1){
            runOnUiThread(() -> showErrorText(content));
        } else if (action ==2) {
            runOnUiThread(this::clearErrorMessage);
        }
    }

    private void bindAdImage(AdItem data) {
        if (null != data) {
            // 设置广告图片
            String adImageUrl = data.imageUrl;
            // The image loads only for a non-empty URL that passes RegexUtils.isURL. The click
            // listener is set even when the image is not loaded. A null AdData leaves the view
            // unchanged.
            if (!TextUtils.isEmpty(adImageUrl)
                    && RegexUtils.isURL(adImageUrl)) {
                ImageHelper.load(mLnFileEdit, data.imageUrl);
            }
            mLnFileEdit.setOnClickListener(view ->
                    data.onClick(getApplication(), AdHelper.getInstance().getAdMgr()));
        }
    }




    //-----------------------liveData start ---------------------------------------


    private void initViewModel() {
        // Gets the opposite of userConvert: a user-mode screen builds the factory with false.
        ViewModelProvider.Factory factory = new ExchangeVMFactory(!userConvert);
        // An instance kept in this activity's ViewModelStore is reused rather than recreated.
        mModelExchangeViewModel = new ViewModelProvider(this, factory).get(ModelExchangeViewModel.class);

        // Registers the ad, quick-code and auto-exchange observers in that order, all tied to this
        // activity's lifecycle.
        initAD();
        initQuickExchangeCode();
        initAutoExchangeCode();

    }

    private void initAutoExchangeCode() {
        mModelExchangeViewModel.getAutoExchangeLiveData()
                .observe(this,this::handleAutoExchangeResult);
    }

    /**
     * Null results are dropped. Success needs ConvertResult data with a non-empty model name;
     * otherwise a plain-text toast is shown and no dialog opens.
     */
    private void handleAutoExchangeResult(BaseResult result) {
        if (null == result) {
            return;
        }
        GlobalLogger.INSTANCE.debug(sTag, "exchange result " + result);
        if (result.isSuccess()) {


            ConvertResult data = (ConvertResult) result.getData();
            if (null != data) {
                String modelName = data.getModelName();
                if (TextUtils.isEmpty(modelName)) {
                    ToastUtils.showToast("model name is empty");
                    return;
                }
                // The dialog's view receives finishAfterExchange as its callback, so navigation
                // happens from the dialog, not here.
                BaseDialog baseDialog =
                        new BaseDialog(this, new ExchangeSuccessView(modelName,
                                data.getRemainingTimes(),
                                () -> finishAfterExchange(data)));

                baseDialog.show();

            } else {
                ToastUtils.showToast("data is empty");
            }
        } else {
            // mCdKey is null if no code has been submitted in this instance, so the formatted
            // messages would show "null".
            exchangeFailure(result,mCdKey);
        }
    }



    /**
     * Maps server codes to feedback. CD008028 gives both a toast and an inline error quoting the
     * code; CD008027 only an inline error; CD001009 a no-data toast plus an inline invalid-code
     * error; CD015009 a toast with the app version code and server message; CD015010 a toast with
     * the code and server message; anything else shows the raw code.
     */
    private void exchangeFailure(BaseResult<ConvertResult> result,String exchangeCode) {
        String errorCode = result.getCode();
        if (CODE_ALREADY_USE.equals(errorCode)) {
            GlobalLogger.INSTANCE.debug(sTag, "兑换码已使用");
            ToastUtils.showToast(String.format(getString(R.string.exchange_code_not_enough), exchangeCode));
            showErrorMessageWithTimeOut(String.format(getString(R.string.exchange_code_not_enough), exchangeCode));
        } else if (CODE_ALREADY_HAVE_CAR.equals(errorCode)) {
            GlobalLogger.INSTANCE.debug(sTag, "用户活动已存在，兑换码对应的车已经在用户的车模中或者已经兑换过该车");
            showErrorMessageWithTimeOut(DVRApplication.getInstance()
                    .getResources().getString(R.string.activity_exist));
        } else if (CODE_NOT_IN_DB.equals(errorCode)) {
            GlobalLogger.INSTANCE.debug(sTag, "未查询到数据存在，请重试");
            ToastUtils.showToast(getString(R.string.no_data_found));
            showErrorMessageWithTimeOut(DVRApplication.getInstance()
                    .getResources().getString(R.string.code_no_valid));
        } else if ("CD015009".equals(errorCode)) {
            ToastUtils.showToast(String.format(getString(R.string.version_low_can_not_exchange_code),
                    String.valueOf(AppUtils.getAppVersionCode()), result.getMsg()));
        } else if ("CD015010".equals(errorCode)) {
            ToastUtils.showToast(String.format(getString(R.string.region_can_not_exchange_code),
                    exchangeCode, result.getMsg()));
        } else {
            // 未知错误，弹出错误码
            ToastUtils.showToast(errorCode);
        }
    }

    private void finishAfterExchange(ConvertResult data) {
        // "all".equals tolerates a null type, which goes to the car-model list like any value
        // other than "all"; the activity finishes in both cases.
        if ("all".equals(data.getType())) {
            ActivityUtils.startActivity(new Intent(ModelExchangeActivity.this,
                    ShopHomeActivity.class));
        } else {
            ActivityUtils.startActivity(new Intent(ModelExchangeActivity.this,
                    MyCarModelActivity.class));
        }
        finish();
    }

    private void initAD() {
        mModelExchangeViewModel.getAd()
                .observe(this,this::bindAdImage);
    }

    /**
     * Only the non-user mode gets a layout manager, adapter and observer; in user mode the
     * RecyclerView is left unconfigured.
     */
    private void initQuickExchangeCode(){
        if (userConvert){
            return;
        }
        RecyclerView rv = findViewById(R.id.quick_exchange_code_rv);
        // Row direction with wrapping lets code chips flow onto new lines as width runs out.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(ModelExchangeActivity.this, FlexDirection.ROW, FlexWrap.WRAP);
        rv.setLayoutManager(flexboxLayoutManager);
        QuickExchangeCodeAdapter codeAdapter = new QuickExchangeCodeAdapter();
        // A tapped code only fills the input; the user must still press confirm.
        codeAdapter.setOnItemClickListener(this::setExchangeCodeInput);
        rv.setAdapter(codeAdapter);
        mModelExchangeViewModel.getQuickExchangeCode()
                .observe(this, data -> setQuickExchangeData(codeAdapter, data));
    }

    private void setExchangeCodeInput(String code) {
        mEvInputCarModelCode.setText(code);
    }

    /**
     * A null list leaves the adapter's current data in place.
     */
    private static void setQuickExchangeData(QuickExchangeCodeAdapter adapter, List data)  {
        if (null != data) {
            adapter.setData(data);
        }
    }

    private ImageView mLnFileEdit;
    private TextView mHintExchangeFail;

    private void clearErrorMessage(){
       // GONE removes the hint from layout and the text is cleared as well.
       mHintExchangeFail.setVisibility(View.GONE);
       mHintExchangeFail.setText("");
    }

    private void showErrorText(String errorMessage){
        mHintExchangeFail.setText(errorMessage);
        mHintExchangeFail.setVisibility(View.VISIBLE);
    }

    private void showErrorMessageWithTimeOut(String content) {

        // Each call starts the timer with its own message captured in the lambda, and the
        // callback's action value decides show or clear.
        TimerHelper.INSTANCE.startTimer(5000, action -> handleErrorTimeoutAction(content, action));

    }

    /**
     * Free-form mode needs no handling on this screen.
     */
    @Override
    public void enterFreeFormMode() {

    }

    @Override
    public void exitFreeFormMode() {

    }
}
