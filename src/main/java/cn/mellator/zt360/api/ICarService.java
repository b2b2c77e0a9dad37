/*
 * Declares two Retrofit calls for car data as Kotlin suspend functions seen from Java, each taking
 * a trailing Continuation and returning Object.
 */
package cn.mellator.zt360.api;

import cn.mellator.zt360.bean.CarModelResponse;
import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.model.UserModelRequest;

import device.DeviceInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICarService {
    /**
     * Both arguments go into the query string; because the path starts with a slash, it resolves
     * from the root of the base URL's host.
     */
    @GET("/panoramic/api/modeluser/getUserMobileMark")
    Object fetchDeviceInfo13(
            @Query("imeiTwo") String imeiTwo,
            @Query("language") String language,
            Continuation<? super BaseResult<DeviceInfo>> continuation
    );

    @POST("/panoramic/api/model/getUserCarModel")
    Object fetchUserModels(
            @Body UserModelRequest userModelRequest,
            Continuation<? super BaseResult<List<CarModelResponse>>> continuation
    );

}
