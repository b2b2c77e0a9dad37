// Stand-in for the 360° renderer SDK (com.megaview.avm): per-camera view tuning (offset, zoom, type), kept in memory.
package com.megaview.avm;

import cn.mellator.zt360.constraint.ReachLimit;

import java.util.HashMap;
import java.util.Map;

public class AvmCamera {

    private AvmCamera() {
    }

    /** Copies every view's values; 1 = saved. */
    public static synchronized int saveConfig() {
        for (CameraView view : CameraViews.VIEWS.values()) {
            ((BaseCameraView) view).save();
        }
        return 1;
    }

    /**
     * The step methods answer 1 when the value moved and 0 when it is already at its limit
     * (offsets within ±{@value #OFFSET_LIMIT}, zoom within ±{@value #ZOOM_LIMIT}).
     */
    public interface CameraView {
        int increaseOffsetX();

        int decreaseOffsetX();

        int increaseOffsetY();

        int decreaseOffsetY();

        int increaseZoom();

        int decreaseZoom();

        void switchToTypeOne();

        void switchToOtherType();
    }

    static final int OFFSET_LIMIT = 50;
    static final int ZOOM_LIMIT = 20;

    public abstract static class BaseCameraView implements CameraView {
        /** Limit markers of the tuning buttons, kept per view by the caller. */
        public ReachLimit horizontalLimit;
        public ReachLimit verticalLimit;
        public ReachLimit scopeLimit;

        private int offsetX;
        private int offsetY;
        private int zoom;
        private boolean typeOne = true;
        private int[] saved = new int[4];

        private static int step(int value, int delta, int limit) {
            int next = value + delta;
            return Math.abs(next) > limit ? value : next;
        }

        @Override
        public synchronized int increaseOffsetX() {
            int old = offsetX;
            offsetX = step(offsetX, 1, OFFSET_LIMIT);
            return old == offsetX ? 0 : 1;
        }

        @Override
        public synchronized int decreaseOffsetX() {
            int old = offsetX;
            offsetX = step(offsetX, -1, OFFSET_LIMIT);
            return old == offsetX ? 0 : 1;
        }

        @Override
        public synchronized int increaseOffsetY() {
            int old = offsetY;
            offsetY = step(offsetY, 1, OFFSET_LIMIT);
            return old == offsetY ? 0 : 1;
        }

        @Override
        public synchronized int decreaseOffsetY() {
            int old = offsetY;
            offsetY = step(offsetY, -1, OFFSET_LIMIT);
            return old == offsetY ? 0 : 1;
        }

        @Override
        public synchronized int increaseZoom() {
            int old = zoom;
            zoom = step(zoom, 1, ZOOM_LIMIT);
            return old == zoom ? 0 : 1;
        }

        @Override
        public synchronized int decreaseZoom() {
            int old = zoom;
            zoom = step(zoom, -1, ZOOM_LIMIT);
            return old == zoom ? 0 : 1;
        }

        @Override
        public synchronized void switchToTypeOne() {
            typeOne = true;
        }

        @Override
        public synchronized void switchToOtherType() {
            typeOne = false;
        }

        synchronized void save() {
            saved = new int[]{offsetX, offsetY, zoom, typeOne ? 1 : 0};
        }
    }

    public static class FrontView extends BaseCameraView {
    }

    public static class RearView extends BaseCameraView {
    }

    public static class LeftView extends BaseCameraView {
    }

    public static class RightView extends BaseCameraView {
    }

    public static final class CameraViews {
        static final Map<Class<? extends CameraView>, CameraView> VIEWS = new HashMap<>();

        static {
            VIEWS.put(FrontView.class, new FrontView());
            VIEWS.put(RearView.class, new RearView());
            VIEWS.put(LeftView.class, new LeftView());
            VIEWS.put(RightView.class, new RightView());
        }

        private CameraViews() {
        }

        /** The one instance of the given view class. */
        public static CameraView get(Class<? extends CameraView> clz) {
            return VIEWS.get(clz);
        }
    }
}
