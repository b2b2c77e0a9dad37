/*
 * Maps any throwable raised during a request to a ResponseException carrying a numeric code and a
 * short display message. The public constants supply the codes for client-side failures, while a
 * ServerException keeps the code and message it already holds, so server codes and these constants
 * share one integer space.
 */
package cn.mellator.zt360.library.common.helper.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 请求异常处理类
 * <p>
 */
public class NetworkExceptionHandler {

    public static final int UNKNOWN = 1000;//未知错误

    private static final int BAD_GATEWAY = 502;

    public static final int PARSE_ERROR = 1001;//解析错误

    public static final int NETWORD_ERROR = 1002;//网络错误

    public static final int HTTP_ERROR = 1003;//http状态码错误

    private static final int GATEWAY_TIMEOUT  = 504;
    private static final int REQUEST_TIMEOUT = 408;

    public static final int SSL_ERROR = 1005;//证书出错

    public static final int NO_NETWORK = 1006; //无网络
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;

    /**
     * Tests the throwable against each exception type in turn and builds a fresh ResponseException
     * for the first match; the types are disjoint, so exactly one branch applies. Anything not
     * listed, such as a socket timeout, or a null argument, lands in the final branch with code
     * 1000.
     */
    public static ResponseException handlerException(Throwable e) {
        // Every HTTP status failure becomes code 1003 with the same generic message, so the status
        // itself is not kept.
        if (e instanceof HttpException) {             //均视为网络错误
            HttpException httpException = (HttpException) e;
            ResponseException responseException = new ResponseException(e, HTTP_ERROR);
            responseException.message = "网络错误";
            return responseException;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Server values pass through unchanged, e.g. code 40001 stays 40001.
            ResponseException responseException = new ResponseException(resultException, resultException.code);
            responseException.message = resultException.message;
            return responseException;
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            ResponseException responseException = new ResponseException(e, PARSE_ERROR);
            responseException.message = "解析错误";            //均视为解析错误
            return responseException;
        } else if (e instanceof ConnectException) {
            ResponseException responseException = new ResponseException(e, NETWORD_ERROR);
            responseException.message = "连接失败";  //均视为网络错误
            return responseException;
        } else if (e instanceof SSLHandshakeException) {
            ResponseException responseException = new ResponseException(e, SSL_ERROR);
            responseException.message = "证书验证失败";//SSL证书出错
            return responseException;
        } else if (e instanceof UnknownHostException) {
            // A failed host lookup is reported as no network (1006), separate from a refused
            // connection (1002).
            ResponseException responseException = new ResponseException(e, NO_NETWORK);
            responseException.message = "无网络";//无网络
            return responseException;
        } else {
            ResponseException responseException = new ResponseException(e, UNKNOWN);
            responseException.message = "未知错误"; //未知错误
            return responseException;
        }
    }
}
