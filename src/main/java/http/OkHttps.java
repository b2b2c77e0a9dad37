package http;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * Entry to the http package's one OkHttp client (HttpClient.Holder), which TaskExecutor and
 * HttpClient run every request on.
 */
public final class OkHttps {

    private OkHttps() {
    }

    /**
     * Makes sure the shared client is built before the first request. The client needs no
     * context, so a null one (EnvHolder not filled) is fine.
     *
     * @return the shared client
     */
    public static OkHttpClient init(Context context) {
        return HttpClient.Holder.INSTANCE.okHttpClient;
    }
}
