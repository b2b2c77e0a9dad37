/*
 * Describes one video file with an id, two names, a path, two duration strings and an int type,
 * and supports value equality and copying. Every field except id is public and also has a getter
 * and setter. equals and hashCode cover all seven fields, and clone gives a field-by-field copy.
 */
package cn.mellator.zt360.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * description: 视频文件
 */
public class VideoFile implements Serializable, Cloneable {
    private static final long serialVersionUID = 8119450463270273282L;
    /**
     * A boxed Long, so it can be null; equals and hashCode handle that through Objects.equals and
     * Objects.hash.
     */
    private Long id;

    public String name;

    public String simpleName;

    public String path;

    public String duration;

    public String durationStr;

    /**
     * Compared with == in equals; nothing limits which int values are stored.
     */
    public int type;

    public VideoFile() {
    }

    public VideoFile(Long id, String name, String simpleName, String path, String duration, String durationStr, int type) {
        this.id = id;
        this.name = name;
        this.simpleName = simpleName;
        this.path = path;
        this.duration = duration;
        this.durationStr = durationStr;
        this.type = type;
    }

    /**
     * Every field can be changed through a setter and all but id also directly, and each change
     * alters equality and hash, so a file kept in a hash-based collection must not be edited while
     * it is there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoFile videoFile = (VideoFile) o;
        return type == videoFile.type && Objects.equals(id, videoFile.id) && Objects.equals(name, videoFile.name)
                && Objects.equals(simpleName, videoFile.simpleName)
                && Objects.equals(path, videoFile.path)
                && Objects.equals(duration, videoFile.duration)
                && Objects.equals(durationStr, videoFile.durationStr);
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSimpleName() {
        return simpleName;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, simpleName, path, duration, durationStr, type);
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSimpleName(String simpleName) {
        this.simpleName = simpleName;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "VideoFile{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", simpleName='" + simpleName + '\'' +
                ", path='" + path + '\'' +
                ", duration='" + duration + '\'' +
                ", durationStr='" + durationStr + '\'' +
                ", type=" + type +
                '}';
    }

    /**
     * Works because the class implements Cloneable, so Object.clone copies the fields instead of
     * throwing; the copy is shallow, which leaves no shared mutable state since every field is a
     * String, a Long or an int.
     */
    @Override
    public VideoFile clone() throws CloneNotSupportedException {
        return (VideoFile) super.clone();
    }
}
