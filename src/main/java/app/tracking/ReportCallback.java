package app.tracking;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import util.Logger;
import http.RequestListener;
import app.storage.FileUtils2;

/**
 * Handles the result of a live upload. Reports that were not accepted are written to the cache
 * directory, where TrackUploader.run picks them up later.
 */
public class ReportCallback implements RequestListener {
    private static final String TAG = "LoginTrack";

    public final TrackUploader owner;
    public final List pendingReports;

    public ReportCallback(TrackUploader trackUploader, List list) {
        this.owner = trackUploader;
        this.pendingReports = list;
    }

    @Override
    public void onSuccess(Object obj) {
        String code = (String) obj;
        Logger.debug(TAG, "online report onSuccess %s", code);
        try {
            // A non-zero code means the report was not accepted; keep it in the cache for a later upload.
            if (!"0".equals(new JSONObject(code).optString("code"))) {
                // This is the same lock TrackUploader.run holds, so no file is written while it
                // scans or deletes.
                synchronized (ReportCallback.this.owner.lock) {
                    for (JSONObject report : (List<JSONObject>) pendingReports) {
                        // Reports with the same "time" share a file name, and the later one
                        // overwrites the earlier.
                        String key = report.optString("time", String.valueOf(System.currentTimeMillis()));
                        Logger.debug(TAG, "write file %s", report.toString());
                        FileUtils2.writeText(
                                ReportCallback.this.owner.cacheStore.getCacheDir(ReportCallback.this.owner.application).getAbsolutePath() + "/" + key,
                                report.toString(), false
                        );
                    }
                }
            }
        } catch (JSONException e) {
            // If the response is not JSON, the pending reports are written to the cache.
            Logger.error(TAG, e, "onLoginPageFinish onSuccess");
            onError(e);
        }
    }

    @Override
    public void onError(Exception exception) {
        Logger.error(TAG, exception, "online report onError");
        synchronized (ReportCallback.this.owner.lock) {
            for (JSONObject report : (List<JSONObject>) pendingReports) {
                Logger.debug(TAG, "write file %s", report.toString());
                // Files are named by the current millis, moved forward past any name already
                // taken, so reports written in the same millisecond keep separate files.
                String dir = ReportCallback.this.owner.cacheStore.getCacheDir(ReportCallback.this.owner.application).getAbsolutePath();
                long key = System.currentTimeMillis();
                while (new File(dir + "/" + key).exists()) {
                    key++;
                }
                FileUtils2.writeText(dir + "/" + key, report.toString(), false);
            }
        }
    }
}
