/*
 * Recording control contract: state queries, normal or mandatory start, stop, restart and still
 * capture.
 */
package cn.mellator.zt360.ui.activity.helper.recorder;

public interface IRecorder {

    boolean isInitialized();

    boolean isRecordable();

    boolean isRecording();

    void restartRecord();

    void startRecord();

    void startRecordMandatory();

    void stopRecord();

    void takePicture(String path);
}
