/*
 * Retrofit interface with one POST call that sends a map of strings as the request body and
 * returns the server's BaseResult as an RxJava Observable.
 */
package cn.mellator.zt360.library.common.api;

import cn.mellator.zt360.library.common.base.BaseResult;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description Api接口
 */
public interface CommonService {

    @POST("/panoramic/api/model/saveModelLog")
    Observable<BaseResult> saveModelLog(@Body Map<String, String> data);

}
