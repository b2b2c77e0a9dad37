/*
 * Builds the software settings screen: it fills the version, system, language, device-id and cid
 * labels, then lists action buttons whose clicks open dialogs, start an upgrade check or clear
 * data and relaunch the app. Buttons are matched by their localized label text, so the list built
 * in initViewAfter and the click handler must use the same string resources. The baseDialog field
 * is shared by the dialog helpers: each one overwrites it when it shows a dialog and clears it
 * when that dialog is closed, and onDestroy dismisses whatever is still held, along with the
 * instruction dialog.
 */
package cn.mellator.zt360.ui.fragment.setting.software;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.mellator.zt360.R;
import cn.mellator.zt360.databinding.FragmentSoftwareBinding;
import cn.mellator.zt360.databinding.ItemSoftwareFuncBinding;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.base.BaseVDBFragment;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.helper.LanguageHelper;
import cn.mellator.zt360.library.common.widget.IButtonClickListener;
import cn.mellator.zt360.library.common.widget.NotWifiConnectView;
import cn.mellator.zt360.module.shop.widget.dialog.ConsumerDialog;
import cn.mellator.zt360.ui.adapter.SoftwareFuncAdapter;
import cn.mellator.zt360.ui.view.AboutView;
import cn.mellator.zt360.ui.view.FormatDialog;
import cn.mellator.zt360.util.DataCleanManager;
import cn.mellator.zt360.util.NetworkUtils;
import cn.mellator.zt360.util.UpgradeUtil;
import cn.mellator.zt360.util.ViewUtils;
import cn.mellator.zt360.util.factory.HideCompanyUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.megaview.avm.AVM;

import java.util.ArrayList;
import java.util.Locale;

import app.storage.FileUtils2;

import jesse.common.logger.upload.UploadIntentService;

import app.log.GlobalLogger;

/**
 * 软件设置界面
 */
public class SoftwareSettingFragment extends BaseVDBFragment<FragmentSoftwareBinding> {
    private static final String TAG = "SoftwareSettingFragment";
    private TextView mIvVersion;
    /**
     * Only the most recent BaseDialog is tracked; a helper that shows a new one replaces this
     * reference, and onDestroy dismisses just that one.
     */
    private volatile BaseDialog baseDialog;
    /**
     * Kept so onDestroy can dismiss the usage-instruction dialog if it is still open.
     */
    private InstructionDialog mInstructionDialog;

    @Override
    public int layoutID() {
        return R.layout.fragment_software;
    }

    public static SoftwareSettingFragment newInstance() {
        // The arguments bundle is empty; nothing in this class reads from it.
        Bundle bundle = new Bundle();
        SoftwareSettingFragment fragment = new SoftwareSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewAfter(View view) {
        super.initViewAfter(view);
        mIvVersion = view.findViewById(R.id.app_360safety_version);
        TextView appOwner = view.findViewById(R.id.app_company);
        TextView appNmeText = view.findViewById(R.id.app_name_tv);
        /* 检测是否需要隐藏公司名称 */
        HideCompanyUtil.detectWith(this.requireContext(), appOwner);

        // The suffix is empty when no GMS version is reported, otherwise ", " plus that version; a
        // reported version "X" yields ", X".
        String gmsVersion = TextUtils.isEmpty(DeviceHelper.getGmsVersion()) ? "" : new StringBuilder(", ").append(DeviceHelper.getGmsVersion()).toString();
        String appVersion = "V3.2.10.240426" + gmsVersion;
        int avmVersion = AVM.getAvmVersion();
        StringBuilder sb = new StringBuilder();
        // The label reads the fixed version string, the optional GMS suffix, then " avm:" and the
        // integer from AVM.getAvmVersion(), giving text like "V3.2.10.240426, X avm:N".
        sb.append(appVersion).append(" avm:").append(avmVersion);
        mIvVersion.setText(sb.toString());

        TextView mSystemVersion = view.findViewById(R.id.system_version);
        TextView mSystemLanguage = view.findViewById(R.id.system_language);
        TextView mAccount360 = view.findViewById(R.id.id_360);
        TextView mCid = view.findViewById(R.id.cid);
        String twVersion = SystemProperties.get("ro.tw.version");
        // SystemProperties.get returns an empty string for an unset property, and that case hides
        // the system version row entirely instead of showing a blank value.
        if (TextUtils.isEmpty(twVersion)) {
            ViewUtils.goneViews(mSystemVersion);
        } else {
            ViewUtils.showViews(mSystemVersion);
            mSystemVersion.setText(String.format(view.getContext().getString(R.string.system), twVersion));
        }
        // Text reads "360ID: <device id>, <app screen width>x<app screen height>".
        mAccount360.setText(new StringBuilder("360ID: ").append(cn.mellator.zt360.library.common.helper.device.DeviceHelper.getDeviceId())
                .append(", ").append(ScreenUtils.getAppScreenWidth()).append("x").append(ScreenUtils.getAppScreenHeight()).toString());
        CharSequence cid = FileUtils2.readFile("/sys/block/mmcblk0/device/cid");
        // When nothing is read from the file (null or empty), the label falls back to "0".
        mCid.setText(String.format(view.getContext().getString(R.string.code),
                TextUtils.isEmpty(cid) ? "0" : cid));

        Locale locale = LanguageUtils.getSystemLanguage();
        // Two values fill the language format in this order: the system locale's display name,
        // then the language chosen through LanguageHelper.
        mSystemLanguage.setText(String.format(view.getContext().getString(R.string.language),
                locale.getDisplayName(),
                LanguageHelper.INSTANCE.getLanguage(view.getContext())));

        // Item order sets button order: the instruction entry comes first only on mainland
        // devices, followed by clear data, beta version and feedback, so the list holds three or
        // four entries.
        ArrayList<String> funcData = new ArrayList<>();
        if (DeviceHelper.isMainLandDevice()) {
            funcData.add(StringUtils.getString(R.string.instruction_for_use));
        }
        String clearData = StringUtils.getString(R.string.tv_clear_data);
        funcData.add(clearData);
        String betaVersion = StringUtils.getString(R.string.beta_version);
        funcData.add(betaVersion);
        String feedBack = StringUtils.getString(R.string.question_feedback);
        funcData.add(feedBack);
        RecyclerView rv = view.findViewById(R.id.software_func_rv);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        rv.setLayoutManager(layoutManager);
        BaseQuickAdapter<String, BaseDataBindingHolder<ItemSoftwareFuncBinding>> adapter = new SoftwareFuncAdapter(funcData, appOwner);
        rv.setAdapter(adapter);
        HideCompanyUtil.controlByLongClick(appNmeText, appOwner);
        // Items are matched by comparing their text with each string resource rather than by
        // position, which keeps the mapping correct whether or not the instruction entry is
        // present and shifting the other positions.
        adapter.setOnItemClickListener((itemAdapter, itemView, position) -> {
            if (StringUtils.getString(R.string.instruction_for_use).equals(itemAdapter.getItem(position))) {
                showInstructionDialog();
            } else if (StringUtils.getString(R.string.tv_clear_data).equals(itemAdapter.getItem(position))) {
                clearDataDialog(requireContext());
            } else if (StringUtils.getString(R.string.beta_version).equals(itemAdapter.getItem(position))) {
                // The beta entry passes a second true argument to UpgradeUtil.start, unlike the
                // single-argument call used by the check-update button.
                UpgradeUtil.start(true, true);
            } else if (StringUtils.getString(R.string.question_feedback).equals(itemAdapter.getItem(position))) {
                customerServiceDialog(requireActivity());
            }
        });
        // 长按发送日志
        view.findViewById(R.id.iv_app_360safety).setOnLongClickListener(iconView -> {
            UploadIntentService.uploadNow(iconView.getContext());
            // Returning true consumes the long press, so no ordinary click is delivered
            // afterwards.
            return true;
        });
        view.findViewById(R.id.check_update)
            .setOnClickListener(SoftwareSettingFragment::startUpgrade);
    }

    /**
     * 点击检查更新
     */
    public static void startUpgrade(View mContentView) {
        UpgradeUtil.start(true);
    }

    private void aboutSoftwareDialog(FragmentActivity activity) {
        AboutView view = new AboutView(requireContext());
        baseDialog = new BaseDialog(activity, view);
        view.setOnDismissListener(new IButtonClickListener() {
            @Override
            public void onClickClose() {
                if (baseDialog != null) {
                    baseDialog.dismiss();
                    baseDialog = null;
                }
            }
        });
        baseDialog.show();
    }

    private void checkUpdate(Context context) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            UpgradeUtil.start(true);
        } else {
            showNoNetWorkDialog(context);
        }
    }

    private void clearDataDialog(Context context) {
        FormatDialog dialog = new FormatDialog();
        // The dialog is stored in baseDialog so the listener callbacks and onDestroy can reach it
        // and dismiss it.
        baseDialog = new BaseDialog(context, dialog);
        baseDialog.show();
        dialog.setOnForamtListener(new FormatDialog.IStatusListener() {
            @Override
            public void onClose() {
                // The null and isShowing checks make a repeated close do nothing once the field
                // has been cleared.
                if (baseDialog != null && baseDialog.isShowing()) {
                    baseDialog.dismiss();
                    baseDialog = null;
                }
            }

            @Override
            public void onFormat() {
                // The toast appears even if cleaning throws. Dismissal and the relaunch run only
                // while the fragment has an activity and the dialog is still open.
                try {
                    DataCleanManager.cleanApplicationData(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ToastUtils.showShort(R.string.toast_clear_data);
                    if (getActivity() != null && baseDialog != null && baseDialog.isShowing()) {
                        baseDialog.dismiss();
                        baseDialog = null;
                        // With true, AppUtils also kills the current process, so nothing placed
                        // after this call in the callback can be relied on to run.
                        AppUtils.relaunchApp(true);
                    }
                }
            }
        });
    }

    private void customerServiceDialog(FragmentActivity context) {
        // No reference to the feedback dialog is kept, so onDestroy does not dismiss it.
        ConsumerDialog.Builder builder = new ConsumerDialog.Builder(context);
        builder.show();
    }

    private void showInstructionDialog() {
        // A new InstructionDialog is built on every click and replaces the stored reference;
        // getActivity() requires the fragment to be attached when this runs.
        mInstructionDialog = new InstructionDialog(getActivity());
        mInstructionDialog.show();
    }

    private void showNoNetWorkDialog(Context context) {
        NotWifiConnectView view = new NotWifiConnectView();
        baseDialog = new BaseDialog(context, view);
        view.setOnDismissListener(new IButtonClickListener() {
            @Override
            public void onClickClose() {
                if (baseDialog != null) {
                    baseDialog.dismiss();
                    baseDialog = null;
                }
            }
        });
        baseDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalLogger.INSTANCE.info(TAG, "onDestroy");
        // The tracked dialogs are dismissed after the base onDestroy, and both fields are cleared
        // so the fragment holds no reference to them afterwards.
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        baseDialog = null;
        if (mInstructionDialog != null) {
            mInstructionDialog.dismiss();
        }
        mInstructionDialog = null;
    }
}
