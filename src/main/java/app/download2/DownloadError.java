package app.download2;

/**
 * Failure causes for a download, from local file state and from HTTP response checks.
 */
public enum DownloadError {
    //info 已被污染
    INFO_DIRTY,
    //文件丢失或意外删除
    FILE_NOT_EXIST,
    //输出流不支持
    OUTPUT_STREAM_NOT_SUPPORT,
    //ETag 改变
    RESPONSE_ETAG_CHANGED,
    //412 状态码处理
    RESPONSE_PRECONDITION_FAILED,
    //响应201却未从 0 开始
    RESPONSE_CREATED_RANGE_NOT_FROM_0,
    //响应205却未从 0 开始
    RESPONSE_RESET_RANGE_NOT_FROM_0,
    //文件大小改变
    CONTENT_LENGTH_CHANGED,
}
