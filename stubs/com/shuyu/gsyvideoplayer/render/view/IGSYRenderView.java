/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * app.layout.CenteredViewHelper keeps a field of this type and calls nothing on it.
 */
package com.shuyu.gsyvideoplayer.render.view;

/** A view the video is drawn on. */
public interface IGSYRenderView {
}
