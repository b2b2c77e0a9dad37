package cn.mellator.zt360.library.common.helper.http;

import aa.d_2;
import aa.l_2;
import aa.w_2;
import aa.y_2;

import android.util.LruCache;

import cn.mellator.zt360.library.common.constant.Constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import tag.RequestTag;

import wa.a0_2;

/**
 * http
 *
 * retrofit
 *
 * okhttp
 *
 */
public class HttpHelper {
    private static final int DEFAULT_RETROFIT_SERVICE_MAX_SIZE = 100;

    private w_2 okHttpClient;
    private a0_2 retrofit;
    private final a0_2.b_2 retrofitBuilder = new a0_2.b_2();
    private final w_2.b_2 okHttpClientBuilder = new w_2.b_2();
    private LruCache<String, Object> retrofitServiceCache;
    private Factory factory;

    /**
     * Lazy singleton
     */
    public static class SingletonHolder {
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
        // With a null factory nothing is built, so retrofit stays null and getRetrofitService
        // throws.
        if (factory != null){
            // retrofit
            factory.retrofitConfig(retrofitBuilder);
            // okhttp
            factory.okHttpClientConfig(okHttpClientBuilder);
            //动态 baseUrl 初始化 okHttpClient 代码必须在不同平台切换 baseUrl 之前 init
            w_2.b_2 builder = okHttpClientBuilder;
            builder = RetrofitUrlManager.getInstance().with(builder);
            okHttpClient = new w_2(builder);

            // 设置  model module网络请求切换，可根据实际需求
            okHttpClient = new w_2(
                    okHttpClientBuilder);
            retrofitBuilder.c(okHttpClient);
            // Both builders are fields that persist, so a later config call builds on top of
            // whatever earlier factories added.
            retrofit = retrofitBuilder.b();

            // 支持全局多 Domain，如果有需要请先调用以下代码再使用  BaseUrl 请求接口
            RetrofitUrlManager.getInstance().putDomain("http://panoramic.car.dofuncar.cn/active",
                    (Constant.sApiTest?
                            "http://test01.dev.api-host.example"
                            :"http://panoramic.api-host.example"));
            RetrofitUrlManager.getInstance().putDomain("http://panoramic.car.dofuncar.cn/plat/base/info",
                    (!Constant.sApiTest?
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
        // config must have been called first with a non-null factory.
        if (retrofit == null) {
            throw new RuntimeException("Please call config() first.");
        }
        if (retrofitServiceCache == null) {
            // The cache holds at most 100 service instances, keyed by canonical class name. The
            // least recently used instance is evicted first.
            retrofitServiceCache = new LruCache<>(DEFAULT_RETROFIT_SERVICE_MAX_SIZE);
        }
        String name = tClass.getCanonicalName();
        Object service = retrofitServiceCache.get(name);
        if (service == null) {
            synchronized (retrofitServiceCache) {
                if (service == null) {
                    service = retrofit.b(tClass);
                    retrofitServiceCache.put(name, service);
                }
            }
        }
        return (T) service;
    }

    /**
     * Cancels the requests whose tag equals the given one.
     *
     * @param tag request tag
     */
    public void cancel(final String tag) {
        cancel(new RequestTag.Filter() {

            @Override
            public boolean accept(RequestTag request) {
                // The tag must not be null. A null tag throws as soon as a tagged request is
                // checked.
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
        // Before config there is no client, so nothing is cancelled.
        if (okHttpClient != null) {
            l_2 dispatcher = okHttpClient.a;
            List<d_2> readyFilterCalls;
            // The queued and running calls are copied under the dispatcher lock, and cancel is
            // called only after the lock is released.
            synchronized (dispatcher) {
                // 过滤获得符合条件的请求/请求队列，并取消
                readyFilterCalls = new ArrayList<>();
                readyFilterCalls.addAll(dispatcher.d);
                for (y_2.a_2 asyncCall : dispatcher.c) readyFilterCalls.add(asyncCall.this$0);
                readyFilterCalls =
                        Collections.unmodifiableList(readyFilterCalls);
            }
            for (d_2 readyCall : readyFilterCalls) {
                // Only calls whose tag is a RequestTag reach the filter. All other calls are left
                // running.
                if (readyCall.d().b() != null &&
                        readyCall.d().b() instanceof RequestTag) {
                    if (filter.accept((RequestTag) readyCall.d().b())) {
                        readyCall.cancel();
                    }
                }
            }
        }
    }

    public interface Factory {
        void okHttpClientConfig(w_2.b_2 builder);

        void retrofitConfig(a0_2.b_2 builder);
    }
}
