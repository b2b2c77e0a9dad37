package upgradeimpl;

import download.DownloadManager;

/**
 * 会话使用的更新包下载器：同一会话里弹窗反复点击更新共用一个下载任务
 */
public class DefaultUpgradeDownloader extends DownloadManager {
}
