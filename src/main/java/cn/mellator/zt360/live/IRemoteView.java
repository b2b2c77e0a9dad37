package cn.mellator.zt360.live;

/**
 * What the user sees of the remote live and picture orders (RemoteControlView).
 */
public interface IRemoteView {
    void onStartLive();

    void onStartLiveFailure();

    void onStartTakePicture();

    void onStopLive();

    void onTakePictureFailure();

    void onTakePictureSuccess();
}
