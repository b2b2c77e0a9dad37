/*
 * Builds the content of an about dialog for BaseDialog. The constructor stores a context.
 * getContentView inflates the layout and fills it through initData. getLayoutParams sizes the
 * window from dimension resources. initData shows the app, GMS and AVM versions, a system version
 * property, a device id with the screen size, a storage card id and the language settings. It also
 * wires three interactions: the exit icon reaches the IButtonClickListener set by
 * setOnDismissListener, a long press on the app icon starts a log upload, and tapping the feedback
 * text opens a ConsumerDialog.
 */
package cn.mellator.zt360.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.helper.LanguageHelper;
import cn.mellator.zt360.library.common.widget.IButtonClickListener;
import cn.mellator.zt360.module.shop.widget.dialog.ConsumerDialog;
import cn.mellator.zt360.util.ViewUtils;
import cn.mellator.zt360.util.factory.HideCompanyUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.megaview.avm.AVM;

import app.storage.FileUtils2;

import jesse.common.logger.upload.UploadIntentService;

public class AboutView implements BaseDialog.Controller, View.OnClickListener {

    /**
     * Kept from the constructor rather than from getContentView, so getLayoutParams works before
     * the content view is built. It is also cast to FragmentActivity when feedback is tapped.
     */
    private Context context;
    private ImageView mIvExit;
    private TextView mIvVersion;
    /**
     * Receives onClickClose when the exit icon is tapped; while it is null, that tap does nothing.
     */
    public IButtonClickListener listener;

    public AboutView(Context context) {
        this.context = context;
    }

    @Override
    public View getContentView(final Context context, DialogInterface dialogInterface) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_about, null, true);
        // initData must run here, on the freshly inflated view, because every findViewById and
        // listener it sets targets this tree.
        initData(view);
        return view;
    }

    @Override
    public boolean canDismissFromOutside() {
        return true;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = (int) context.getResources().getDimension(R.dimen.about_view_width);
        lp.height = (int) context.getResources().getDimension(R.dimen.about_view_height);
        return lp;
    }

    private void initData(View view) {
        mIvExit = view.findViewById(R.id.exit_iv_app_360safety);
        mIvVersion = view.findViewById(R.id.app_360safety_version);
        TextView company = view.findViewById(R.id.app_company);
        TextView tvFeedback = view.findViewById(R.id.feedback_tv);

        TextView tvName = view.findViewById(R.id.app_name_tv);
        HideCompanyUtil.detectWith(context, company, tvFeedback);
        HideCompanyUtil.controlByLongClick(tvName, company);

        String gmsVersion = "";
        // DeviceHelper.getGmsVersion is called twice, once to test and once to append. When it is
        // empty the text has no comma part, e.g. "<label> avm:7" instead of "<label>, <gms>
        // avm:7".
        if (!TextUtils.isEmpty(DeviceHelper.getGmsVersion())) {
            gmsVersion = ", " + DeviceHelper.getGmsVersion();
        }
        int avmVersion = AVM.getAvmVersion();
        mIvVersion.setText(
                "V3.2.10.240426" + gmsVersion + " avm:" + avmVersion);
        mIvExit.setOnClickListener(this);


        TextView versionTextView = view.findViewById(R.id.system_version);
        TextView lanTextView = view.findViewById(R.id.system_language);
        TextView id = view.findViewById(R.id.id_360);
        TextView cid = view.findViewById(R.id.cid);


        // When the ro.tw.version property is empty the row is hidden; otherwise it is shown with
        // the value filled into the R.string.system format.
        String version = SystemProperties.get("ro.tw.version");
        if (TextUtils.isEmpty(version)) {
            ViewUtils.goneViews(versionTextView);
        } else {
            ViewUtils.showViews(versionTextView);
            versionTextView.setText(String.format(view.getContext().getString(R.string.system), version));
        }
        // The suffix joins the app screen width and height with "x".
        id.setText("360ID: " + cn.mellator.zt360.library.common.helper.device.DeviceHelper.getDeviceId() + ", " + ScreenUtils.getAppScreenWidth() + "x" + ScreenUtils.getAppScreenHeight());
        CharSequence cidStr = FileUtils2.readText("/sys/block/mmcblk0/device/cid");
        // A null or empty read is shown as "0" in the code row instead of leaving a blank
        // argument.
        Boolean empty = TextUtils.isEmpty(cidStr);
        CharSequence cidStrText = empty ? "0" : cidStr;
        cid.setText(String.format(view.getContext().getString(R.string.code), cidStrText));

        // The format receives two arguments: the system locale's display name, and the language
        // that LanguageHelper reports for this context.
        final String language = String.format(view.getContext().getString(R.string.language),
                LanguageUtils.getSystemLanguage().getDisplayName(),
                LanguageHelper.INSTANCE.getLanguage(view.getContext()));
        lanTextView.setText(language);

        // 长按图标触发上传日志
        View.OnLongClickListener listener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                UploadIntentService.uploadNow(v.getContext());
                return true;
            }
        };
        // The local listener above shadows the field of the same name, so this long press never
        // touches the IButtonClickListener.
        view.findViewById(R.id.iv_app_360safety).setOnLongClickListener(listener);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the context given to the constructor to be a FragmentActivity; any
                // other context makes this cast throw ClassCastException on tap.
                new ConsumerDialog.Builder((FragmentActivity) context).show();
            }
        };
        tvFeedback.setOnClickListener(clickListener);
    }

    @Override
    public void onClick(View v) {
        // Only the exit icon is registered with this handler, so the single case covers every
        // click it gets. The dialog is not dismissed here; only the listener is told.
        switch (v.getId()) {
            case R.id.exit_iv_app_360safety:
                if (listener != null) {
                    listener.onClickClose();
                }
                break;
        }
    }

    /**
     * Despite its name, this sets the close-click listener that onClick calls, not a dialog
     * dismiss callback.
     */
    public void setOnDismissListener(IButtonClickListener listener) {
        this.listener = listener;
    }
}
