/*
 * Holds the app's single Retrofit and OkHttp setup. config must run first: it lets a Factory fill
 * both builders, wires in RetrofitUrlManager and registers two named domains whose hosts depend on
 * Constant.sApiTest. getRetrofitService then creates service implementations from that Retrofit
 * and caches them by class name, throwing if config has not built it yet. The cancel methods look
 * through running calls on the configured client's dispatcher and cancel those whose RequestTag
 * passes a filter.
 */
package cn.mellator.zt360.library.common.helper.http;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import android.util.LruCache;

import cn.mellator.zt360.library.common.constant.Constant;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import tag.RequestTag;

import retrofit2.Retrofit;

/**
 * http
 *
 * retrofit
 *
 * okhttp
 *
 */
public class HttpHelper {
    /**
     * Up to 100 service implementations are cached; beyond that, the least recently used one is
     * dropped and recreated on its next request.
     */
    private static final int DEFAULT_RETROFIT_SERVICE_MAX_SIZE = 100;

    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private LruCache<String, Object> retrofitServiceCache;
    private Factory factory;

    /**
     * Lazy singleton
     */
    public static class SingletonHolder {
        /**
         * The JVM creates this on the first access to the holder class, so getInstance needs no
         * locking.
         */
        public static final HttpHelper instance = new HttpHelper();
    }

    /**
     * Get a singleton
     */
    public static HttpHelper getInstance() {
        return SingletonHolder.instance;
    }

    private HttpHelper() {
    }

    /**
     * Config factory
     *
     * @param factory configures retrofit and okhttp
     */
    public void config(Factory factory) {
        // A null factory builds nothing and leaves any earlier client and Retrofit in place, but
        // it still replaces the stored factory with null.
        if (factory != null){
            // retrofit
            factory.retrofitConfig(retrofitBuilder);
            // okhttp
            factory.okHttpClientConfig(okHttpClientBuilder);
            //动态 baseUrl 初始化 okHttpClient 代码必须在不同平台切换 baseUrl 之前 init
            OkHttpClient.Builder builder = okHttpClientBuilder;
            // RetrofitUrlManager.with adds its interceptor to this same builder, so the client
            // built next from okHttpClientBuilder also carries it.
            builder = RetrofitUrlManager.getInstance().with(builder);
            okHttpClient = builder.build();

            // 设置  model module网络请求切换，可根据实际需求
            okHttpClient = okHttpClientBuilder.build();
            // Retrofit must receive the client before build; the built Retrofit is what
            // getRetrofitService checks for.
            retrofitBuilder.client(okHttpClient);
            retrofit = retrofitBuilder.build();

            // 支持全局多 Domain，如果有需要请先调用以下代码再使用  BaseUrl 请求接口
            // registered under the names the services' Domain-Name headers carry (ActiveApi, ShopService)
            RetrofitUrlManager.getInstance().putDomain("http://panoramic.example/active",
                    Constant.server(Constant.sApiTest?
                            "http://test01.dev.api-host.example"
                            :"http://panoramic.api-host.example"));
            // Both domains pick the test host when Constant.sApiTest is true and the production
            // host otherwise; this second call writes the condition negated with its branches
            // swapped, which gives the same choice.
            RetrofitUrlManager.getInstance().putDomain("http://panoramic.service.example/plat/base/info",
                    Constant.server(!Constant.sApiTest?
                            "http://panoramic.api-host.example"
                            :"http://test01.dev.api-host.example"));
        }
        this.factory = factory;
    }

    /**
     * Get implements
     *
     * @return the cached or newly created service
     */
    public <T> T getRetrofitService(Class<T> tClass) {
        // Throws until config has been called with a non-null factory.
        if (retrofit == null) {
            throw new RuntimeException("Please call config() first.");
        }
        if (retrofitServiceCache == null) {
            retrofitServiceCache = new LruCache<>(DEFAULT_RETROFIT_SERVICE_MAX_SIZE);
        }
        // Services are keyed by canonical class name, so each interface is created once and reused
        // until it is evicted.
        String name = tClass.getCanonicalName();
        Object service = retrofitServiceCache.get(name);
        if (service == null) {
            synchronized (retrofitServiceCache) {
                if (service == null) {
                    service = retrofit.create(tClass);
                    retrofitServiceCache.put(name, service);
                }
            }
        }
        // The cast holds because each name maps to the object that retrofit.create made for that
        // same class.
        return (T) service;
    }

    /**
     * Cancels the requests whose tag equals the given one.
     *
     * @param tag request tag
     */
    public void cancel(final String tag) {
        // Matches by equality with the given tag, so tag must not be null or accept throws
        // NullPointerException.
        cancel(new RequestTag.Filter() {

            @Override
            public boolean accept(RequestTag request) {
                return tag.equals(request.tag);
            }
        });
    }

    /**
     * User configured filter query requests to cancel
     *
     * @param filter selects the requests to cancel
     */
    public void cancel(RequestTag.Filter filter) {
        if (okHttpClient != null) {
            Dispatcher dispatcher = okHttpClient.dispatcher();
            List<Call> readyFilterCalls;
            // The running calls are copied under the dispatcher lock; queued calls are not in this
            // list and are left alone.
            synchronized (dispatcher) {
                // 过滤获得符合条件的请求/请求队列，并取消
                readyFilterCalls = dispatcher.runningCalls();
            }
            for (Call readyCall : readyFilterCalls) {
                // Calls whose tag is not a RequestTag are skipped, so only requests tagged with
                // RequestTag can be cancelled this way.
                if (readyCall.request().tag() != null &&
                        readyCall.request().tag() instanceof RequestTag) {
                    if (filter.accept((RequestTag) readyCall.request().tag())) {
                        readyCall.cancel();
                    }
                }
            }
        }
    }

    /**
     * DefaultHttpFactory implements this; config calls retrofitConfig before okHttpClientConfig.
     */
    public interface Factory {
        void okHttpClientConfig(OkHttpClient.Builder builder);

        void retrofitConfig(Retrofit.Builder builder);
    }
}
