package stubserver;

import com.sun.net.httpserver.HttpServer;

/** The verification API on the stand-in server. */
class VerificationApi {
    static void register(HttpServer http) {
    }
}
