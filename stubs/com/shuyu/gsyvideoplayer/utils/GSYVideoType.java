/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * GSYConfig sets the show type to -4 and the render type to 0, and CenteredViewHelper reads the
 * show type to size the render view.
 */
package com.shuyu.gsyvideoplayer.utils;

/** Process-wide choice of how the picture is fitted. */
public final class GSYVideoType {
    private static int showType;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }

    /** What the picture is drawn on: the one render here is a TextureView, so nothing to choose. */
    public static void setRenderType(int type) {
    }
}
