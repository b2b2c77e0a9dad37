package http;

import base.BaseBuilder;

/**
 * 一个 GET 请求，由 {@link TaskExecutor} 执行，结果交给 {@link #listener}
 */
public class HttpRequest {

    public String url;
    public HttpHeaders headers; // 可为null
    public Object tag; // 取消时用来筛选
    public boolean cacheable = true; // false 时要求不走缓存
    public RequestListener listener;
    public boolean debug; // 调试标记，由 DeviceIdProvider.setDebug 设置

    volatile okhttp3.Call call; // 执行中的调用
    volatile boolean canceled;

    public static class Builder extends BaseBuilder<HttpRequest> {

        public Builder() {
            target = new HttpRequest();
        }
    }

    /** 选出要取消的请求 */
    public interface Filter {
        boolean accept(HttpRequest httpRequest);
    }
}
