package cn.mellator.zt360.library.common.helper.net.interceptor;

import aa.d0_2;
import aa.e0_2;
import aa.f0_2;
import aa.g0_2;
import aa.t_2;
import aa.u_2;
import aa.x_2;
import aa.z_2;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.base.Result;

import ea.f_2;

import i6.j_2;

import app.log.GlobalLogger;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import la.e_2;

/**
 * 拦截异常响应,处理错误返回
 */
public final class ErrorHandlerResponseInterceptor implements t_2 {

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
    private final g0_2 createResponseBody(d0_2 requestBody, String rsp) {
        new Result.Failure(rsp, null, null, 6, null);

        // 提取媒体类型
        u_2 contentType = requestBody != null ? requestBody.b() : null;

        // 获取 charset，默认为 UTF-8
        Charset charset = StandardCharsets.UTF_8;
        // With no content type, the text is encoded as UTF-8 and the body carries no content type.
        if (contentType != null) {
            charset = contentType.a(null);
            if (charset == null) {
                // 未声明 charset 时补上 utf-8
                charset = StandardCharsets.UTF_8;
                // Declare utf-8 so the stated type matches the bytes encoded below.
                contentType = u_2.c(contentType + "; charset=utf-8");
            }
        }

        final e_2 buffer = new e_2().f0(rsp, 0, rsp.length(), charset);
        return new f0_2(contentType, buffer.b, buffer);
    }

    /**
     * 处理响应
     *
     * @param response response
     * @return Response
     */
    private final e0_2 handleResponse(e0_2 response) {
        e0_2 res;
        // 每次返回的数据,必须为200
        int code = response.c;
        // Any status other than 200 is rewritten to 200 with the same body and headers. The
        // original response is only logged.
        if (code != 200) {
            GlobalLogger.INSTANCE.warn(tag, "original response=" + response, new Object[0]);

            final e0_2.a_2 builder = new e0_2.a_2();
            builder.a = response.a;
            builder.c = 200;
            builder.b = response.b;
            builder.d = response.d;
            builder.b(response.i);
            builder.f(response.h);
            // A prior response that still has a body throws IllegalArgumentException, which
            // intercept catches and turns into a failure body.
            final e0_2 priorResponse = response.o;
            if (priorResponse != null && priorResponse.g != null) {
                throw new IllegalArgumentException("priorResponse.body != null");
            }
            builder.j = priorResponse;
            builder.e(response.f_4);
            builder.g = response.g;
            res = builder.a();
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
    public e0_2 intercept(t_2.a_2 chain) {
        // Assumes the chain is always f_2. Any other chain type fails here with a
        // ClassCastException, outside the try below.
        final z_2 request = ((f_2) chain).e;
        final z_2.a_2 builder = new z_2.a_2(request);

        // Any exception in the call, including the one thrown by handleResponse, becomes a
        // synthetic response whose body is the failure result as text.
        try {
            final z_2 nRequest = builder.a();
            final f_2 realChain = (f_2) chain;
            final e0_2 response = realChain.b(nRequest, realChain.b, realChain.c);
            return handleResponse(response);
        } catch (Exception e) {
            // 异常情况下增加处理
            String res = new j_2().k(BaseResult.failure(e));

            final e0_2.a_2 responseBuilder = new e0_2.a_2();
            responseBuilder.a = request;
            // Status is 200 even on failure, so callers must read the error from the body rather
            // than from the status.
            responseBuilder.c = 200;
            responseBuilder.b = x_2.HTTP_1_1;
            responseBuilder.d = res;
            responseBuilder.e(request.c);
            // The content type comes from the original request body, not from any response.
            responseBuilder.g = createResponseBody(request.d, res);
            return responseBuilder.a();
        }
    }
}
