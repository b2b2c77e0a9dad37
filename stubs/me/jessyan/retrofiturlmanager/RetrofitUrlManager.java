/*
 * Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager), written from this project's calls:
 * HttpHelper.config uses getInstance(), with(OkHttpClient.Builder) and putDomain(name, url); the
 * Retrofit services (ActiveApi, ShopService) mark calls with the header "Domain-Name: <name>".
 * A request carrying that header is sent to the URL registered under the name: its scheme, host
 * and port replace the request's own, the path and query stay. The header is always removed; a
 * name that was never registered leaves the URL as it is. No caller sets a global domain, so
 * requests without the header pass unchanged.
 */
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {
    /** Name of the request header that selects a registered domain. */
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the domain-switching interceptor to the builder and returns the same builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        if (builder == null) {
            throw new NullPointerException("builder cannot be null");
        }
        return builder.addInterceptor(interceptor);
    }

    /** Registers (or replaces) the base URL for requests whose Domain-Name header is domainName. */
    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null) throw new NullPointerException("domainName cannot be null");
        if (domainUrl == null) throw new NullPointerException("domainUrl cannot be null");
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) throw new IllegalArgumentException("not a http(s) url: " + domainUrl);
        domains.put(domainName, url);
    }

    private Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl base = domains.get(name);
        if (base != null) {
            builder.url(request.url().newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build());
        }
        return builder.build();
    }
}
