/*
 * Wraps an OkHttp call factory so that a request carrying a BaseUrlName header can have its URL
 * replaced with one a subclass chooses for that name.
 */
package cn.mellator.zt360.library.common.helper.http;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Replaces a request's url with the one mapped to its base url name
 */
public abstract class CallFactoryProxy implements Call.Factory {

    /**
     * Base url name
     */
    private static final String NAME_BASE_URL = "BaseUrlName";

    private final Call.Factory delegate;

    public CallFactoryProxy(Call.Factory delegate) {
        this.delegate = delegate;
    }

    public abstract HttpUrl getNewUrl(String urlName, Request request);

    @Override
    public Call newCall(Request request) {
        // Without the header, or when getNewUrl returns null, the request goes to the delegate
        // unchanged. The rebuilt request keeps all of its original headers, including this one.
        String urlName = request.header(NAME_BASE_URL);
        if (urlName != null) {
            HttpUrl newUrl = getNewUrl(urlName, request);
            if (newUrl != null) {
                Request.Builder newRequestBuild = request.newBuilder();
                newRequestBuild.url(newUrl);
                Request newRequest = newRequestBuild.build();
                return delegate.newCall(newRequest);
            }
        }
        return delegate.newCall(request);
    }
}
