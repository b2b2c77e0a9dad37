/*
 * Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java), written from this project's calls:
 * the TextureView render that GSYConfig selects (render type 0) for NormalGSYVideoPlayer.
 */
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

/** A TextureView that sizes itself to the video by GSYVideoType's show type. */
public class GSYTextureView extends TextureView implements IGSYRenderView {
    private int videoWidth;
    private int videoHeight;

    public GSYTextureView(Context context) {
        super(context);
    }

    public void setVideoSize(int width, int height) {
        if (width != videoWidth || height != videoHeight) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    @Override
    public View getRenderView() {
        return this;
    }

    /** Fills the space for SCREEN_MATCH_FULL or an unknown video size, else fits the aspect ratio. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (GSYVideoType.getShowType() != GSYVideoType.SCREEN_MATCH_FULL
                && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
