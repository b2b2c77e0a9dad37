package http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.security.auth.login.LoginException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the account and tracking requests ({@link Request}) over OkHttp and hands the response body (a String) or
 * the failure to the request's callback on OkHttp's background thread. An HTTP 401 is reported as
 * a {@link LoginException}: the server no longer accepts the token.
 */
public final class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The OkHttp client every request of this class and of {@link TaskExecutor} goes through. */
    public final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .build();

    public static final class Holder {
        public static final HttpClient INSTANCE = new HttpClient();

        private Holder() {
        }
    }

    /** Sends the request in the background; the callback gets exactly one result. */
    public void enqueue(final Request request) {
        okhttp3.Request call;
        try {
            call = toOkHttp(request);
        } catch (Exception e) {
            fail(request, e);
            return;
        }
        okHttpClient.newCall(call).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                fail(request, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    ResponseBody responseBody = response.body();
                    String text = responseBody == null ? "" : responseBody.string();
                    if (response.code() == 401) {
                        fail(request, new LoginException("token offline"));
                    } else if (!response.isSuccessful()) {
                        fail(request, new IOException("HTTP " + response.code() + " " + text));
                    } else if (request.callback != null) {
                        request.callback.onSuccess(text);
                    }
                } catch (IOException e) {
                    fail(request, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static okhttp3.Request toOkHttp(Request request) {
        if (TextUtils.isEmpty(request.url)) {
            throw new IllegalArgumentException("url is empty");
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.url);
        if (request.headers != null) {
            for (Map.Entry<String, String> header : request.headers.values.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        if ("POST".equalsIgnoreCase(request.method)) {
            String body = request.body == null ? "{}" : request.body.toString();
            builder.post(RequestBody.create(JSON, body));
        } else {
            builder.get();
        }
        return builder.build();
    }

    private static void fail(Request request, Exception e) {
        if (request.callback != null) {
            request.callback.onError(e);
        }
    }
}
