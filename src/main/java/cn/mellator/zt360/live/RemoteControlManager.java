package cn.mellator.zt360.live;

import android.hardware.Camera;
import android.os.Message;
import android.os.Messenger;

import app.log.GlobalLogger;

import cn.mellator.zt360.camera.BaseCamera;
import cn.mellator.zt360.camera.BaseCamera$TakePictureTask;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.dvr.pic.Picture;
import cn.mellator.zt360.library.common.helper.streaming.StreamingPublisher;

import listener.MessageListener;
import util.message.EmqMessage;
import util.message.MessageHolder;

/**
 * Entry point of the remote live view: registered once at start-up (AppDvrTask) on the message
 * inbox, where it carries out the remote orders ("001" start live, "002" stop live, "003" take a
 * picture), and asked by the recorder whether a live stream is running, which it stops before a
 * forced recording.
 */
public final class RemoteControlManager implements MessageListener {
    private static final String TAG = "RemoteControlManager";

    public static final Companion Companion = new Companion();

    private static final RemoteControlManager INSTANCE = new RemoteControlManager();

    private final LiveCamera mLiveCameraImpl = new LiveCamera();
    /** Reports the remote orders, the live status and the photos to the backend. */
    private final ILiveEvent mLiveEvent = new DFLiveEvent();
    /** What the user sees of each order. */
    private final IRemoteView mRemoteView = new RemoteControlView();
    private volatile boolean registered;

    private RemoteControlManager() {
    }

    /** Listens on the message inbox for the remote orders; later calls do nothing. */
    public synchronized void register() {
        if (registered) {
            return;
        }
        registered = true;
        MessageHolder.messages.add(this);
        GlobalLogger.INSTANCE.info(TAG, "register", new Object[0]);
    }

    public ILiveEvent getMLiveEvent() {
        return mLiveEvent;
    }

    public LiveCamera getMLiveCameraImpl() {
        return mLiveCameraImpl;
    }

    @Override
    public int[] getMessageId() {
        return new int[]{9999};
    }

    @Override
    public void receiveMessage(Message msg) { }

    @Override
    public void receiveAppMessage(Messenger messenger, String message) { }

    /** The pushed message's task id and its content, the order's code. */
    @Override
    public void receiveMqMessage(Messenger messenger, EmqMessage message) {
        String taskId = message.taskId;
        String order = message.content;
        mLiveEvent.onReceiveOrderEvent(taskId, order);
        if ("001".equals(order)) {
            if (mLiveCameraImpl.startPreviewDataCallback()) {
                mLiveEvent.reportStartLive(taskId);
                mRemoteView.onStartLive();
            } else {
                mRemoteView.onStartLiveFailure();
            }
        } else if ("002".equals(order)) {
            mLiveCameraImpl.stopPreviewDataCallback("remote_stop");
        } else if ("003".equals(order)) {
            mRemoteView.onStartTakePicture();
            mLiveCameraImpl.takePicture(taskId);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public RemoteControlManager get() {
            return INSTANCE;
        }
    }

    /**
     * The camera side of a live stream: while living, the front camera's preview frames are handed
     * to the stream (StreamingPublisher); it also takes the remote photos.
     */
    public static final class LiveCamera {
        private volatile boolean living;

        public boolean isLiving() {
            return living;
        }

        private static BaseCamera frontCamera() {
            return DVRApplication.getInstance().getDVR().mFrontCamera;
        }

        /** Starts the stream and hands it each preview frame; false when the camera is not open. */
        synchronized boolean startPreviewDataCallback() {
            Camera camera = frontCamera().mCamera;
            if (camera == null) {
                return false;
            }
            StreamingPublisher publisher = StreamingPublisher.getInstance(DVRApplication.getInstance());
            publisher.setUrl(null); // no code names the publish url
            Camera.Size size = camera.getParameters().getPreviewSize();
            camera.setPreviewCallback((data, c) -> publisher.setCameraData(data, System.nanoTime(), size.width, size.height));
            living = true;
            return true;
        }

        /** Stops handing preview frames to the live stream and ends it; reason is logged. */
        public synchronized void stopPreviewDataCallback(String reason) {
            if (living) {
                living = false;
                Camera camera = frontCamera().mCamera;
                if (camera != null) {
                    camera.setPreviewCallback(null);
                }
                StreamingPublisher.getInstance(DVRApplication.getInstance()).stopStreamingInternal();
                INSTANCE.mRemoteView.onStopLive();
                GlobalLogger.INSTANCE.info(TAG, "live stopped: " + reason, new Object[0]);
            }
        }

        /** Takes the app's own photo; a saved one is uploaded, a failure reported. */
        void takePicture(String taskId) {
            BaseCamera camera = frontCamera();
            camera.takePicture(new BaseCamera$TakePictureTask(camera, Picture.Companion.takePath()) {
                @Override
                public void notifySuccess() {
                    super.notifySuccess();
                    INSTANCE.mLiveEvent.uploadPictureResByPath(taskId, filePath);
                    INSTANCE.mRemoteView.onTakePictureSuccess();
                }

                @Override
                public void notifyFailure() {
                    super.notifyFailure();
                    INSTANCE.mLiveEvent.takePictureFailureEvent(taskId);
                    INSTANCE.mRemoteView.onTakePictureFailure();
                }
            });
        }
    }
}
