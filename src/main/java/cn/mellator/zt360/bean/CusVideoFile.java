/*
 * Wraps a VideoFile with list state: select and clicked flags and a duration string held in its
 * own field, apart from the file's duration. A new wrapper starts unselected unless told
 * otherwise, with clicked false and duration null.
 */
package cn.mellator.zt360.bean;

import java.util.Objects;

public class CusVideoFile {
    public VideoFile videoFile;
    public boolean select;

    public boolean clicked;

    public String duration;

    public CusVideoFile(VideoFile videoFile) {
        this(videoFile, false);
    }

    public CusVideoFile(VideoFile videoFile, boolean select) {
        this.videoFile = videoFile;
        this.select = select;
    }

    /**
     * Both flags and the duration take part in equality and in hashCode, so toggling select or
     * clicked changes the hash; a wrapper held in a HashSet or as a HashMap key cannot be found
     * again after such a change.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CusVideoFile that = (CusVideoFile) o;
        return select == that.select
                && clicked == that.clicked
                && Objects.equals(videoFile, that.videoFile)
                && Objects.equals(duration, that.duration);
    }

    public String getDuration() {
        return duration;
    }

    public VideoFile getVideoFile() {
        return videoFile;
    }

    @Override
    public int hashCode() {
        return Objects.hash(videoFile, select, clicked, duration);
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isSelect() {
        return select;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setVideoFile(VideoFile videoFile) {
        this.videoFile = videoFile;
    }

    /**
     * Prints only the file and select; clicked and duration are left out.
     */
    @Override
    public String toString() {
        return "cusVideoFile{" +
                "videoFile=" + videoFile +
                ", select=" + select +
                '}';
    }
}
