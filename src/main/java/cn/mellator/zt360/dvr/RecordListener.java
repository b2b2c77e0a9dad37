/*
 * Callback contract for recording events: initialization, start, next, stop, failure and time
 * refreshes.
 */
package cn.mellator.zt360.dvr;

public interface RecordListener {
    void onFreshTime(String currentTime);

    void onInitFinished();

    void onNextRecord();

    void onRecordFailed(String reason);

    void onStartRecord();

    void onStopRecord();
}
