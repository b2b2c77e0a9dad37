package net;

/**
 * A failed request handed to a caller's error callback: an HTTP error status or a transport
 * failure, described by message.
 */
public final class NetError {
    public final String message;

    public NetError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "NetError(" + message + ")";
    }
}
