package upgrader;

import java.io.File;

/**
 * 安装更新包的方式
 */
public interface InstallStrategy {

    /** 开始安装，返回是否已交给安装程序 */
    boolean install(File apk);
}
