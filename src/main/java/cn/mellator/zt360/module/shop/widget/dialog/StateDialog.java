/*
 * Builds a non-cancelable status dialog whose title, hint, image, button and customer-service QR
 * block are set per dialog type by setType. The close icon and the button report to an optional
 * Callback with the type, and some button actions dismiss first. Types that show the
 * customer-service block fetch its QR image, falling back to a bundled placeholder on any failure.
 * When onShow is invoked, the builder schedules itself, and run closes the dialog after mDuration
 * if it is still attached and showing.
 */
package cn.mellator.zt360.module.shop.widget.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import cn.mellator.zt360.module.shop.helper.status.Status;
import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.library.common.helper.http.RxUtils;
import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;
import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.api.ShopService;
import cn.mellator.zt360.module.shop.bean.response.ConsumerBean;
import cn.mellator.zt360.module.shop.databinding.DialogStateBinding;
import cn.mellator.zt360.module.shop.helper.ShopHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.Map;

public final class StateDialog {

    /**
     * Each event carries the dialog type: onCancel comes from the close icon, and onDone from the
     * button actions that setType installs.
     */
    public interface Callback {
        void onCancel(View view, int type);

        void onDone(View view, int type);
    }

    public static final class Builder extends MyDialogFragment.Builder<Builder>
            implements Runnable, BaseDialog.OnShowListener {
        private final DialogStateBinding binding;
        private Callback callback;
        /**
         * Delay handed to postDelayed in onShow before run closes the dialog; setDuration replaces
         * it.
         */
        private int mDuration = 2000;
        /**
         * Type reported to the callback by the close icon; setType replaces it.
         */
        private int type = 5;

        public Builder(final FragmentActivity activity) {
            super(activity);

            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.dialog_state, new FrameLayout(getContext()), false);
            setContentView(binding.getRoot());
            setBackgroundDimEnabled(true);
            // Not cancelable, so the dialog closes through the close icon, a dismissing button
            // action or the timer.
            setCancelable(false);
            // 点击关闭按钮
            binding.ivClose.setOnClickListener(this::handleCancel);
        }

        /**
         * Requests the customer-service QR using parameters built from the context. A
         * server-reported failure (onFail) and a transport error (onFailure) both show the bundled
         * placeholder. On success, the returned image URL is loaded with disk caching off, and the
         * placeholder serves as the error image if that load fails.
         */
        private void consumerQR() {
            Map<String, Object> params = ShopHelper.createServiceQRRequest(getContext());
            HttpHelper.getInstance().getRetrofitService(ShopService.class)
                    .consumerQR(params).compose(RxUtils.applySchedulers()).subscribe(
                    new DefaultApiObserver() {
                        @Override
                        public void onFail(Object o, String message) {
                            BaseResult result = (BaseResult) o;
                            super.onFail(result, message);
                            Glide.with(getContext()).load(R.drawable.qr_code_fake)
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.drawable.qr_code_fake)).into(binding.ivCustomerService);
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            super.onFailure(e);
                            Glide.with(getContext()).load(R.drawable.qr_code_fake)
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.drawable.qr_code_fake)).into(binding.ivCustomerService);
                        }

                        @Override
                        public void onResponse(Object o) {
                            BaseResult result = (BaseResult) o;
                            super.onResponse(result);
                            String qrCode = ((ConsumerBean) result.getData()).getKvData().getSalesqrcode();
                            Glide.with(getContext()).load(qrCode)
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .error(R.drawable.qr_code_fake)).into(binding.ivCustomerService);
                        }
                    });
        }

        /**
         * Dismisses, then reports the stored type, which is the value last passed to setType.
         */
        private void handleCancel(View view) {
            dismiss();
            if (callback != null) {
                callback.onCancel(view, type);
            }
        }

        private void handleFeedbackDone(int type, View view) {
            dismiss();
            if (callback != null) {
                callback.onDone(view, type);
            }
        }

        private void handleServiceFeedbackDone(int type, View view) {
            dismiss();
            if (callback != null) {
                callback.onDone(view, type);
            }
        }

        /**
         * Download-again and report-error leave the dialog open and only notify the callback, so
         * the callback decides whether to close it.
         */
        private void handleDownloadAgain(int type, View view) {
            if (callback != null) {
                callback.onDone(view, type);
            }
        }

        private void handleReportError(int type, View view) {
            if (callback != null) {
                callback.onDone(view, type);
            }
        }

        private void handleDownloadingDone(int type, View view) {
            dismiss();
            if (callback != null) {
                callback.onDone(view, type);
            }
        }

        @Override
        public BaseDialog create() {
            BaseDialog dialog = super.create();
            return dialog;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // Schedules run on this builder after mDuration, so the dialog closes itself unless
            // something dismisses it first.
            postDelayed(this, mDuration);
        }

        @Override
        public void run() {
            // By the time the delay ends, the fragment may be detached or a button may have closed
            // the dialog; these checks keep run from dismissing in either case.
            if (getDialogFragment() != null && getDialogFragment().isAdded()) {
                if (getDialog() != null && getDialog().isShowing()) {
                    super.dismiss();
                }
            }
        }

        /**
         * Replaces the button listener. setType installs its own listener for several types, so
         * whichever of the two calls comes last takes effect.
         */
        public Builder setBtnClick(View.OnClickListener listener) {
            binding.btnDone.setOnClickListener(listener);
            return this;
        }

        public Builder setBtnText(String text) {
            binding.btnDone.setText(text);
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setDuration(int duration) {
            mDuration = duration;
            return this;
        }

        public Builder setHint(String hint) {
            binding.tvHint.setText(hint);
            return this;
        }

        public Builder setTitle(String title) {
            binding.tvTitle.setText(title);
            return this;
        }

        /**
         * Stores the type and configures the views for it, and each installed button listener
         * captures the type passed here. An unmatched type only updates the stored value. Views
         * changed here are never reset, so calling setType twice can mix the settings of both
         * types.
         */
        public Builder setType(int type) {
            this.type = type;
            if (type == Status.DialogType.DIALOG_PAY_SUCCESS) {
                // 已支付成功
                binding.llCustomerService.setVisibility(View.INVISIBLE);
                // For payment success only the title shows: the customer-service block is
                // INVISIBLE and keeps its space, while the hint and the button are GONE.
                binding.tvTitle.setText(R.string.tv_payment_successful);
                binding.tvHint.setVisibility(View.GONE);
                binding.btnDone.setVisibility(View.GONE);
            } else if (type == Status.DialogType.DIALOG_FEEDBACK) {
                // For feedback, the customer-service block is INVISIBLE and no QR is requested;
                // the button dismisses, then reports the type.
                binding.llCustomerService.setVisibility(View.INVISIBLE);
                binding.tvTitle.setText(R.string.tv_question_has_been_feedback);
                binding.tvHint.setText(R.string.tv_repair_day);
                binding.btnDone.setOnClickListener(view -> handleFeedbackDone(type, view));
            } else if (type == Status.DialogType.DIALOG_ERROR) {
                // 问题已反馈，显示客服二维码
                binding.llCustomerService.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(R.string.tv_question_has_been_feedback);
                binding.tvHint.setText(R.string.tv_repair_day);
                binding.btnDone.setOnClickListener(view -> handleServiceFeedbackDone(type, view));
                // Each time this branch runs, it starts a new network request for the QR.
                consumerQR();
            } else if (type == Status.DialogType.DIALOG_DOWNLOAD_FAILED) {
                // 下载失败
                binding.image.setImageResource(R.drawable.ic_failure);
                binding.llCustomerService.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(R.string.tv_download_failed);
                binding.tvHint.setText(R.string.tv_try_another_network_tip);
                binding.btnDone.setText(R.string.tv_download_again);
                binding.btnDone.setOnClickListener(view -> handleDownloadAgain(type, view));
                consumerQR();
            } else if (type == Status.DialogType.DIALOG_SET_CAR_MODEL_ERROR) {
                // 车模设置失败，资源包缺失
                binding.image.setImageResource(R.drawable.ic_failure);
                binding.llCustomerService.setVisibility(View.VISIBLE);
                binding.tvTitle.setText(R.string.tv_car_model_setting_failed);
                binding.tvHint.setText(R.string.tv_res_pack_missing);
                binding.btnDone.setText(R.string.tv_report_error);
                binding.btnDone.setOnClickListener(view -> handleReportError(type, view));
                consumerQR();
            } else if (type == Status.DialogType.DIALOG_DOWNLOAD_ING) {
                //车模下载中
                binding.image.setVisibility(View.GONE);
                // While downloading, the image, the hint and the customer-service block are hidden
                // and the button is forced visible; the QR request is still made.
                binding.llCustomerService.setVisibility(View.GONE);
                binding.tvTitle.setText(R.string.tv_car_download_ing);
                binding.tvHint.setVisibility(View.GONE);
                binding.btnDone.setVisibility(View.VISIBLE);
                binding.btnDone.setOnClickListener(view -> handleDownloadingDone(type, view));
                consumerQR();
            }
            return this;
        }
    }
}
