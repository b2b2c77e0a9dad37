package cn.mellator.zt360.library.common.helper.http;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the query parameters of a URL such as {@code zt360://shop?classification_id=12}.
 * {@link #parser(String)} replaces what an earlier call parsed; {@link #get(String)} gives the
 * decoded value, or null when the key is absent.
 */
public class UrlHelper {
    private final Map<String, String> params = new LinkedHashMap<>();

    public UrlHelper parser(String url) {
        params.clear();
        if (url == null) {
            return this;
        }
        int q = url.indexOf('?');
        if (q < 0) {
            return this;
        }
        String query = url.substring(q + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return this;
    }

    public String get(String key) {
        return params.get(key);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
