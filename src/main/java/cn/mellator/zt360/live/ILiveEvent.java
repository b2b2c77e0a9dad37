package cn.mellator.zt360.live;

/**
 * Reports of the remote live and picture orders to the backend (DFLiveEvent).
 */
public interface ILiveEvent {
    void onReceiveOrderEvent(String taskId, String order);

    void reportStartLive(String taskId);

    void takePictureFailureEvent(String taskId);

    void uploadPictureResByPath(String taskId, String path);
}
