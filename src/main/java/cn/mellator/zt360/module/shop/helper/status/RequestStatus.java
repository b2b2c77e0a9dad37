package cn.mellator.zt360.module.shop.helper.status;

/**
 * The three stages of a network request: started, succeeded, failed.
 */
public enum RequestStatus {

    /**
     * 开始请求
     */
    START_REQUEST,
    /**
     * 请求成功
     */
    SUCCESSFUL_REQUEST,
    /**
     * 请求失败
     */
    FAILED_REQUEST

}
