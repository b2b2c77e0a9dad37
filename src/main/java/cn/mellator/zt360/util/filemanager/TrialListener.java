/*
 * Callbacks of a record check: a start call with the records, per-record calls for missing files
 * and changed durations, then an end call with the write count and elapsed milliseconds.
 */
package cn.mellator.zt360.util.filemanager;

import cn.mellator.zt360.bean.VideoFile;

import java.util.List;

public interface TrialListener {

    void onVideoInfoModify(VideoFile origin, VideoFile modified);

    void onStartCheckingSql(String klass, List<VideoFile> videoFiles);

    void onEndChecked(String klass, int updateCount, long costTime);

    void onFileNoExist(String path);
}
