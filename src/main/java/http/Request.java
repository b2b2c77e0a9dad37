package http;

import org.json.JSONObject;

/**
 * One HTTP request for {@link HttpClient}. A POST sends {@link #body} as JSON.
 */
public class Request {

    /** "GET" or "POST". */
    public String method = "GET";
    public String url;
    public HttpHeaders headers;
    public JSONObject body;
    public boolean encrypt;
    /** Gets the response body or the failure; may be null. */
    public RequestListener callback;

    public static class Builder extends RequestBuilder {
    }
}
