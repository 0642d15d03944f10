/*
 * Stand-in for the app's own server (the app's API): sign-in, sign-up, password reset, rewards,
 * referrals, redeem requests and the rewards' pictures. Customers, referrals and redeem requests are
 * kept in memory; the merchants, their products and their rewards are read from
 * stubs/server/rewards.json, the rewards' pictures from stubs/server/images/{businessName}/.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/** The app's API on the stand-in server. */
class AppApi {

    static final String NOT_REGISTERED = "Recommendation is created  but the recipient is not registered with REFER.Would you like to send an Invitation?";
    static final String ALREADY_RECOMMENDED = "You have already recommended this customer for this product from this merchant ";
    static final String ALREADY_CONNECTED = "The customer is already connected to this Merchant ";

    private final JsonArray merchants;
    private final JsonArray rewards;
    private final List<JsonObject> customers = new ArrayList<>();
    private final List<JsonObject> referrals = new ArrayList<>();
    private final Set<String> redeemRequests = new HashSet<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private AppApi(JsonObject data) {
        merchants = data.getAsJsonArray("merchants");
        rewards = data.getAsJsonArray("rewards");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    static void register(HttpServer http) throws IOException {
        try (Reader in = new FileReader("stubs/server/rewards.json")) {
            AppApi api = new AppApi(new JsonParser().parse(in).getAsJsonObject());
            http.createContext("/rewardsapp/r1/", api::handle);
            http.createContext("/refer247/r1/", api::handle);
        }
        http.createContext("/images/rewardImage/", AppApi::rewardImage);
    }

    /** GET /images/rewardImage/{businessName}/{fileName}: the picture from stubs/server/images/. */
    private static void rewardImage(HttpExchange exchange) throws IOException {
        Path file = Paths.get("stubs/server/images", exchange.getRequestURI().getPath().substring("/images/rewardImage/".length()));
        if (!Files.isRegularFile(file)) {
            StubServer.reply(exchange, 404, status("404", "Not found").toString());
            return;
        }
        StubServer.send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    /** Paths: /{api}/r1/{name}[/{customerId}][?query]. */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String name = path.length > 3 ? path[3] : "";
        String id = path.length > 4 ? path[4] : "";
        String query = exchange.getRequestURI().getQuery() == null ? "" : exchange.getRequestURI().getQuery();
        boolean post = exchange.getRequestMethod().equals("POST");
        JsonObject body = post ? new JsonParser().parse(StubServer.body(exchange)).getAsJsonObject() : null;
        JsonObject reply;
        try {
            if (name.equals("login") && post) {
                reply = login(body);
            } else if (name.equals("login") && query.startsWith("email=")) {
                reply = forgotPassword(query.substring("email=".length()));
            } else if (name.equals("emailLogin") && post) {
                reply = emailLogin(body);
            } else if (name.equals("customers") && post) {
                reply = createCustomer(body);
            } else if (name.equals("newCustomerReward") && !post) {
                reply = rewards(id, query.equals("rewards=eligible"));
            } else if (name.equals("rewardRequest") && post) {
                reply = redeem(id, body);
            } else if (name.equals("rewardAppReferrals") && post) {
                reply = refer(id, body);
            } else if (name.equals("rewardAppReferrals") && query.equals("recommendation=sent")) {
                reply = referralsSent(id);
            } else {
                StubServer.reply(exchange, 404, status("404", "Not found").toString());
                return;
            }
        } catch (Refusal refusal) {
            StubServer.reply(exchange, 555, status("555", refusal.getMessage()).toString());
            return;
        }
        StubServer.reply(exchange, 200, reply.toString());
    }

    private JsonObject login(JsonObject body) throws Refusal {
        JsonObject customer = customer(text(body, "emailAddress"), "");
        if (customer == null || !text(customer, "password").equals(text(body, "password"))) {
            throw new Refusal("Invalid email address or password");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("loginStatus", "LOGGED IN");
        reply.add("customer", customerInfo(customer));
        return reply;
    }

    private JsonObject forgotPassword(String email) throws Refusal {
        if (customer(email, "") == null) {
            throw new Refusal("No account with that email address");
        }
        return status("200", "Password reset instructions sent");
    }

    private JsonObject emailLogin(JsonObject body) throws Refusal {
        JsonObject customer = customer(text(body, "emailAddress"), "");
        if (customer == null) {
            throw new Refusal("Email address is not registered!");
        }
        JsonObject reply = status("200", "LOGGED IN");
        for (String key : new String[]{"customerID", "fullName", "phoneNumber"}) {
            reply.getAsJsonObject("status").add(key, customer.get(key));
        }
        return reply;
    }

    private JsonObject createCustomer(JsonObject body) throws Refusal {
        String email = text(body, "emailAddress");
        String phone = text(body, "phoneNumber");
        if (isCustomer(email, phone)) {
            throw new Refusal("Customer already exists");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("customerID", String.valueOf(1001 + customers.size()));
        customer.addProperty("fullName", (text(body, "firstName") + " " + text(body, "lastName")).trim());
        customer.addProperty("emailAddress", email);
        customer.addProperty("phoneNumber", phone);
        customer.addProperty("password", text(body, "password"));
        customers.add(customer);
        JsonObject reply = new JsonObject();
        reply.addProperty("creationStatus", "CREATED");
        reply.add("customer", customerInfo(customer));
        return reply;
    }

    /** All rewards, or those of the merchants where the customer has a successful referral. */
    private JsonObject rewards(String customerId, boolean eligible) {
        Set<String> connected = new HashSet<>();
        for (JsonObject referral : referrals) {
            if (text(referral, "referrerId").equals(customerId) && isCustomer(text(referral, "receiverEmail"), text(referral, "receiverPhoneNumber"))) {
                connected.add(text(referral, "merchant"));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement reward : rewards) {
            if (!eligible || connected.contains(text(reward.getAsJsonObject(), "businessName"))) {
                list.add(reward);
            }
        }
        JsonObject reply = status("200", eligible ? "Eligible rewards" : "Available rewards");
        reply.add(eligible ? "eligibleRewards" : "availableRewards", list);
        return reply;
    }

    /** Checks the product, then the end date, then an earlier request. */
    private JsonObject redeem(String customerId, JsonObject body) throws Refusal {
        String merchant = text(body, "merchantName");
        JsonObject reward = reward(text(body, "rewardId"));
        if (reward == null || !text(reward, "businessName").equals(merchant) || !sells(merchant, text(body, "productName"))) {
            throw new Refusal("Product not found");
        }
        try {
            if (dateFormat.parse(text(reward, "endDate")).before(new Date())) {
                throw new Refusal("Reward Expired");
            }
        } catch (ParseException e) {
            throw new Refusal("Reward Expired");
        }
        if (!redeemRequests.add(customerId + "/" + text(reward, "rewardId"))) {
            throw new Refusal("You have already requested this reward");
        }
        return status("200", "Reward request sent");
    }

    private JsonObject refer(String customerId, JsonObject body) throws Refusal {
        String email = text(body, "receiverEmail");
        String phone = text(body, "receiverPhoneNumber");
        String merchant = text(body, "merchant");
        for (JsonObject referral : referrals) {
            if (sameRecipient(referral, email, phone) && text(referral, "referrerId").equals(customerId)
                    && text(referral, "product").equals(text(body, "product")) && text(referral, "merchant").equals(merchant)) {
                throw new Refusal(ALREADY_RECOMMENDED);
            }
        }
        JsonObject recipient = customer(email, phone);
        for (JsonObject referral : referrals) {
            if (recipient != null && text(referral, "merchant").equals(merchant)
                    && recipient == customer(text(referral, "receiverEmail"), text(referral, "receiverPhoneNumber"))) {
                throw new Refusal(ALREADY_CONNECTED);
            }
        }
        JsonObject referral = new JsonObject();
        referral.addProperty("referralRequestId", String.valueOf(5001 + referrals.size()));
        for (String key : new String[]{"receiverName", "receiverEmail", "receiverPhoneNumber", "product", "merchant", "rewardId"}) {
            referral.addProperty(key, text(body, key));
        }
        JsonObject reward = reward(text(body, "rewardId"));
        referral.addProperty("rewardName", reward == null ? "" : text(reward, "rewardName"));
        referral.addProperty("referredOn", dateFormat.format(new Date()));
        referral.addProperty("referrerId", customerId);
        referrals.add(referral);
        if (recipient != null) {
            return status("200", "Recommendation is created successfully");
        }
        JsonObject reply = status("200", NOT_REGISTERED);
        reply.getAsJsonObject("status").add("referralRequestId", referral.get("referralRequestId"));
        return reply;
    }

    /** The customer's referrals; each is "Successful" once its recipient is a customer. */
    private JsonObject referralsSent(String customerId) {
        JsonArray list = new JsonArray();
        for (JsonObject referral : referrals) {
            if (text(referral, "referrerId").equals(customerId)) {
                JsonObject copy = new JsonParser().parse(referral.toString()).getAsJsonObject();
                copy.remove("referrerId");
                copy.addProperty("referralStatus", isCustomer(text(referral, "receiverEmail"), text(referral, "receiverPhoneNumber")) ? "Successful" : "Pending");
                list.add(copy);
            }
        }
        JsonObject reply = status("200", list.size() == 0 ? "You have not made any recommendations yet!" : "Recommendations sent by you!");
        JsonObject all = new JsonObject();
        all.add("referrals", list);
        reply.add("allSentRecommendations", all);
        return reply;
    }

    private boolean sells(String merchant, String product) {
        for (JsonElement each : merchants) {
            if (text(each.getAsJsonObject(), "businessName").equals(merchant)) {
                for (JsonElement sold : each.getAsJsonObject().getAsJsonArray("products")) {
                    if (sold.getAsString().equals(product)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isCustomer(String email, String phone) {
        return customer(email, phone) != null;
    }

    /** The customer with this email address or phone number, or null. */
    private JsonObject customer(String email, String phone) {
        for (JsonObject customer : customers) {
            if (samePerson(text(customer, "emailAddress"), text(customer, "phoneNumber"), email, phone)) {
                return customer;
            }
        }
        return null;
    }

    /** The same person: same phone number or same email address (neither empty). */
    private static boolean samePerson(String personEmail, String personPhone, String email, String phone) {
        return (!email.isEmpty() && email.equalsIgnoreCase(personEmail)) || (!phone.isEmpty() && phone.equals(personPhone));
    }

    private static boolean sameRecipient(JsonObject referral, String email, String phone) {
        return samePerson(text(referral, "receiverEmail"), text(referral, "receiverPhoneNumber"), email, phone);
    }

    private JsonObject reward(String rewardId) {
        for (JsonElement reward : rewards) {
            if (text(reward.getAsJsonObject(), "rewardId").equals(rewardId)) {
                return reward.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject customerInfo(JsonObject customer) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"customerID", "fullName", "emailAddress", "phoneNumber"}) {
            info.add(key, customer.get(key));
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("customerInfo", info);
        return wrapper;
    }

    private static JsonObject status(String code, String title) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", code);
        status.addProperty("title", title);
        JsonObject reply = new JsonObject();
        reply.add("status", status);
        return reply;
    }

    /** A field as text, "" when absent or null. */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A request the rules refuse: answered 555 with this title. */
    private static class Refusal extends Exception {
        Refusal(String title) {
            super(title);
        }
    }
}
