package cn.mellator.zt360.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description: 视频类型定义
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoType {
    /**
     * 前路
     */
    int FRONT = 0;

    /**
     * 倒车
     */
    int REVERSE = 1;
    /**
     * 左路
     */
    int LEFT = 2;

    /**
     * 右路
     */
    int RIGHT = 3;

    /**
     * 锁车
     */
    int LOCK = 4;

    /**
     * 损坏
     */
    int DAMAGED = 1000;
}
