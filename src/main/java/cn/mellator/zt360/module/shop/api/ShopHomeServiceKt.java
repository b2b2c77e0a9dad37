/*
 * Declares the car model category and car model list POST endpoints for Retrofit in the compiled
 * form of Kotlin suspend functions, so callers receive each BaseResult through a coroutine rather
 * than as a returned value.
 */
package cn.mellator.zt360.module.shop.api;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.bean.CarModelCategoryBean;
import cn.mellator.zt360.module.shop.bean.request.CarModelCategoryRequest;
import cn.mellator.zt360.module.shop.bean.request.CarModelListRequest;
import cn.mellator.zt360.module.shop.bean.response.CarModelListResponse;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Object return type is how a suspend function looks from Java; the real result is handed to
 * the Continuation argument.
 */
public interface ShopHomeServiceKt {

    /**
     * 获取所有车型分类
     * @param categoryBeanRequest 车型分类请求体
     * @param continuation 协程续体
     * @return 车型分类
     */
    @POST("/panoramic/api/model/getCarModelCategory")
    Object getCarModelCategory(@Body CarModelCategoryRequest categoryBeanRequest, Continuation<? super BaseResult<List<CarModelCategoryBean>>> continuation);

    /**
     * 车型列表
     * @param carModelRequest 车型分类请求体（通过分类id查找）
     * @param continuation 协程续体
     * @return 车型列表
     */
    @POST("/panoramic/api/model/getCarModelList")
    Object getCarModelList(@Body CarModelListRequest carModelRequest, Continuation<? super BaseResult<CarModelListResponse>> continuation);

}
