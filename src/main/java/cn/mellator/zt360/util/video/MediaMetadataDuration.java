/*
 * Reads a video's duration from container metadata through one MediaMetadataRetriever shared by
 * every instance, returning whole seconds, -6 when the file is missing and -1 when no duration is
 * stored.
 */
package cn.mellator.zt360.util.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.TextUtils;

import app.log.GlobalLogger;

public class MediaMetadataDuration extends AbstractDuration{

    private static final String sTag = "MediaMetadataDuration";

    /**
     * Static and reused by all instances, so getDuration holds the static lock for the whole read;
     * otherwise two callers could swap data sources mid-read.
     */
    private static final MediaMetadataRetriever mediaMetadataRetriever=new MediaMetadataRetriever();
    private static final Object lock =new Object();

    public MediaMetadataDuration(String path, Context context) {
        super(path, context);
    }

    @Override
    public int getDuration() {
        synchronized (lock) {
            if(!isFileExists()) {
                GlobalLogger.INSTANCE.warn(sTag,"not exists the file("+path+") by MediaMetadata");
                return -6;
            }

            long t1= SystemClock.uptimeMillis();

            mediaMetadataRetriever.setDataSource(path);
            String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            if(!TextUtils.isEmpty(durationStr)) {
                // The metadata value is in milliseconds, and the integer division below truncates,
                // so 59999 becomes 59.
                int duration =(int)Long.parseLong(durationStr);
                GlobalLogger.INSTANCE.info(sTag,"getDuration: "+(SystemClock.uptimeMillis()-t1)+"ms");
                return duration / 1000;
            }

            return -1;
        }

    }

    public MediaMetadataDuration() {}
}
