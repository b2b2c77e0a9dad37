/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * GSYConfig sets the show type to -4 and the render type to 0, and CenteredViewHelper reads the
 * show type to size the render view.
 */
package com.shuyu.gsyvideoplayer.utils;

/** Process-wide choice of how the picture is fitted and what it is drawn on. */
public final class GSYVideoType {
    /** Keep the video's aspect ratio inside the view. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** Stretch the video over the whole view. */
    public static final int SCREEN_MATCH_FULL = -4;
    /** Draw on a TextureView (the only render this stand-in has). */
    public static final int TEXTURE = 0;

    private static int showType = SCREEN_TYPE_DEFAULT;
    private static int renderType = TEXTURE;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }

    public static int getRenderType() {
        return renderType;
    }

    public static void setRenderType(int type) {
        renderType = type;
    }
}
