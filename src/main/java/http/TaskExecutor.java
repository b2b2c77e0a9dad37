/*
 * Runs GET requests on the shared OkHttp client while a locked list tracks those still in flight,
 * so cancel can pick them by filter. Both OkHttp callbacks remove their request through finish,
 * which also decides whether the listener is told; a canceled request is flagged and stays silent
 * even if a response arrives.
 */
package http;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 在共用的 OkHttp 客户端上异步执行 {@link HttpRequest}；可按条件取消未完成的请求，被取消的请求不再回调
 */
public class TaskExecutor {

    public static class ExecutorHolder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
    }

    private final List<HttpRequest> running = new ArrayList<>();

    public void execute(final HttpRequest request) {
        Request.Builder builder = new Request.Builder().url(request.url).get();
        if (request.headers != null) {
            for (Map.Entry<String, String> entry : request.headers.values.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        if (!request.cacheable) {
            builder.header("Cache-Control", "no-cache");
        }
        Call call = HttpClient.Holder.INSTANCE.okHttpClient.newCall(builder.build());
        // Stored before the request joins the running list, so cancel can reach the call as soon
        // as it can see the request.
        request.call = call;
        synchronized (running) {
            running.add(request);
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (finish(request)) {
                    request.listener.onError(e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                String body = null;
                Exception error = null;
                // try-with-resources closes the body on every path, so the connection is released.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        error = new IOException("HTTP " + response.code() + " " + request.url);
                    } else {
                        body = responseBody != null ? responseBody.string() : "";
                    }
                } catch (IOException e) {
                    error = e;
                }
                // finish runs only after the body has been read, so a cancel that arrives during
                // the read still suppresses the callback.
                if (finish(request)) {
                    if (error != null) {
                        request.listener.onError(error);
                    } else {
                        request.listener.onSuccess(body);
                    }
                }
            }
        });
    }

    /** 取消所有被 filter 选中的未完成请求 */
    public void cancel(HttpRequest.Filter filter) {
        List<HttpRequest> canceled = new ArrayList<>();
        synchronized (running) {
            for (HttpRequest request : running) {
                if (filter.accept(request)) {
                    canceled.add(request);
                }
            }
            running.removeAll(canceled);
        }
        // The flag is set before call.cancel(), so the onFailure that the cancel triggers sees it
        // and stays silent.
        for (HttpRequest request : canceled) {
            request.canceled = true;
            if (request.call != null) {
                request.call.cancel();
            }
        }
    }

    /** 请求结束；返回是否还要回调监听 */
    private boolean finish(HttpRequest request) {
        synchronized (running) {
            running.remove(request);
        }
        // A request with no listener is still removed; only the callback is skipped.
        return !request.canceled && request.listener != null;
    }
}
