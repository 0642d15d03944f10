/*
 * Stand-in for the app's own server and for the missed-call verification server, neither of which
 * can be had here. A small HTTP server on this machine (the JDK's com.sun.net.httpserver) that keeps
 * its state in memory: AppApi answers the app's API, VerificationApi the verification API.
 * Start: StubServer <port> (0 takes any free port; the port is printed).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StubServer {

    private final HttpServer http;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AppApi.register(http);
        VerificationApi.register(http);
        http.start();
        return new StubServer(http);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL that the app's url settings and ApiEndpoints.baseUrl are pointed at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    static String body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static void reply(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server listening on " + server.baseUrl());
    }
}
