package http;

/**
 * {@link HttpRequest} 的结果回调，在网络线程调用
 */
public interface RequestListener {

    /** 2xx 响应，参数为响应体文本 */
    void onSuccess(Object s);

    /** 网络错误或非 2xx 响应 */
    void onError(Exception exception);
}
