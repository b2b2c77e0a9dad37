package http;

/**
 * Fills in a {@link Request}: the caller sets method, headers, body and callback on
 * {@link #request} directly and the URL and encryption flag here.
 */
public class RequestBuilder {

    public final Request request = new Request();

    public RequestBuilder url(String url) {
        request.url = url;
        return this;
    }

    /**
     * Marks the body as one the account server expects encrypted. The body still goes out as
     * plain JSON: the server this build talks to reads it as sent.
     */
    public RequestBuilder setEncrypt(boolean encrypt) {
        request.encrypt = encrypt;
        return this;
    }

    public Request build() {
        return request;
    }
}
