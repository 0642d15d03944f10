/*
 * Stand-in for the missed-call verification service. It places no call: the ring is the phone's
 * part (in tests Robolectric's telephony shadow rings with the number request_missed_call answered).
 * The apps it knows are read from stubs/server/verification_apps.properties; session keys, pending
 * requests, confirmed users and their last updates are kept in memory.
 * Failure codes: 601 unknown access token or app id, 602 no mobile number, 603 wrong session key,
 * 604 no missed call requested for the mobile, 605 unknown user.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The verification API on the stand-in server. */
public class VerificationApi {

    private static final Properties apps = new Properties();
    private static final Map<String, String> keys = new ConcurrentHashMap<>();
    private static final Map<String, String> callers = new ConcurrentHashMap<>();
    private static final Map<String, String> users = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, String>> updates = new ConcurrentHashMap<>();
    private static final Random random = new Random();

    static void register(HttpServer http) throws IOException {
        try (Reader in = new FileReader("stubs/server/verification_apps.properties")) {
            apps.load(in);
        }
        http.createContext("/api/v1/", VerificationApi::handle);
    }

    /** The number that will ring the mobile, while its missed call is pending. */
    public static String caller(String mobile) {
        return callers.get(mobile);
    }

    /** What a confirmed user's last update_location/ call sent. */
    public static Map<String, String> lastUpdate(String userId) {
        return updates.get(userId);
    }

    private static synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : (raw == null ? "" : raw).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath().substring("/api/v1/".length());
        String token = q.getOrDefault("access_token", "");
        String mobile = q.getOrDefault("mobile", "");
        JsonObject reply = new JsonObject();
        String code = null;
        if (!apps.containsKey(token) || !path.equals("authenticate/") && !apps.getProperty(token).equals(q.get("app_id"))) {
            code = "601";
        } else if (path.equals("authenticate/")) {
            if (mobile.isEmpty()) {
                code = "602";
            } else {
                keys.put(mobile, UUID.randomUUID().toString().replace("-", ""));
                reply.addProperty("keymatch", keys.get(mobile));
            }
        } else if (path.equals("request_missed_call/")) {
            if (!keys.containsKey(mobile) || !keys.get(mobile).equals(q.get("keymatch"))) {
                code = "603";
            } else {
                callers.put(mobile, String.format("1800%07d", random.nextInt(10000000)));
                reply.addProperty("mobile", mobile);
                reply.addProperty("number", callers.get(mobile));
            }
        } else if (path.equals("confirm_verification/")) {
            if (callers.remove(mobile) == null) {
                code = "604";
            } else {
                keys.remove(mobile);
                users.putIfAbsent(mobile, String.valueOf(1000 + users.size()));
                reply.addProperty("app_user_id", users.get(mobile));
                reply.addProperty("access_token", token);
                reply.addProperty("app_id", apps.getProperty(token));
            }
        } else if (path.equals("update_location/") && users.containsValue(q.getOrDefault("app_user_id", ""))) {
            updates.put(q.get("app_user_id"), q);
        } else {
            code = "605";
        }
        reply.addProperty("status", code == null ? "success" : "failed");
        if (code != null) {
            JsonArray codes = new JsonArray();
            codes.add(new JsonPrimitive(code));
            reply.add("codes", codes);
        }
        StubServer.reply(exchange, 200, reply.toString());
    }
}
