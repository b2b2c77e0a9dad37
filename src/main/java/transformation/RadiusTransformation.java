/*
 * Rounds a bitmap's corners for Glide with a fixed pixel radius. The same radius drives the
 * drawing in transform, the memory-cache identity in equals and hashCode, and the disk-cache key
 * in updateDiskCacheKey, so instances with equal radii share cached results.
 */
package transformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the bitmap's corners with the given radius in pixels.
 */
public class RadiusTransformation extends BitmapTransformation {

    private static final String ID = "transformation.RadiusTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int radius;

    /**
     * @param radius corner radius in pixels; must be greater than 0
     */
    public RadiusTransformation(int radius) {
        // Zero or negative radii are rejected here, so every instance holds a radius of at least
        // 1.
        if (radius <= 0) {
            throw new IllegalArgumentException("radius must be greater than 0");
        }
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                               int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RadiusTransformation && ((RadiusTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Radius 8 gives ID.hashCode() * 31 + 8, so equal radii always hash alike, as equals
        // requires.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The id bytes come first, then the radius as four big-endian bytes; radius 8, for
        // example, adds 0, 0, 0, 8.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
