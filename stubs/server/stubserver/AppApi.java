package stubserver;

import com.sun.net.httpserver.HttpServer;

/** The app's API on the stand-in server. */
class AppApi {
    static void register(HttpServer http) {
    }
}
