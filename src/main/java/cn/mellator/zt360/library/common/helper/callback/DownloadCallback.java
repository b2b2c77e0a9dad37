/*
 * Reports a download's outcome: the saved file path, or the URL and HTTP status.
 */
package cn.mellator.zt360.library.common.helper.callback;

public interface DownloadCallback {
    void onSuccessful(String saveFilePath);
    void onFailed(String url, int httpResponseCode);
}
