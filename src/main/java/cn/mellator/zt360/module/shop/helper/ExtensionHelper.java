/*
 * Wrappers over ImageHelper for image loading; the string-URL overload skips empty or literal
 * "null" URLs and percent-decodes the rest before loading.
 */
package cn.mellator.zt360.module.shop.helper;

import android.widget.ImageView;

import cn.mellator.zt360.library.common.helper.ImageHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ExtensionHelper {
    public static void load(ImageView imageView, int resId) {
        ImageHelper.load(imageView, resId);
    }

    public static void loadRound(ImageView imageView, String url) {
        ImageHelper.loadRound(imageView, url);
    }

    public static void load(ImageView imageView, String url) {
        // A null, empty, "null" or "Null" URL clears the view's bitmap instead of loading.
        if (url == null || url.toString().length() == 0 || "null".equals(url) || "Null".equals(url)) {
            imageView.setImageBitmap(null);
        } else {
            try {
                // Decoding turns "a%20b.png" into "a b.png"; a malformed escape throws
                // IllegalArgumentException, which is printed and leaves the view unchanged.
                url = URLDecoder.decode(url, "utf-8");
                ImageHelper.load(imageView, url);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
