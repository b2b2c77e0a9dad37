/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * app.layout.CenteredViewHelper keeps a field of this type.
 */
package com.shuyu.gsyvideoplayer.render.view;

import android.view.View;

/** A view the video is drawn on. */
public interface IGSYRenderView {
    View getRenderView();
}
