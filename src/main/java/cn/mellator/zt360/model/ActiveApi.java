/*
 * Declares Retrofit endpoints for the panoramic service: an activation check by imeiTwo and
 * language, a model conversion that posts an ExchangeCarModelRequest, and a scan-code activation
 * that posts an ActiveImeiTwoScanCodeRequest, each answering with a BaseResult inside an RxJava
 * Observable.
 */
package cn.mellator.zt360.model;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.model.response.ActiveImeiTwoScanCodeRequest;
import cn.mellator.zt360.model.response.ConvertResult;
import cn.mellator.zt360.model.response.ExchangeCarModelRequest;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.GET;

public interface ActiveApi {

    @GET("/panoramic/api/active/checkActiveImeiTwo")
    @Headers("Domain-Name: http://panoramic.example/active")
    Observable<BaseResult<String>> queryActive(@Query("imeiTwo") String imeiTwo, @Query("language") String language);


    @POST("/panoramic/api/activity/convertUseModel")
    Observable<BaseResult<ConvertResult>> convertUseModel(@Body ExchangeCarModelRequest exchangeCarModelRequest);

    class CODE {
        public static final String CD000001 = "0";
    }

    @Headers("Domain-Name: http://panoramic.example/active")
    @POST("/panoramic/api/active/activeImeiTwoScanCodeV2")
    Observable<BaseResult<String>> activeImeiTwoScanCode(@Body ActiveImeiTwoScanCodeRequest activeImeiTwoScanCodeRequest);


    /**
     * Ends with the imeiTwo parameter name and an equals sign, so a caller appends the value
     * directly after it, and nothing here encodes that value.
     */
    String WECHAT_SWEEPCHANNEL = "http://theme.example/wechat/sweepchannel?imeiTwo=";

}
