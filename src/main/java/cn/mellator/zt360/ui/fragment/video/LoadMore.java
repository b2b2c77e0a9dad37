/*
 * Paged-list load states: loading, page done, nothing left, or failed.
 */
package cn.mellator.zt360.ui.fragment.video;

public enum LoadMore {
    /**
     * 正在加载
     */
    LOADING,
    /**
     * 加载完成
     */
    LOAD_COMPLETE,
    /**
     * 全部加载
     */
    LOAD_END,
    /**
     * 加载失败
     */
    LOAD_FAILED
}
