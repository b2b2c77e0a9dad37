/*
 * Uploads tracking reports. upload adds the device id, gzips the JSON, and posts it as a zipStr
 * form field with the given listener. run reads every report file left in the cache directory and
 * sends them together as one list. It deletes those files only when the server answers code "0".
 * lock serializes run, its callbacks and the report cache writes done in ReportCallback, so a
 * directory scan does not interleave with writes or deletes.
 */
package app.tracking;

import android.app.Application;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceConfig;
import app.device.FileBackedIdProvider;
import app.login.UserManager2;
import http.HttpClient;
import http.Request;
import util.Logger;
import http.RequestListener;
import app.storage.FileUtils2;
import app.storage.StoragePaths;
import app.util.CommonUtils;

public class TrackUploader extends BaseTask {

    private static final String TAG = "LoginTrack";


    /**
     * Guards the cache directory. run holds it while scanning and sending, and the response
     * callbacks take it again before deleting files.
     */
    public final Object lock = new Object();
    public Application application;
    public String packageName;
    /**
     * The needRootPermission flag picks which cache directory StoragePaths returns, so each flag
     * value keeps its own cache.
     */
    public StoragePaths cacheStore;
    public HashMap<String, String> paramMap;

    /**
     * Only stores its inputs; the region constructor is the one that starts the cached-report
     * upload.
     */
    public TrackUploader(Application application, String appId, boolean needRootPermission) {
        super();
        this.application = application;
        this.packageName = appId;
        this.cacheStore = new StoragePaths(needRootPermission);
    }

    /**
     * The uploader of one account region (0 mainland, 1 overseas), keeping its cache apart per
     * region. Reports cached by earlier runs are resent at once in the background.
     */
    public TrackUploader(UserManager2 userManager2, int region) {
        this((Application) userManager2.context.getApplicationContext(),
                userManager2.context.getPackageName(), region == 1);
        execute();
    }

    public final void upload(JSONObject report, RequestListener listener) {
        try {
            // The id is created once per process through FileBackedIdProvider and then reused from
            // the static field.
            String uniqueId = DeviceConfig.uniqueId;
            if (uniqueId == null) {
                uniqueId = new FileBackedIdProvider().getOrCreateId();
                Logger.debug("Device", "uniqueId=" + uniqueId);
                DeviceConfig.uniqueId = uniqueId;
            }
            // put replaces any existing "cid", so each report carries the current device id.
            report.put("cid", uniqueId);
            Logger.debug(TAG, "realReport %s", report.toString());
            HashMap<String, String> params = new HashMap<>();
            String payload = report.toString();
            if (payload != null && payload.length() != 0) {
                // gzip the payload and carry the compressed bytes as an ISO-8859-1 string
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                // Android's default charset is UTF-8, so the gzip input is the UTF-8 bytes of the
                // JSON.
                gzipOutputStream.write(payload.getBytes());
                gzipOutputStream.close();
                // ISO-8859-1 maps every byte 0–255 to one char and back, so the compressed bytes
                // survive inside a string and can be recovered by encoding it again with
                // ISO-8859-1.
                payload = byteArrayOutputStream.toString("ISO-8859-1");
            }
            params.put("zipStr", payload);
            Request.Builder builder = new Request.Builder();
            ((Request) builder.request).method = "POST";
            builder.url(CommonUtils.sixthText);
            ((Request) builder.request).body = new JSONObject(params);
            ((Request) builder.request).callback = listener;
            // Enqueued asynchronously; the outcome reaches the listener later, not the caller.
            HttpClient.Holder.INSTANCE.enqueue(builder.build());
        } catch (Exception e) {
            Logger.error(TAG, e, "realReport");
        }
    }

    @Override
    public void run() {
        synchronized (this.lock) {
            // Holds file-and-report pairs, so the success callback deletes exactly the files that
            // were sent, not ones cached afterwards.
            final ArrayList list = new ArrayList();
            File cacheDir = this.cacheStore.getCacheDir(this.application);
            Logger.debug(TAG, "begin upload cache track");
            if (cacheDir.exists() && cacheDir.isDirectory()) {
                File[] listFiles = cacheDir.listFiles();
                if (listFiles != null) {
                    // Files that cannot be read or do not hold a JSON object are skipped and stay
                    // on disk.
                    for (File file : listFiles) {
                        String content = FileUtils2.readText(file.getAbsolutePath());
                        if (content != null) {
                            try {
                                JSONObject cached = new JSONObject(content);
                                Logger.debug(TAG, "track cache data %s", cached);
                                list.add(new Pair(file, cached));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // With no cached reports, nothing is sent.
            if (list.size() > 0) {
                JSONObject body = new JSONObject();
                try {
                    JSONArray array = new JSONArray();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        array.put(((Pair) it.next()).second);
                    }
                    // The body is {"list":[...]} holding each cached report as an element; upload
                    // then adds cid at the top level.
                    body.put("list", array);
                    upload(body, new RequestListener() {
                        @Override
                        public void onSuccess(Object result) {
                            String response = (String) result;
                            synchronized (TrackUploader.this.lock) {
                                try {
                                    Logger.debug(TAG, "offline report onSuccess %s", response);
                                    // Any other code, or a non-JSON response, leaves the files in
                                    // place for the next run to resend.
                                    if ("0".equals(new JSONObject(response).optString("code"))) {
                                        for (Pair pair : (List<Pair>) list) {
                                            // A failed delete is only logged, so that file is sent
                                            // again on the next run.
                                            boolean delete = ((File) pair.first).delete();
                                            Logger.debug(TAG, "%s %s", ((File) pair.first).getPath(), delete);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(Exception exception) {
                            synchronized (TrackUploader.this.lock) {
                                // On a network error nothing is deleted, so every cached file
                                // remains for a later run.
                                Logger.error(TAG, exception, "offline report onError");
                            }
                        }
                    });
                } catch (JSONException ex) {
                    Logger.error(TAG, ex, "offline report onError");
                }
            }
        }
    }
}
