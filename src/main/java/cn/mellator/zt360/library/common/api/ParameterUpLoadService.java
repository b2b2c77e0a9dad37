package cn.mellator.zt360.library.common.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import cn.mellator.zt360.library.common.bean.ParameterUpLoadBean;

import io.reactivex.rxjava3.core.Flowable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @Description Api接口
 */
public interface ParameterUpLoadService {

    /**
     * 查询文件信息
     */
    @GET("/panoramic/api/modeluser/getFileInfo")
    Call<ParameterUpLoadBean> getFileInfo(@Query("imeiTwo") String imeiTwo);

    /**
     * 下载文件
     */
    @GET
    @Streaming
    Flowable<ResponseBody> downloadFile(@Url String url);

    /**
     * 上传参数
     */
    @Multipart
    @POST("/panoramic/api/modeluser/uploadFile")
    Call<ParameterUpLoadBean> uploadParameter(
            @Part("imeiTwo") RequestBody imeiTwo,
            @Part("uploadType") RequestBody uploadType,
            @Part MultipartBody.Part file
    );

    /**
     * 上传参数
     */
    @Multipart
    @POST("/panoramic/api/modeluser/uploadFile")
    Call<ParameterUpLoadBean> uploadParameter2(
            @Part("imeiTwo") String imeiTwo,
            @Part("uploadType") String uploadType,
            @Part MultipartBody.Part file
    );



}
