/*
 * Singleton that derives preview dimensions, frame rate and camera id from the configured DVR
 * resolution and the board checks in DvrConfig. Every getter reads the configuration again on each
 * call, so its result follows setting changes without caching.
 */
package cn.mellator.zt360.camera;

import kotlin.Pair;

import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.util.tw.SysClassNode;

public final class TopwayCamera {
    public static final TopwayCamera INSTANCE = new TopwayCamera();

    public final int getPreviewSizeWidth() {
        Resolution dvrResolution = DvrConfig.getDvrResolution();
        // P_1080 gives 3840 and P_1080_SMOOTH 1920, while P_720 or any other value falls back to
        // 2560.
        if (dvrResolution == Resolution.P_1080) {
            return 3840;
        }
        if (dvrResolution == Resolution.P_1080_SMOOTH) {
            return 1920;
        }
        return 2560;
    }

    public final int getPreviewSizeHeight() {
        Resolution dvrResolution = DvrConfig.getDvrResolution();
        // Both 1080 variants share a height of 2160, so P_1080_SMOOTH pairs 1920 wide with 2160
        // high.
        if (dvrResolution == Resolution.P_1080 || dvrResolution == Resolution.P_1080_SMOOTH) {
            return 2160;
        }
        return 1440;
    }

    public final int getT527PreviewWidth() {
        Resolution dvrResolution = DvrConfig.getDvrResolution();
        // Only P_1080 reaches 1920 by 1080 here, and P_1080_SMOOTH drops to 1280 by 720 like
        // P_720.
        if (dvrResolution == Resolution.P_1080) {
            return 1920;
        }
        return 1280;
    }

    public final int getT527PreviewHeight() {
        Resolution dvrResolution = DvrConfig.getDvrResolution();
        if (dvrResolution == Resolution.P_1080) {
            return 1080;
        }
        return 720;
    }

    /**
     * Returns the same pairs as the separate width and height getters, for example (2560, 1440)
     * for P_720.
     */
    public final Pair<Integer, Integer> getPreviewSize() {
        Resolution dvrResolution = DvrConfig.getDvrResolution();
        if (dvrResolution == Resolution.P_1080) {
            return new Pair<>(3840, 2160);
        }
        if (dvrResolution == Resolution.P_1080_SMOOTH) {
            return new Pair<>(1920, 2160);
        }
        return new Pair<>(2560, 1440);
    }

    public final int getFps() {
        int value = SysClassNode.getTvdResolution();
        // Node values 1 and 3 give 30 fps, and every other value, including unexpected ones, gives
        // 25.
        return (value == 1 || value == 3) ? 30 : 25;
    }

    public final int getSupportCameraId() {
        // Checks run in order and the first board match decides the id.
        if (DvrConfig.isTs10()) {
            return 2;
        }
        if (DvrConfig.isTs10s()) {
            return 1;
        }
        if (DvrConfig.isTs18()) {
            return 0;
        }

        // -1 is returned when none of the three board checks match.
        return -1;
    }

    private TopwayCamera() {
    }
}
