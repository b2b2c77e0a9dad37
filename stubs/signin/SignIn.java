/*
 * Stand-in for the account (sign-in) server that the account service calls (the URLs UserManager.init
 * builds on Constant.Api.API_SERVER_URL + "/panoramic/api/account/..."): a small HTTP server on
 * loopback. It is plain and never signs anyone in by itself: a QR request gets a QR string, the login
 * poll answers "not yet" (code 0 without data), a verification-code request is acknowledged but no
 * code is sent, an e-mail login is refused as a wrong code (CD001014), user info and token refresh
 * answer that the token is unknown (CD004028), a logout and the statistics are accepted.
 * start() serves on a free port and returns the base URL a run or test puts into
 * Constant.Api.API_SERVER_URL before UserManager.init builds the account URLs.
 */
package signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public final class SignIn {
    private static HttpServer server;
    private static final AtomicInteger qrCodes = new AtomicInteger();

    private SignIn() {
    }

    /** Serves (once per process) and returns the base URL, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", SignIn::handle);
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String reply;
        switch (name) {
            case "getQrcode":
            case "qrcode":
                int n = qrCodes.incrementAndGet();
                reply = "{\"code\":\"0\",\"data\":{\"qrcode\":\"signin:qr:" + n + "\",\"code\":\"key" + n
                        + "\",\"expiresIn\":300}}";
                break;
            case "loginPolling":
            case "polling":
            case "verifycode":
            case "loginOut":
            case "loginout":
            case "accountUserStatistics":
                reply = "{\"code\":\"0\"}";
                break;
            case "login":
                reply = "{\"code\":\"CD001014\"}";
                break;
            default:
                reply = "{\"code\":\"CD004028\"}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
