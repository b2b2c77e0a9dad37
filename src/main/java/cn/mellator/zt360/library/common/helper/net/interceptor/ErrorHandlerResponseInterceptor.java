/*
 * Makes downstream responses reach the caller with status 200. intercept forwards the request and
 * hands the result to handleResponse, which logs any non-200 response and rebuilds it with code
 * 200 but with the original headers and body. If anything throws inside intercept's try, the
 * exception is turned into a synthetic 200 response whose message and body both hold the Gson JSON
 * of BaseResult.failure(e). createResponseBody wraps that JSON in a ResponseBody.
 */
package cn.mellator.zt360.library.common.helper.net.interceptor;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.base.Result;

import okhttp3.internal.http.RealInterceptorChain;

import com.google.gson.Gson;

import app.log.GlobalLogger;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okio.Buffer;

/**
 * 拦截异常响应,处理错误返回
 */
public final class ErrorHandlerResponseInterceptor implements Interceptor {

    //-------------------------------------------------------------------------------//
    //												 //
    //                          ErrorHandlerResponseInterceptor                      //
    //												 //
    //-------------------------------------------------------------------------------//

    private final String tag = "ErrorHandlerResponseInterceptor";

    /**
     * 创建响应数据主体
     *
     * @param rsp 原始数据
     * @return response body
     */
    private final ResponseBody createResponseBody(RequestBody requestBody, String rsp) {
        new Result.Failure(rsp, null, "");

        // 提取媒体类型
        MediaType contentType = requestBody != null ? requestBody.contentType() : null;

        // 获取 charset，默认为 UTF-8
        Charset charset = StandardCharsets.UTF_8;
        // With no request body the content type stays null. A declared type without a charset
        // keeps the UTF-8 default and gets "; charset=utf-8" appended, so the declared type
        // matches the bytes written.
        if (contentType != null) {
            charset = contentType.charset();
            if (charset == null) {
                // 未声明 charset 时补上 utf-8
                charset = StandardCharsets.UTF_8;
                contentType = MediaType.parse(contentType + "; charset=utf-8");
            }
        }

        // The length passed to ResponseBody is buffer.size(), the encoded byte count, not
        // rsp.length(): a 2-character Chinese message is 2 chars but 6 bytes in UTF-8.
        final Buffer buffer = new Buffer().writeString(rsp, 0, rsp.length(), charset);
        return ResponseBody.create(contentType, buffer.size(), buffer);
    }

    /**
     * 处理响应
     *
     * @param response response
     * @return Response
     */
    private final Response handleResponse(Response response) {
        Response res;
        // 每次返回的数据,必须为200
        int code = response.code();
        // Any code other than exactly 200, such as 204, 401 or 500, is rewritten. After this point
        // the original code survives only in the warning log.
        if (code != 200) {
            GlobalLogger.INSTANCE.warn(tag, "original response=" + response, new Object[0]);

            final Response.Builder builder = new Response.Builder();
            builder.request(response.request());
            builder.code(200);
            builder.protocol(response.protocol());
            builder.message(response.message());
            builder.cacheResponse(response.cacheResponse());
            builder.networkResponse(response.networkResponse());
            final Response priorResponse = response.priorResponse();
            // The IllegalArgumentException thrown here is caught by intercept's try, so the caller
            // gets the JSON failure response instead.
            if (priorResponse != null && priorResponse.body() != null) {
                throw new IllegalArgumentException("priorResponse.body != null");
            }
            builder.priorResponse(priorResponse);
            builder.headers(response.headers());
            // The body is moved over unchanged, so callers parse the server's error payload as if
            // it were a successful reply.
            builder.body(response.body());
            res = builder.build();
        } else {
            // 仅做拦截监听用,后续不再做其他处理
            res = response;
        }
        return res;
    }

    //-------------------------------------------------------------------------------//
    //												 //
    //                          Override Interceptor                                 //
    //												 //
    //-------------------------------------------------------------------------------//

    @Override
    public Response intercept(Interceptor.Chain chain) {
        // Assumes the chain is always RealInterceptorChain. Any other chain type fails here with a
        // ClassCastException, outside the try below.
        final Request request = ((RealInterceptorChain) chain).request();
        // Rebuilding through newBuilder().build() gives a request with the same fields as the
        // original.
        final Request.Builder builder = request.newBuilder();

        try {
            final Request nRequest = builder.build();
            final RealInterceptorChain realChain = (RealInterceptorChain) chain;
            final Response response = realChain.proceed(nRequest);
            return handleResponse(response);
        } catch (Exception e) {
            // 异常情况下增加处理
            String res = new Gson().toJson(BaseResult.failure(e));

            // There is no real network response in this branch, so the protocol is fixed to
            // HTTP/1.1 and the request's own headers are reused as the response headers.
            final Response.Builder responseBuilder = new Response.Builder();
            responseBuilder.request(request);
            responseBuilder.code(200);
            responseBuilder.protocol(Protocol.HTTP_1_1);
            responseBuilder.message(res);
            responseBuilder.headers(request.headers());
            responseBuilder.body(createResponseBody(request.body(), res));
            return responseBuilder.build();
        }
    }
}
