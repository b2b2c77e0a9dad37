package text;

/** Small string helpers for building log lines and URLs. */
public final class StringUtil {

    private StringUtil() {
    }

    /** Joins the parts in order; a null part is written as "null", as string concatenation does. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** The string itself, or def when it is null. */
    public static String orDefault(String s, String def) {
        return s != null ? s : def;
    }

    /**
     * Joins two URL parts with exactly one "/" between them, whatever slashes they already end or
     * start with. An empty or null part gives the other one unchanged.
     */
    public static String joinPath(String base, String path) {
        if (base == null || base.isEmpty()) {
            return path == null ? "" : path;
        }
        if (path == null || path.isEmpty()) {
            return base;
        }
        int end = base.length();
        while (end > 0 && base.charAt(end - 1) == '/') {
            end--;
        }
        int start = 0;
        while (start < path.length() && path.charAt(start) == '/') {
            start++;
        }
        return base.substring(0, end) + "/" + path.substring(start);
    }
}
