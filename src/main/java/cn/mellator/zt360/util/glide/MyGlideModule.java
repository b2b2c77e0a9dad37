/*
 * Makes Glide fetch network images through OkHttp instead of its default URL connection. The
 * OkHttp client has 30-second connect, read and write timeouts and an interceptor that logs each
 * request and its response.
 */
package cn.mellator.zt360.util.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import app.log.GlobalLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * The annotation lets Glide's annotation processor generate the app-wide module, GlideRequests and
 * GlideOptions from this class. Only one such module may exist in an app.
 */
@GlideModule
public class MyGlideModule extends AppGlideModule {

    private static final String TAG = "MyGlideModule";

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        GlobalLogger.INSTANCE.info(TAG,"registerComponents: ");
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(30, TimeUnit.SECONDS);
        httpClient.writeTimeout(30, TimeUnit.SECONDS);
        httpClient.connectTimeout(30, TimeUnit.SECONDS);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = ((RealInterceptorChain) chain).request();
                GlobalLogger.INSTANCE.info(TAG,"intercept: " + request.toString());
                // proceed performs the network call. The response is returned untouched, so the
                // logging never alters what Glide decodes.
                Response response = ((RealInterceptorChain) chain).proceed(request);
                GlobalLogger.INSTANCE.info(TAG,"intercept: " + response.toString());
                return response;
            }
        });
        // replace, not append, drops the default GlideUrl-to-stream loader, so this client serves
        // every URL load.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient.build()));
    }
}
