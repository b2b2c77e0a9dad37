// Stand-in for the vendor ad SDK: the ad manager, with no ads. Every request is answered "no ad info".
package adsdk;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import adcore.RequestListener;
import adrequest.AdRequestFactory;

/**
 * Takes ad requests and answers each one, on the main thread, with
 * {@code listener.onSuccess(null)}: there is no ad for the slot. Callers treat a null ad info as
 * "no ad" and show their own content (the shop without a banner, the bundled service QR code,
 * the exchange screen without an ad image).
 *
 * <p>Adding an {@link AdRequest} to {@link #requests} submits it. A request removed before its
 * answer is delivered ({@link #cancel(String)}, {@code requests.clear()}, {@link CancelAllTask})
 * is never answered.
 */
public class AdManager {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final AdConfig config;

    /** Requests submitted and not yet answered or cancelled. */
    public final RequestList requests = new RequestList();

    public AdManager(AdConfig config) {
        this.config = config;
    }

    /** Drops the pending requests carrying this tag; they get no answer. */
    public void cancel(String tag) {
        synchronized (requests) {
            Iterator<AdRequest> it = requests.iterator();
            while (it.hasNext()) {
                AdRequest request = it.next();
                if (tag == null ? request.tag == null : tag.equals(request.tag)) {
                    it.remove();
                }
            }
        }
    }

    private void answer(AdRequest request) {
        // Only a request still pending is answered; removing it first answers it once.
        if (!requests.remove(request)) {
            return;
        }
        if (request.listener != null) {
            request.listener.onSuccess(null);
        }
    }

    /** The pending requests; add submits a request, clear and remove cancel. */
    public class RequestList extends ArrayList<AdRequest> {

        @Override
        public synchronized boolean add(AdRequest request) {
            super.add(request);
            mainHandler.post(() -> answer(request));
            return true;
        }

        @Override
        public synchronized boolean remove(Object o) {
            return super.remove(o);
        }

        @Override
        public synchronized void clear() {
            super.clear();
        }
    }

    /** What the app tells the manager: where the ad service is and who is asking. */
    public interface AdConfig {
        String getAdUrl();

        String getReportUrl();

        Pair<String, String> getAppCredentials();

        AdContext createAdContext();

        String getPlatformName();

        AdRequestFactory createRequestFactory();
    }

    /** Receives a loaded ad image; null when it could not be loaded. */
    public interface ImageLoadCallback {
        void onResult(Drawable drawable);
    }

    /** Told when an ad image has been downloaded ahead of display; no member is called. */
    public interface PreloadCallback {
    }

    /** One request for the ads of one slot (ad code). */
    public static class AdRequest {
        public final String code;
        public final RequestListener listener;
        public final String tag;
        public final boolean useCache;

        public AdRequest(AdRequestBuilder builder) {
            this.code = builder.code;
            this.listener = builder.listener;
            this.tag = builder.tag;
            this.useCache = builder.useCache;
        }

        public static class AdRequestBuilder {
            public final String code;
            public RequestListener listener;
            public String tag;
            public boolean useCache;

            public AdRequestBuilder(String code) {
                this.code = code;
            }
        }
    }
}
