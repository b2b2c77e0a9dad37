/*
 * Logs the result of the model-download report that the download service sends when a task ends,
 * under that service's log tag. Each callback first lets DefaultApiObserver handle the event, then
 * writes a success or failure line.
 */
package cn.mellator.zt360.service;

import cn.mellator.zt360.library.common.base.BaseResult;
import cn.mellator.zt360.library.common.helper.http.DefaultApiObserver;

import app.log.GlobalLogger;

public class DownloadReportObserver extends DefaultApiObserver<BaseResult> {
    /**
     * The argument is not stored.
     */
    public DownloadReportObserver(Object callback){
    }

    @Override
    public void onFail(BaseResult result, String failMessage) {
        super.onFail(result, failMessage);
        GlobalLogger.INSTANCE.info("DownloadMultiModelsService", "下载上报失败", new Object[]{});
    }

    @Override
    public void onResponse(BaseResult response) {
        super.onResponse(response);
        GlobalLogger.INSTANCE.info("DownloadMultiModelsService", "下载上报成功", new Object[]{});
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        // A transport error and an API-level failure log the same message.
        GlobalLogger.INSTANCE.info("DownloadMultiModelsService", "下载上报失败", new Object[]{});
    }

}
