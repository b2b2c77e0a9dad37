package app.upgrade;

import java.util.List;

public class UpgradeInfo {

    public String appId; // 唯一标识
    public String versionCode; // 版本编码
    public String versionName; // 版本名称
    public String downloadPath; // 下载路径
    public String description; // 描述（更新内容）
    public List<String> imageUrls; // 更新内容，图片地址列表

    public boolean forceUpdate; // 是否强制更新
}
