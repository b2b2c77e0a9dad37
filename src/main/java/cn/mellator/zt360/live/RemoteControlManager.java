package cn.mellator.zt360.live;

import app.log.GlobalLogger;

/**
 * Entry point of the remote live view: registered once at start-up (AppDvrTask) and asked by the
 * recorder whether a live stream is running, which it stops before a forced recording.
 */
public final class RemoteControlManager {
    private static final String TAG = "RemoteControlManager";

    public static final Companion Companion = new Companion();

    private static final RemoteControlManager INSTANCE = new RemoteControlManager();

    private final LiveCamera mLiveCameraImpl = new LiveCamera();
    /** Reports the remote orders, the live status and the photos to the backend. */
    private final ILiveEvent mLiveEvent = new DFLiveEvent();
    private volatile boolean registered;

    private RemoteControlManager() {
    }

    /** Marks remote control as available; later calls do nothing. */
    public synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        GlobalLogger.INSTANCE.info(TAG, "register", new Object[0]);
    }

    public ILiveEvent getMLiveEvent() {
        return mLiveEvent;
    }

    public LiveCamera getMLiveCameraImpl() {
        return mLiveCameraImpl;
    }

    public static final class Companion {
        private Companion() {
        }

        public RemoteControlManager get() {
            return INSTANCE;
        }
    }

    /**
     * The camera side of a live stream: whether preview frames are being handed to a stream. No
     * stream is started in this build, so it stays off until one is.
     */
    public static final class LiveCamera {
        private volatile boolean living;

        public boolean isLiving() {
            return living;
        }

        /** Stops handing preview frames to the live stream; reason is logged. */
        public void stopPreviewDataCallback(String reason) {
            if (living) {
                living = false;
                GlobalLogger.INSTANCE.info(TAG, "live stopped: " + reason, new Object[0]);
            }
        }
    }
}
