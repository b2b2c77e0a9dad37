/*
 * Setters write straight into target and return this for chaining, so target must be assigned
 * before any setter runs.
 */
package base;

import http.HttpRequest;

/**
 * 请求构造器：直接修改 {@link #target}，build() 返回它
 */
public class BaseBuilder<T extends HttpRequest> {

    public T target; // 正在构造的请求

    public BaseBuilder<T> url(String url) {
        target.url = url;
        return this;
    }

    public BaseBuilder<T> setCacheable(boolean cacheable) {
        target.cacheable = cacheable;
        return this;
    }

    public T build() {
        // An empty url fails as well; the request is returned as it is, not copied.
        if (target.url == null || target.url.isEmpty()) {
            throw new IllegalStateException("url == null.");
        }
        return target;
    }
}
