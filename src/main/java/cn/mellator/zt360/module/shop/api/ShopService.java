package cn.mellator.zt360.module.shop.api;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.bean.CarModelBean;
import cn.mellator.zt360.module.shop.bean.request.CarModelDetailsRequest;
import cn.mellator.zt360.module.shop.bean.request.CarModelDownloadCheckRequest;
import cn.mellator.zt360.module.shop.bean.request.ExchangeCarModelRequest;
import cn.mellator.zt360.module.shop.bean.request.OverseasPayRequest;
import cn.mellator.zt360.module.shop.bean.request.PayPollingRequest;
import cn.mellator.zt360.module.shop.bean.request.PayRequest;
import cn.mellator.zt360.module.shop.bean.request.PreOrderRequest;
import cn.mellator.zt360.module.shop.bean.response.ConsumerBean;
import cn.mellator.zt360.module.shop.bean.response.ConvertResult;
import cn.mellator.zt360.module.shop.bean.response.DownloadLimitResponse;
import cn.mellator.zt360.module.shop.bean.response.ExchangeModelBean;
import cn.mellator.zt360.module.shop.bean.response.PayResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each call returns Observable wrapping a BaseResult. Only the two polling calls and the config call
 * differ in how their request is built.
 */
public interface ShopService {

    /**
     * 获取车型详情
     * @param carModelDetailsRequest 车型详情请求实体类
     * @return 车型详情
     */
    @POST("/panoramic/api/model/getCarModelDetails")
    Observable<BaseResult<CarModelBean>> getCarModelDetails(@Body CarModelDetailsRequest carModelDetailsRequest);


    /**
     * 兑换模型
     * @param exchangeCarModelRequest 兑换信息参数实体类
     * @return 兑换状态
     */
    @POST("/panoramic/api/activity/convertUseModel")
    Observable<BaseResult<ConvertResult>> convertUseModel(@Body ExchangeCarModelRequest exchangeCarModelRequest);

    /**
     * 获取应用配置
     * @param stringObjectMap 请求参数
     * @return 应用配置
     */
    @Headers("Domain-Name: http://panoramic.service.example/plat/base/info")
    @POST("/panoramic/api/plat/base/info/appConfigGet")
    Observable<BaseResult<ConsumerBean>> consumerQR(@Body Map<String, Object> stringObjectMap);

    /**
     * 车型扫码支付
     * @param payRequest 支付参数实体类
     * @return 支付二维码
     */
    @POST("/panoramic/api/pay/createQrcode")
    Observable<BaseResult<PayResponse>> createQRCode(@Body PayRequest payRequest);

    /**
     * 轮询支付结果状态
     * @param payPollingRequest 支付结果请求参数
     * @return 支付结果状态码
     */
    @POST("/panoramic/api/pay/polling")
    Observable<BaseResult> polling(@Body PayPollingRequest payPollingRequest);

    /**
     * 预约绑定兑换车型
     * @param preOrderRequest 参数实体类
     * @return 预约绑定预约信息
     */
    @POST(("/panoramic/api/activity/preorderBindingModel"))
    Observable<BaseResult<ExchangeModelBean>> exchangePreOrder(@Body PreOrderRequest preOrderRequest);

    /**
     * 获取海外订单二维码
     * @param overseasPayRequest 参数实体类
     * @return 海外订单二维码
     */
    @POST("/panoramic/api/modelpay/createModelOrder")
    Observable<BaseResult<String>> createOverseasQRCode(@Body OverseasPayRequest overseasPayRequest);

    /**
     * 海外订单轮询
     * @param imei 设备唯一识别码
     * @return 订单状态
     */
    @GET("/panoramic/api/modelpay/order/polling")
    Observable<BaseResult<String>> overseasPolling(@Query("imeiTwo") String imei);

    /**
     * 车型下载校验
     * @param request 参数实体类
     * @return 校验结果
     */
    @POST("/panoramic/api/model/modelLimit")
    Observable<BaseResult<DownloadLimitResponse>> modelDownloadCheck(@Body CarModelDownloadCheckRequest request);

}
