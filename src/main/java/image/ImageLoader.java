/*
 * Declares one operation: show the image found at a URL in the given view.
 */
package image;

import android.widget.ImageView;

/**
 * 把网络图片加载进 ImageView
 */
public interface ImageLoader {

    void loadImage(ImageView imageView, String url);
}
