/*
 * Builds an absolute path for a new photo. The file is a .jpg named by the current time, placed in
 * the external pictures directory, or in /sdcard/zt360 when storage is off or that path is null or
 * blank.
 */
package cn.mellator.zt360.dvr.pic;

import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;

/**
 * 拍照存储PATH
 */
public final class Picture {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The pictures path is asked for only when storage is enabled; otherwise the empty path
         * falls through to the fallback.
         */
        private final String takeParentPath() {
            boolean storageEnabled = SDCardUtils.isSDCardEnableByEnvironment();
            String path = "";
            if (storageEnabled) {
                path = PathUtils.getExternalPicturesPath();
            }
            // 路径为空或全为空白时使用默认目录
            if (path == null || path.trim().isEmpty()) {
                return "/sdcard/zt360";
            }
            return path;
        }

        public final String takePath() {
            String takeParentPath = takeParentPath();
            StringBuilder sb = new StringBuilder();
            // The pattern gives two-digit year, month, day, an underscore, then 24-hour hours,
            // minutes and seconds, so two calls in one second yield the same path.
            sb.append(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyMMdd_HHmmss")));
            sb.append(".jpg");
            String absolutePath = new File(takeParentPath, sb.toString()).getAbsolutePath();
            return absolutePath;
        }
    }

}
