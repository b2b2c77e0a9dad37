/*
 * Receives download start, progress and end events, each with the download's DownloadInfo.
 */
package app.download;

public interface DownloadListener {

    void onStarted(DownloadInfo downloadInfo);

    void onProgress(DownloadInfo downloadInfo);

    void onCompleted(DownloadInfo downloadInfo, DownloadResult downloadResult);
}
