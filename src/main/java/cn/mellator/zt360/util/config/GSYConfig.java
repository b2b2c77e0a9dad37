/*
 * Configures the GSYVideoPlayer library once per process. The first call to init selects the
 * system player manager and the proxy cache manager, then sets the show type and render type.
 * Later calls skip that setup but still write the start and end log lines, and the start line
 * includes the device SDK level.
 */
package cn.mellator.zt360.util.config;

import android.content.Context;
import android.os.Build;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import app.log.GlobalLogger;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.concurrent.atomic.AtomicBoolean;

public class GSYConfig implements IConfig {
    private static final String TAG = "GSYConfig";
    private static final AtomicBoolean INITIALIZATION = new AtomicBoolean(false);
    public static void init(Context context) {
        GlobalLogger.INSTANCE.info(TAG, "GSYConfig init start " + Build.VERSION.SDK_INT);
        // getAndSet reads and flips the flag in one atomic step, so even when two threads race,
        // only the one that saw false applies the settings.
        if (!INITIALIZATION.getAndSet(true)) {
            // 设置播放器实现
            PlayerFactory.setPlayManager(SystemPlayerManager.class);
            // 设置代理缓存实现
            CacheFactory.setCacheManager(ProxyCacheManager.class);
            GSYVideoType.setShowType(-4);
            GSYVideoType.setRenderType(0);
        }
        GlobalLogger.INSTANCE.info(TAG, "GSYConfig init end");
    }
}
