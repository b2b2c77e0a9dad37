package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Parsing and list helpers used by the upgrade check and the angle views. */
public final class CacheConfig {

    private CacheConfig() {
    }

    /** The decimal value of s (surrounding blanks ignored), or def when s is null or not a number. */
    public static int parseInt(String s, int def) {
        if (s == null) {
            return def;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A new modifiable list holding the items in order. */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }
}
