/*
 * Builds a payment dialog for a car model: it shows the price breakdown, requests payment QR codes
 * and, once a code arrives, polls every three seconds for the payment result. Mainland devices get
 * separate WeChat and Alipay codes and poll by order number; other devices get a single code and
 * poll by device id. A successful mainland poll, handled by PollingObserver, dismisses the dialog
 * and publishes SUCCESSFUL_REQUEST on payStatus, which callers read through getPayStatus.
 * Dismissing sets a flag that keeps a late QR response from starting polling, and hands the
 * polling subscription to DisposableHelper for removal.
 */
package cn.mellator.zt360.module.shop.widget.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import app.log.GlobalLogger;
import app.util.CommonUtils;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.library.common.helper.DeviceHelper;
import cn.mellator.zt360.library.common.helper.FormatHelper;
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.library.common.helper.http.RxUtils;
import cn.mellator.zt360.library.common.widget.dialog.MyDialogFragment;
import cn.mellator.zt360.module.shop.R;
import cn.mellator.zt360.module.shop.api.ShopService;
import cn.mellator.zt360.module.shop.bean.request.OverseasPayRequest;
import cn.mellator.zt360.module.shop.bean.request.PayPollingRequest;
import cn.mellator.zt360.module.shop.bean.request.PayRequest;
import cn.mellator.zt360.module.shop.bean.response.PayResponse;
import cn.mellator.zt360.module.shop.databinding.DialogPayBinding;
import cn.mellator.zt360.module.shop.helper.DisposableHelper;
import cn.mellator.zt360.module.shop.helper.PayHelper;
import cn.mellator.zt360.module.shop.helper.QRHelper;
import cn.mellator.zt360.module.shop.helper.status.RequestStatus;

import com.blankj.utilcode.util.ThrowableUtils;
import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

public final class PayDialog {

    private static final String sTag = "PayDialog";

    public static final class Builder extends MyDialogFragment.Builder<StateDialog.Builder> {
        private final DialogPayBinding binding;
        /**
         * Holds the subscription of the interval started by polling; it is set in onSubscribe so
         * that cancelPolling can pass it to DisposableHelper.
         */
        private Disposable disposable;
        /**
         * Set by dismiss. The QR response handlers check it so that a code arriving after the
         * dialog was closed does not start polling.
         */
        private boolean dismissed;

        /**
         * Package-private so that PollingObserver can post the success status to it; nothing in
         * this class writes to it.
         */
        final MutableLiveData<RequestStatus> payStatus = new MutableLiveData<>();

        public Builder(final FragmentActivity activity) {
            super(activity);
            // The throwaway FrameLayout only supplies parent layout params for the inflated root;
            // attachToRoot is false, so the root is never added to it.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                    R.layout.dialog_pay, new FrameLayout(getContext()), false);
            setContentView(binding.getRoot());
            // 点击关闭按钮
            binding.ivClose.setOnClickListener(this::handleCloseClick);
        }

        /**
         * Removes this dialog's interval subscription, then calls removeAll on the shared
         * DisposableHelper, and that call is not limited to subscriptions added by this dialog.
         */
        private void cancelPolling() {
            DisposableHelper.getInstance().remove(disposable);
            DisposableHelper.getInstance().removeAll();
        }

        /**
         * A null or empty price yields "". A numeric price goes through Double and BigDecimal into
         * FormatHelper. An unparsable value such as "abc" is logged with its stack trace and
         * returned unchanged.
         */
        private String formatPrice(String price) {
            if (TextUtils.isEmpty(price)) {
                return "";
            }
            try {
                return FormatHelper.format(
                        BigDecimal.valueOf(Double.parseDouble(price)));
            } catch (NumberFormatException e) {
                CommonUtils.logError(sTag, ThrowableUtils.getFullStackTrace(e));
                return price;
            }
        }

        private void handleCloseClick(View view) {
            dismiss();
        }

        @Override
        public void dismiss() {
            // The flag is set before the dialog closes and polling is cancelled, so any QR
            // callback that runs afterwards sees it.
            dismissed = true;
            super.dismiss();

            cancelPolling();
        }

        public MutableLiveData<RequestStatus> getPayStatus() {
            return payStatus;
        }

        /**
         * Polls at once (initial delay 0) and then every three seconds, timed on Schedulers.io().
         * Each tick fires an independent request, so a slow reply can overlap the next one. The
         * key is used only on mainland devices.
         */
        public void polling(String key) {
            Observable.interval(0, 3, TimeUnit.SECONDS, Schedulers.io())
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onNext(Long aLong) {
                            GlobalLogger.INSTANCE.info(sTag, "onNext()");
                            // On mainland devices the order state is requested under business
                            // "modelOrderPayState" with the order number as poll key.
                            // PollingObserver ignores failed replies and dismisses on success.
                            if (DeviceHelper.isMainLandDevice()) {
                                PayPollingRequest pollingRequest = new PayPollingRequest();
                                pollingRequest.setBusiness("modelOrderPayState");
                                pollingRequest.setPollKey(key);
                                HttpHelper.getInstance().getRetrofitService(ShopService.class)
                                        .polling(pollingRequest).compose(RxUtils.applySchedulers()).subscribe(new PollingObserver(Builder.this));
                            } else {
                                // Overseas devices poll by device id, and the key argument is not
                                // used.
                                String deviceId = cn.mellator.zt360.library.common.helper.device.DeviceHelper.getDeviceId();
                                HttpHelper.getInstance().getRetrofitService(ShopService.class)
                                        .overseasPolling(deviceId).compose(RxUtils.applySchedulers()).subscribe(new PayResultObserver(Builder.this));
                            }

                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The subscription is registered with DisposableHelper as well as kept
                            // locally, so that dismiss can remove it.
                            disposable = d;
                            DisposableHelper.getInstance().add(d);
                        }

                        @Override
                        public void onComplete() {
                        }

                        // An error here ends the interval silently: no retry is made and payStatus
                        // is not updated.
                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }

        /**
         * Starts the QR request for the device's region, fills the price rows, and sets the title
         * to the model name, returning this builder. The PayRequest built here is only sent on
         * mainland devices.
         */
        public Builder setCarModelBean(CarModelBean bean) {
            // 创建支付请求
            PayRequest request = PayRequest.create(
                    cn.mellator.zt360.library.common.helper.device.DeviceHelper.getDeviceId(),
                    cn.mellator.zt360.library.common.helper.device.DeviceHelper.getOemId(),
                    bean.getModelId(),
                    bean.getModelName(),
                    bean.getPayPaice().toString());
            if (DeviceHelper.isMainLandDevice()) {
                // The two QR containers are INVISIBLE, so they keep their space until both codes
                // arrive; the response then hides the progress bar and reveals them.
                binding.payQrcodeOverseaLayout.setVisibility(View.GONE);
                binding.payQrcodeMainlandLayout.setVisibility(View.VISIBLE);
                binding.llWechatParent.setVisibility(View.INVISIBLE);
                binding.llAliParent.setVisibility(View.INVISIBLE);

                // 请求两个二维码
                HttpHelper.getInstance().getRetrofitService(ShopService.class)
                        .createQRCode(request).compose(RxUtils.applySchedulers())
                        .subscribe(new DefaultApiObserver() {
                            @Override
                            public void onResponse(Object o) {
                                // The data is a PayResponse carrying WeChat and Alipay QR
                                // contents, each turned into a bitmap, and the order number used
                                // as the poll key. The images are shown even if the dialog was
                                // dismissed meanwhile; only polling is skipped.
                                BaseResult result = (BaseResult) o;
                                super.onResponse(result);
                                Glide.with(binding.ivWechatPay).load(QRHelper.createSimpleQRBitmap(((PayResponse) result.getData()).getWxQrcode())).into(binding.ivWechatPay);
                                Glide.with(binding.ivAliPay).load(QRHelper.createSimpleQRBitmap(((PayResponse) result.getData()).getAliQrcode())).into(binding.ivAliPay);
                                binding.progressBar.setVisibility(View.GONE);
                                binding.llWechatParent.setVisibility(View.VISIBLE);
                                binding.llAliParent.setVisibility(View.VISIBLE);
                                if (dismissed) {
                                    return;
                                }
                                polling(((PayResponse) result.getData()).getOrderNum());
                            }
                        });
            } else {
                //获取海外二维码
                binding.payQrcodeOverseaLayout.setVisibility(View.VISIBLE);
                binding.payQrcodeMainlandLayout.setVisibility(View.GONE);
                binding.payQrcodeOverseaIv.setVisibility(View.INVISIBLE);
                // The overseas request carries the model id, the payable total as a string, and an
                // order status of false. Its response data is the QR content string itself.
                OverseasPayRequest qrCode = new OverseasPayRequest();
                qrCode.setModelId(bean.getModelId());
                qrCode.setTotalFee(bean.getPayPaice().toString());
                qrCode.setOrderStatus(false);
                HttpHelper.getInstance().getRetrofitService(ShopService.class)
                        .createOverseasQRCode(qrCode).compose(RxUtils.applySchedulers())
                        .subscribe(
                                new DefaultApiObserver() {
                                    @Override
                                    public void onResponse(Object o) {
                                        BaseResult result = (BaseResult) o;
                                        Glide.with(binding.payQrcodeOverseaIv).load(QRHelper.createSimpleQRBitmap((String) result.getData())).into(binding.payQrcodeOverseaIv);
                                        binding.progressBarOversea.setVisibility(View.GONE);
                                        binding.payQrcodeOverseaIv.setVisibility(View.VISIBLE);
                                        if (dismissed) {
                                            return;
                                        }
                                        // Overseas polling needs no key, so null is passed.
                                        polling(null);
                                    }
                                });
            }
            // 新用户优惠券
            boolean isNewUserCoupon = PayHelper.isNewUserCoupon(bean);
            // 是否有优惠券
            boolean isCoupon = PayHelper.isCoupon(bean);
            // 是否打折
            boolean isDiscount = PayHelper.isDiscount(bean);
            // 原价
            String originPriceText = getString(R.string.tv_origin_price);

            // 现价
            String nowPriceText;
            // The symbol goes into both the row labels and in front of each amount: "¥" on
            // mainland devices and "$" elsewhere.
            String priceSymbol;
            if (DeviceHelper.isMainLandDevice()) {
                //国内地区
                priceSymbol = "¥";
            } else {
                //海外地区
                priceSymbol = "$";
            }
            nowPriceText = getString(R.string.shop_now_price);
            // Each label ends with a space and the symbol, so if formatPrice yields "199", the
            // origin row reads as the origin label followed by " ¥199".
            originPriceText = originPriceText + " " + priceSymbol;
            nowPriceText = nowPriceText + " " + priceSymbol;

            // 优惠券
            String couponText = getString(R.string.shop_coupon);

            // The branches are tested in order, so a new-user bean with both a coupon and a
            // discount takes this coupon branch. Branches that set no coupon amount leave
            // tvReduction with whatever text and visibility it already has.
            if (isNewUserCoupon && isCoupon) {
                binding.tvOriginPrice.setText(new StringBuilder(originPriceText)
                        .append(formatPrice(bean.getOriginalPrice())).toString());
                binding.tvCurrentPrice.setText(new StringBuilder("  ").append(nowPriceText)
                        .append(formatPrice(bean.getPrice())).append(" ").toString());
                binding.tvReduction.setText(new StringBuilder("-").append(priceSymbol)
                        .append(formatPrice(bean.getCouponAllPrice())).append(" ")
                        .append(couponText).toString());
                // The payable amount goes to FormatHelper directly rather than through
                // formatPrice, so it has neither the empty-string nor the parse-error fallback.
                binding.tvPayPrice.setText(new StringBuilder(priceSymbol)
                        .append(FormatHelper.format(bean.getPayPaice())).toString());
            } else if (isNewUserCoupon && isDiscount) {
                binding.tvOriginPrice.setText(new StringBuilder(originPriceText)
                        .append(formatPrice(bean.getOriginalPrice())).toString());
                binding.tvCurrentPrice.setText(new StringBuilder("  ").append(nowPriceText)
                        .append(formatPrice(bean.getPrice())).append(" ").toString());
                binding.tvPayPrice.setText(new StringBuilder(priceSymbol).append(
                        FormatHelper.format(bean.getPayPaice())).toString());
            } else if (isNewUserCoupon) {
                binding.tvOriginPrice.setText(new StringBuilder(originPriceText)
                        .append(formatPrice(bean.getOriginalPrice())).toString());
                binding.tvCurrentPrice.setText(new StringBuilder("  ").append(nowPriceText)
                        .append(formatPrice(bean.getPrice())).append(" ").toString());
                binding.tvReduction.setText(new StringBuilder("-").append(priceSymbol)
                        .append(formatPrice(bean.getCouponAllPrice())).append(" ")
                        .append(couponText).toString());
                binding.tvPayPrice.setText(new StringBuilder(priceSymbol)
                        .append(FormatHelper.format(bean.getPayPaice())).toString());
            } else if (isDiscount) {
                binding.tvOriginPrice.setText(new StringBuilder(originPriceText)
                        .append(formatPrice(bean.getOriginalPrice())).toString());
                binding.tvCurrentPrice.setText(new StringBuilder("  ").append(nowPriceText)
                        .append(formatPrice(bean.getPrice())).append(" ").toString());
                binding.tvPayPrice.setText(new StringBuilder(priceSymbol).append(
                        FormatHelper.format(bean.getPayPaice())).toString());
            } else if (isCoupon) {
                // For a coupon without new-user status, the current-price row is hidden. The
                // origin price, the reduction (a minus sign, the symbol, the amount and the coupon
                // label) and the payable amount remain.
                binding.tvOriginPrice.setText(new StringBuilder(originPriceText)
                        .append(formatPrice(bean.getOriginalPrice())).toString());
                // Rows hidden here are never made visible again by this builder, so calling
                // setCarModelBean a second time can leave them hidden.
                binding.tvCurrentPrice.setVisibility(View.GONE);
                binding.tvReduction.setText(new StringBuilder("-").append(priceSymbol)
                        .append(formatPrice(bean.getCouponAllPrice())).append(" ")
                        .append(couponText).toString());
                binding.tvPayPrice.setText(new StringBuilder(priceSymbol).append(
                        FormatHelper.format(bean.getPayPaice())).toString());
            } else {
                // With no offer at all, the reduction row is hidden and both the origin and the
                // current price are shown.
                binding.tvOriginPrice.setText(new StringBuilder(originPriceText)
                        .append(formatPrice(bean.getOriginalPrice())).toString());
                binding.tvCurrentPrice.setText(new StringBuilder("  ").append(nowPriceText)
                        .append(formatPrice(bean.getPrice())).append(" ").toString());
                binding.tvReduction.setVisibility(View.GONE);
                binding.tvPayPrice.setText(new StringBuilder(priceSymbol).append(
                        FormatHelper.format(bean.getPayPaice())).toString());
            }
            return setTitle(bean.getModelName());
        }

        /**
         * Overrides the reduction row. An empty or null type hides it; type "0" shows a coupon
         * amount in yuan and type "1" a discount rate; any other type leaves the row as it was.
         * The row is never made visible again, so one hidden earlier stays hidden.
         */
        public Builder setReduction(String couponType, String couponPrice) {
            if (TextUtils.isEmpty(couponType)) {
                binding.tvReduction.setVisibility(View.GONE);
                return this;
            }
            if ("0".equals(couponType)) {
                binding.tvReduction.setText("-" + couponPrice + "元优惠劵");
            } else if ("1".equals(couponType)) {
                binding.tvReduction.setText(couponPrice + "折");
            }
            return this;
        }

        /**
         * Returns this builder so that setCarModelBean can end its chain with this call.
         */
        public Builder setTitle(String title) {
            binding.tvTitle.setText(title);
            return this;
        }
    }
}
