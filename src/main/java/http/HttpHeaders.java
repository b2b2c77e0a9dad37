package http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求头，按加入顺序；同名再次 put 会替换旧值，null 值不加入
 */
public class HttpHeaders {

    public final Map<String, String> values = new LinkedHashMap<>();

    /** An empty set (the account service's name for the constructor). */
    public static HttpHeaders create() {
        return new HttpHeaders();
    }

    /** Same as {@link #put}. */
    public HttpHeaders add(String name, String value) {
        return put(name, value);
    }

    public HttpHeaders put(String name, String value) {
        if (name != null && value != null) {
            values.put(name, value);
        }
        return this;
    }

    /** put() of every entry, in the map's order (keys and values as their String form). */
    public HttpHeaders addAll(Map<?, ?> headers) {
        for (Map.Entry<?, ?> entry : headers.entrySet()) {
            put(entry.getKey() == null ? null : String.valueOf(entry.getKey()),
                    entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return this;
    }
}
