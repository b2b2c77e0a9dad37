/*
 * Builds the project-setting dialog, a panel of actions for 3D view range, calibration, params
 * file export, import, upload and download, drive-side mode, and two listener callbacks. The
 * constructor inflates the layout and wires every control, and most actions dismiss this dialog
 * right after starting their work. Upload and download go through ParameterFileNetworkUtil with
 * method-reference callbacks, and each callback ends by calling dismissDialog on loadingDialog
 * with a result message. Download takes two steps: first fetch the file info, then write to the
 * fixed params path, asking through msgDialog first if that file already exists. On a successful
 * download the LOAD_PARAMS command is sent.
 */
package cn.mellator.zt360.ui.dialog;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.log.GlobalLogger;

import cn.mellator.zt360.R;
import cn.mellator.zt360.bean.CmdR;
import cn.mellator.zt360.databinding.DialogProjectSettingBinding;
import cn.mellator.zt360.library.common.bean.ParameterUpLoadBean;
import cn.mellator.zt360.library.common.helper.net.ParameterFileNetworkUtil;
import cn.mellator.zt360.library.common.widget.NoNetworkDialog;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;
import cn.mellator.zt360.ui.activity.DebugActivity;
import cn.mellator.zt360.ui.dialog.arg.MultiConfigArg;
import cn.mellator.zt360.ui.fragment.setting.AbsSingle;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.ui.fragment.setting.node.DisplayModeNode;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.NetworkUtils;
import cn.mellator.zt360.util.cameratest.CameraTestUtils;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;

import net.NetError;
import net.NetResult;

import toast.ToastHelper;

public class ProjectSettingDialog {

    /**
     * Tag for the debug log written after a parameter download.
     */
    private static final String TAG = "ProjectSettingDialog";

    /**
     * 项目设置的回调
     */
    public interface OnProjectDialogListener {
        /**
         * Receives the clicked camera-screen view; it is called before the dialog dismisses
         * itself.
         */
        void onClickCameraScreen(View view);
        /**
         * Receives the clicked top-view view; it is called before the dialog dismisses itself.
         */
        void onClickTopView(View view);
    }

    /**
     * 工程设置
     */
    public static final class Builder extends MyDialogFragment.Builder<Builder> {
        /**
         * Set once in the constructor; every click handler below reads its views from it.
         */
        public DialogProjectSettingBinding binding;

        /**
         * Shown only when a download would overwrite an existing params file; its confirm callback
         * starts the download.
         */
        public EngineeringSetupNetworkMsgDialog msgDialog;

        /**
         * Its message text is set before upload, info lookup and download, and each result or
         * error callback closes it through dismissDialog.
         */
        public EngineeringSetupLoadingDialog loadingDialog;

        /**
         * Handles export and import; it is closed in dismiss, so it shares this dialog's lifetime.
         */
        public MultiConfigArg multiConfigArg;

        /**
         * 参数文件所在路径
         */
        @SuppressLint("SdCardPath")
        private final String paramsPath = "/sdcard/avm/params.bin";

        /**
         * 项目设置的回调
         */
        public OnProjectDialogListener onProjectDialogListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()),
                    R.layout.dialog_project_setting,
                    new FrameLayout(getContext()), false
            );
            // A click on the title runs onTriggerClick, which opens the camera test drag dialog;
            // onBeforeTriggerClick is left empty.
            binding.projectSettingTitle.setOnClickListener(new ClickUtils.OnMultiClickListener(5) {
                @Override
                public void onTriggerClick(View view) {
                    CameraTestUtils.Companion.get().showDragDialog();
                }

                @Override
                public void onBeforeTriggerClick(View view, int i) {
                }
            });

            // Both helper dialogs are built from the activity once per builder and reused across
            // clicks.
            msgDialog = new EngineeringSetupNetworkMsgDialog(getActivity());
            loadingDialog = new EngineeringSetupLoadingDialog(getActivity());
            multiConfigArg = new MultiConfigArg(getContext());

            binding.rlDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            binding.viewRange.setOnClickListener(view -> {
                // 跳转3D调校
                Constant.BusTag.postLeftFragment(Constant.Frag.VIEW_3D_RANGE);
                // The event is posted before dismiss, so the 3D range fragment is requested while
                // the dialog is still attached.
                dismiss();
            });
            binding.panoramaCalibration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 进入拼接调校页面
                    getContext().startActivity(new Intent(getActivity(), DebugActivity.class));
                    dismiss();
                }
            });

            binding.parameterExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //导出
                    //判断文件是否存在
                    if (!isExistsSplicingFile()) {
                        ToastHelper.showResource(R.string.toast_file_is_not_initalized);
                    } else {
                        multiConfigArg.exportConfig();
                    }
                }
            });

            binding.parameterImport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 导入
                    multiConfigArg.importConfig();
                }
            });
            binding.parameterUploading.setOnClickListener(view -> {
                // Checks run in order, file first and network second, and either failure returns
                // while this dialog stays open.
                if (!isExistsSplicingFile()) {
                    ToastHelper.showMessage(StringUtils.getString(R.string.tv_splicing_file_not_found2) + paramsPath, false);
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    new NoNetworkDialog(getContext()).show();
                    return;
                }
                loadingDialog.setMsgText(getIdStr(R.string.msh_cs_uploading));
                // Dismissing here also closes multiConfigArg, and the upload result is reported
                // only through loadingDialog.
                dismiss();
                ParameterFileNetworkUtil.INSTANCE.uploadParameterFile(new File(paramsPath), this::onUploadResult,
                        this::onUploadError, "file");
            });

            // 轮换驾驶
            if (ScreenUtils.isPortrait()) {
                // In portrait the drive-mode row is hidden, but the AbsSingle below is still
                // created for it either way.
                binding.displayMode.setVisibility(View.GONE);
            } else {
                binding.displayMode.setVisibility(View.VISIBLE);
            }
            // Binds the drive-mode row to DisplayModeNode, reading the current position from
            // ViewSettingImpl and writing back any change.
            new AbsSingle(
                    binding.displayMode, DisplayModeNode.get()
            ) {
                @Override
                public int getPosition() {
                    return ViewSettingImpl.getInstance().getLeftRightHandDriveMode();
                }

                @Override
                public void setPosition(int i) {
                    // The mode is stored before the bus event is posted; 1 posts the left-hand
                    // event and any other value, for example 0, posts the right-hand event.
                    ViewSettingImpl.getInstance().setSwitchLeftRightHandDrive(i);
                    if (i == 1) {
                        Constant.BusTag.postLeftDriveHand();
                    } else {
                        Constant.BusTag.postRightDriveHand();
                    }
                }
            };
            binding.parameterDownload.setOnClickListener(view -> {
                // Download checks only the network, not the local file, because a missing file is
                // simply created by the download.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    new NoNetworkDialog(getContext()).show();
                } else {
                    loadingDialog.setMsgText(getIdStr(R.string.msg_cs_finding));
                    dismiss();
                    ParameterFileNetworkUtil.INSTANCE.getDownLoadFileInfo(this::onDownloadInfoResult,
                            this::onDownloadInfoError);
                }
            });

            binding.cameraScreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the click still dismisses the dialog.
                    if (onProjectDialogListener != null) {
                        onProjectDialogListener.onClickCameraScreen(v);
                    }
                    dismiss();
                }
            });

            binding.topViewDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onProjectDialogListener != null) {
                        onProjectDialogListener.onClickTopView(v);
                    }
                    dismiss();
                }
            });

            setContentView(binding.getRoot());
        }

        @Override
        public void dismiss() {
            // Closed before the base dismiss, so every dismiss path, including those taken after
            // starting an upload or download, releases multiConfigArg.
            multiConfigArg.close();
            super.dismiss();
        }

        /**
         * Returns this so the call can be chained with the other builder setters.
         */
        public Builder setOnProjectDialogListener(OnProjectDialogListener onProjectDialogListener) {
            this.onProjectDialogListener = onProjectDialogListener;
            return this;
        }

        /**
         * 获取文本内容
         *
         * @param id 文本id
         * @return 文本内容
         */
        private String getIdStr(int id) {
            return getContext().getResources().getString(id);
        }

        /**
         * 判断拼接文件是否存在
         *
         * @return true存在，false不存在
         */
        private boolean isExistsSplicingFile() {
            // Every existence check in this dialog tests the same fixed path, paramsPath.
            return FileUtils.isFileExists(paramsPath);
        }

        private void startDownLoad(String data) {
            // The file at data is written to paramsPath, so an existing params file is replaced;
            // completion goes to onDownloadFinished.
            loadingDialog.setMsgText(getIdStr(R.string.msg_cs_exporting));
            ParameterFileNetworkUtil.INSTANCE.downloadFile(data, paramsPath, this::onDownloadFinished);
        }

        /**
         * Success is judged only by whether the file exists afterwards; on success LOAD_PARAMS is
         * sent and its result is logged. Like the other callbacks, it returns null to satisfy the
         * Unit return type.
         */
        private Unit onDownloadFinished(File file) {
            if (file.exists()) {
                loadingDialog.dismissDialog(getIdStr(R.string.toast_splicing_import_success));
                CmdR resultF = Constant.CmdCommon.LOAD_PARAMS.send();
                Object[] args = {};
                GlobalLogger.INSTANCE.debug(TAG, file.getAbsolutePath() + " import send result " + resultF, args);
            } else {
                loadingDialog.dismissDialog(getIdStr(R.string.tv_import_splicing_failed));
            }
            return null;
        }

        private Unit onDownloadInfoError(NetError error) {
            loadingDialog.dismissDialog(getIdStr(R.string.tv_parameter_download_error));
            return null;
        }

        private Unit onDownloadInfoResult(NetResult parameterUpLoadBean) {
            // The response body is cast to ParameterUpLoadBean, and its data field holds the file
            // URL.
            ParameterUpLoadBean bean = (ParameterUpLoadBean) parameterUpLoadBean.body;
            String parameterFileUrl = bean.getData();
            boolean isParameterPullSuccess = bean.getSuccess();
            // A failed lookup or an empty URL ends with the not-found message; otherwise an
            // existing local file asks for confirmation, and a missing one downloads at once.
            if (!isParameterPullSuccess || parameterFileUrl.isEmpty()) {
                loadingDialog.dismissDialog(getIdStr(R.string.tv_splicing_file_not_found2));
            } else {
                if (isExistsSplicingFile()) {
                    msgDialog.setConfirmCallBack(() -> {
                        startDownLoad(parameterFileUrl);
                        return null;
                    });
                    msgDialog.show();
                    // The loading dialog closes without a message while msgDialog waits, and
                    // startDownLoad sets its text again if the user confirms.
                    loadingDialog.dismissDialog();
                } else {
                    startDownLoad(parameterFileUrl);
                }
            }
            return null;
        }

        private Unit onUploadResult(NetResult parameterUpLoadBean) {
            // The success flag in the body alone chooses between the success and error messages.
            boolean isUpLoadSuccess = ((ParameterUpLoadBean) parameterUpLoadBean.body).getSuccess();
            String uploadTips = isUpLoadSuccess ? getIdStr(R.string.tv_parameter_upload_success) : getIdStr(R.string.tv_parameter_upload_error);
            loadingDialog.dismissDialog(uploadTips);
            return null;
        }

        private Unit onUploadError(Throwable throwable) {
            //上传失败
            throwable.printStackTrace();
            // Errors get the same message as an upload that returns success false.
            loadingDialog.dismissDialog(getIdStr(R.string.tv_parameter_upload_error));
            return null;
        }
    }
}
