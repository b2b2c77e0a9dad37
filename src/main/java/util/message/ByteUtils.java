/*
 * Reads a big-endian unsigned number from the start of a byte array into an int; any length other
 * than 1, 2, 4, 6 or 8 returns -1.
 */
package util.message;

public class ByteUtils {
    public static final int NONE = 0;

    static {
        "0123456789ABCDEF".toCharArray();
    }

    /**
     * Each byte is masked with 255 so it counts as 0 to 255 rather than signed. For example, bytes
     * 0x01, 0xFF with length 2 give 256 + 255 = 511. Reading always starts at index 0, so src
     * needs at least length bytes or an ArrayIndexOutOfBoundsException follows.
     */
    public static int readUnsigned(byte[] src, int length) {
        if (length == 1) {
            return src[0] & 255;
        }
        if (length == 2) {
            return ((src[0] & 255) << 8) | (src[1] & 255);
        }
        if (length == 4) {
            return ((src[0] & 255) << 24) | ((src[1] & 255) << 16) | ((src[2] & 255) << 8) | (src[3] & 255);
        }
        // int shifts wrap at 32 bits, so 6- and 8-byte values do not fit into the result
        if (length == 6) {
            return ((src[0] & 255) << 40) | ((src[1] & 255) << 32) | ((src[2] & 255) << 24) | ((src[3] & 255) << 16) | ((src[4] & 255) << 8) | (src[5] & 255);
        }
        if (length == 8) {
            return ((src[0] & 255) << 56) | ((src[1] & 255) << 48) | ((src[2] & 255) << 40) | ((src[3] & 255) << 32) | ((src[4] & 255) << 24) | ((src[5] & 255) << 16) | ((src[6] & 255) << 8) | (src[7] & 255);
        }
        return -1;
    }
}
