/*
 * Common contract for recorders: start a file, move to the next file, stop, and release resources.
 */
package cn.mellator.zt360.camera.doer;

public interface VideoDoer {

    /**
     * 开始录制
     */
    boolean startRecord(String fileName);

    /**
     * 录制下一个文件
     */
    boolean nextRecord(String nextFileName);

    /**
     * 停止录制
     */
    boolean stopRecord();


    /**
     * 释放录制资源
     */
    boolean release();
}
