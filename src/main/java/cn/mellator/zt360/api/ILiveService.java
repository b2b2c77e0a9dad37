/*
 * Declares three Retrofit calls for live features as Kotlin suspend functions seen from Java: each
 * takes a trailing Continuation and returns Object. Two of them post request objects as bodies
 * serialized by the Retrofit converter. The third sends a multipart request, and the caller
 * supplies its parts already built.
 */
package cn.mellator.zt360.api;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.model.CommandTraceRequest;
import cn.mellator.zt360.model.LiveStreamRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * All three calls use the raw BaseResult type, so none declares a payload type for the awaited
 * result.
 */
public interface ILiveService {

    /**
     * 1. 指令追踪上报
     *
     * @param commandTraceRequest 指令追踪请求
     * @param continuation        协程
     */
    @POST("/panoramic/api/live/command/trace")
    Object reportCommandTrace(
            @Body CommandTraceRequest commandTraceRequest,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 2. 直播状态上报
     *
     * @param liveStreamRequest 直播状态请求
     * @param continuation      协程
     */
    @POST("/panoramic/api/live/stream/status")
    Object reportLiveStreamStatus(
            @Body LiveStreamRequest liveStreamRequest,
            Continuation<? super BaseResult> continuation
    );

    /**
     * 3. 图片上传
     *
     * @param multipartBodyParts 文件部分
     * @param continuation       协程
     */
    @Multipart
    @POST("/panoramic/api/drive/upload")
    Object uploadPicture(
            @Part List<MultipartBody.Part> multipartBodyParts,
            Continuation<? super BaseResult> continuation
    );

}
