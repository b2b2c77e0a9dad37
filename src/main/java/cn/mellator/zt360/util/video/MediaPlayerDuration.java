/*
 * Gets a video's length by preparing a fresh MediaPlayer on the file, returning whole seconds or
 * -6 when the file is missing; setDataSource and prepare failures propagate as IOException.
 */
package cn.mellator.zt360.util.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;

import java.io.IOException;

import app.log.GlobalLogger;

public class MediaPlayerDuration extends AbstractDuration{

    private static final String sTag = "MediaPlayerDuration";

    /**
     * Static, so calls from all instances run one at a time.
     */
    private static final Object lock =new Object();

    public MediaPlayerDuration(String path, Context context) {
        super(path, context);
    }

    @Override
    public int getDuration() throws IOException {
        synchronized (lock) {

            if(!isFileExists()) {
                GlobalLogger.INSTANCE.warn(sTag,"not exists the file("+path+") by MediaPlayer");
                return -6;
            }

            long t1= SystemClock.uptimeMillis();

            MediaPlayer mediaPlayer=new MediaPlayer();
            int duration;
            try {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                duration=mediaPlayer.getDuration();
            } finally {
                // Runs even when setDataSource or prepare throws, so the player is released before
                // the IOException reaches the caller.
                mediaPlayer.release();
            }

            GlobalLogger.INSTANCE.info(sTag,"duration="+(SystemClock.uptimeMillis()-t1)+"ms");
            return duration/1000;
        }

    }

    public MediaPlayerDuration() {}

}
