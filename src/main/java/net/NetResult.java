package net;

/**
 * A successful server reply handed to a caller's result callback; body is the parsed response
 * body (null when the server sent none).
 */
public final class NetResult {
    public final Object body;

    public NetResult(Object body) {
        this.body = body;
    }
}
