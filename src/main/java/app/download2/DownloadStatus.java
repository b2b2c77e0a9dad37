package app.download2;

/**
 * Final outcome of a download task; COMPLETED is the only normal ending.
 */
public enum DownloadStatus {
    //正常结束
    COMPLETED,
    //错误结束
    ERROR,
    //取消
    CANCELED,
    //文件繁忙任务终止
    FILE_BUSY,
    //同名任务存在, 预先取消
    SAME_TASK_BUSY,
    //磁盘空间预分配失败
    PRE_ALLOCATE_FAILED,
}
