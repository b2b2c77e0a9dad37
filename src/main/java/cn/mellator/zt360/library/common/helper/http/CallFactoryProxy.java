package cn.mellator.zt360.library.common.helper.http;

import aa.d_2;
import aa.s_2;
import aa.z_2;

/**
 * Replaces a request's url with the one mapped to its base url name
 */
public abstract class CallFactoryProxy implements d_2.a_2 {

    /**
     * Base url name
     */
    private static final String NAME_BASE_URL = "BaseUrlName";

    private final d_2.a_2 delegate;

    public CallFactoryProxy(d_2.a_2 delegate) {
        this.delegate = delegate;
    }

    public abstract s_2 getNewUrl(String urlName, z_2 request);

    @Override
    public d_2 newCall(z_2 request) {
        // Without the "BaseUrlName" header, or when getNewUrl returns null, the request is sent
        // unchanged.
        String urlName = request.c.c(NAME_BASE_URL);
        if (urlName != null) {
            s_2 newUrl = getNewUrl(urlName, request);
            if (newUrl != null) {
                // The new request is rebuilt from the original with only its url replaced before
                // it is handed to the delegate.
                z_2.a_2 newRequestBuild = new z_2.a_2(request);
                newRequestBuild.e(newUrl);
                z_2 newRequest = newRequestBuild.a();
                return delegate.newCall(newRequest);
            }
        }
        return delegate.newCall(request);
    }
}
