/*
 * Glide resource wrapping a byte array. The reported size is the array length, and recycle frees
 * nothing, so the array lives as long as this object.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        this.data = (byte[]) Objects.requireNonNull(data, "Argument must not be null");
    }

    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    public byte[] get() {
        return this.data;
    }

    public int getSize() {
        return this.data.length;
    }

    public void recycle() {
    }
}
