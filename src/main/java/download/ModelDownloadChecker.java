package download;

import cn.mellator.zt360.module.shop.CarModelSetter;

/**
 * Whether a car-model pack is already on the device, for a download URL. A null or empty URL is
 * never downloaded.
 */
public final class ModelDownloadChecker {

    private ModelDownloadChecker() {
    }

    public static boolean isDownloaded(String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        return CarModelSetter.INSTANCE.isDownload(url);
    }
}
