package app.resource;

import cache.CacheResource;

import java.util.Objects;

public class ByteArrayResource implements CacheResource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] data) {
        // The array is kept by reference, not copied; getSize reports its length in bytes.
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
