/*
 * Immutable width-and-height pair with value equality, so two instances describing the same size
 * compare equal even when built separately; DvrConfig relies on this when matching the screen
 * against the createWith presets. Each factory returns a fresh object with the size its name
 * states, and hashCode and toString follow the same two fields.
 */
package cn.mellator.zt360.dvr;

import java.io.Serializable;
import java.util.Objects;

public class ScreenPixel implements Serializable {
    private final int height;
    private final int width;

    /**
     * No range check: zero, negative or -1 sizes are stored as given, so a failed screen lookup
     * simply matches no preset.
     */
    public ScreenPixel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static ScreenPixel createWith1024x600() {
        return new ScreenPixel(1024, 600);
    }

    public static ScreenPixel createWith1080x1650() {
        return new ScreenPixel(1080, 1650);
    }

    public static ScreenPixel createWith1080x1920() {
        return new ScreenPixel(1080, 1920);
    }

    public static ScreenPixel createWith1280x480() {
        return new ScreenPixel(1280, 480);
    }

    public static ScreenPixel createWith1280x720() {
        return new ScreenPixel(1280, 720);
    }

    public static ScreenPixel createWith1280x800() {
        return new ScreenPixel(1280, 800);
    }

    public static ScreenPixel createWith1600x720() {
        return new ScreenPixel(1600, 720);
    }

    public static ScreenPixel createWith1920x1080() {
        return new ScreenPixel(1920, 1080);
    }

    public static ScreenPixel createWith1920x1200() {
        return new ScreenPixel(1920, 1200);
    }

    public static ScreenPixel createWith1920x720() {
        return new ScreenPixel(1920, 720);
    }

    public static ScreenPixel createWith1920x860() {
        return new ScreenPixel(1920, 860);
    }

    public static ScreenPixel createWith2000x1200() {
        return new ScreenPixel(2000, 1200);
    }

    public static ScreenPixel createWith768x1024() {
        return new ScreenPixel(768, 1024);
    }

    public static ScreenPixel createWith768x720() {
        return new ScreenPixel(768, 720);
    }

    public static ScreenPixel createWith768x880() {
        return new ScreenPixel(768, 880);
    }

    public static ScreenPixel createWith800x1100() {
        return new ScreenPixel(800, 1100);
    }

    public static ScreenPixel createWith800x1280() {
        return new ScreenPixel(800, 1280);
    }

    public static ScreenPixel createWith960x1280() {
        return new ScreenPixel(960, 1280);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // ScreenPixel even with the same size.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ScreenPixel that = (ScreenPixel) obj;
        if (this.width == that.width && this.height == that.height) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal sizes in the same hash
        // bucket.
        return Objects.hash(Integer.valueOf(this.width), Integer.valueOf(this.height));
    }

    @Override // java.lang.Object
    public String toString() {
        // Produces, for example, {width=1280, height=720}, which DvrConfig embeds in its
        // unsupported-size warning.
        return new StringBuilder("{").append("width=").append(this.width).append(", height=").append(this.height).append('}').toString();
    }
}
