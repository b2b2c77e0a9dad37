package cn.mellator.zt360.util.filemanager;

import cn.mellator.zt360.bean.VideoFile;

import java.util.List;

/**
 * Implementations scope listing, clearing and scanning to their own record type, while id and path
 * lookups match any record. Deleting also removes the file and refuses locked records.
 */
public interface IVideoFileManager {

    /**
     * 往数据库中添加视频记录
     */
    boolean addVideo(String videoPath);

    /**
     * 查询数据库中的所有记录
     */
    List<VideoFile> allVideoFile();

    /**
     * 清空数据库中对应的所有记录
     */
    boolean clearSqlRecord();

    /**
     * 从数据库中删除对应的视频记录
     */
    boolean deleteById(Long id);

    /**
     * 从数据库中删除对应的视频记录
     */
    boolean deleteByPath(String path);

    /**
     * 扫描软件目录，将所有视频文件加入数据库
     */
    boolean fetchSqlRecordFromDir();

    /**
     * 根据视频文件ID查询记录
     */
    VideoFile getVideoFileById(Long id);

    /**
     * 根据视频文件路径查询记录
     */
    VideoFile getVideoFileByPath(String path);

    /**
     * 根据视频文件ID锁定视频文件
     */
    boolean lockById(Long id);

    // 锁定视频文件
    boolean lockByPath(String videoFilePath);

    /**
     * unlock video by file id.
     * unlock not only change db type and file path
     * but also move data dir.
     * */
    boolean unlockById(Long videoFileId);

    /**
     * unlock video by file path.
     * unlock not only change db type and file path
     * but also move data dir.
     * */
    boolean unlockByPath(String videoFilePath);

}
