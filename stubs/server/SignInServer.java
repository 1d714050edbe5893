/*
 * Stand-in for the forum's sign-in API (io/SamAuthService: api.php at the root of the setting
 * auth_base_url), a sign-in service that is not rebuilt: on 127.0.0.1 it registers API clients
 * (api_init, which also opens a guest session), hands out security tokens (api_getsecuritytoken),
 * signs in the users of content-data.json by name and password (login_login) and ends sessions
 * (login_logout). Signed calls carry api_c, api_s and api_sig, checked the way
 * models/AuthenticationInfo signs them.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SignInServer extends LoopbackServer {

    /** AuthenticationInfo.API_KEY, the last part of what a signature hashes. */
    private static final String API_KEY = "YOUR_API_KEY";

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwords = new HashMap<>();
    /** Client id to {access token, secret, last security token}. */
    private final Map<String, String[]> clients = new HashMap<>();
    /** Session hash to the signed-in user name, "" for a guest. */
    private final Map<String, String> sessions = new HashMap<>();

    public SignInServer() {
        for (JsonElement user : ContentApiServer.loadData().getAsJsonArray("users")) {
            JsonObject entry = user.getAsJsonObject();
            passwords.put(entry.get("username").getAsString().toLowerCase(), entry.get("password").getAsString());
        }
    }

    /** Whether a session of the user is open. */
    public synchronized boolean isSignedIn(String userName) {
        return sessions.containsValue(userName.toLowerCase());
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        try {
            JsonObject answer = null;
            if (exchange.getRequestURI().getPath().equals("/api.php") && exchange.getRequestMethod().equals("POST")) {
                Map<String, String> query = ContentApiServer.parseForm(exchange.getRequestURI().getRawQuery());
                Map<String, String> form = ContentApiServer.parseForm(ContentApiServer.readBody(exchange));
                synchronized (this) {
                    answer = call(query.getOrDefault("api_m", ""), query, form);
                }
            }
            send(exchange, answer == null ? 404 : 200, answer == null ? error("Unknown call") : answer);
        } catch (SecurityException e) {
            send(exchange, 401, error(e.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e)));
        }
    }

    /** The answer to a call, or null for an unknown one; SecurityException when it is refused. */
    private JsonObject call(String method, Map<String, String> query, Map<String, String> form) {
        String client = query.get("api_c");
        boolean signed = client != null && clients.containsKey(client)
                && clients.get(client)[0].equals(query.get("api_s"))
                && sign(method, client).equals(query.get("api_sig"));
        if (method.equals("api_init") && client == null) {
            if (form.getOrDefault("clientname", "").isEmpty() || form.getOrDefault("uniqueid", "").isEmpty()) {
                throw new SecurityException("clientname and uniqueid are needed");
            }
            client = String.valueOf(clients.size() + 1);
            clients.put(client, new String[] {token(), token(), null});
            signed = true;
        }
        if (!signed) {
            throw new SecurityException("Invalid API signature");
        }
        String[] credentials = clients.get(client);
        JsonObject answer = new JsonObject();
        switch (method) {
            case "api_init":
                answer.addProperty("apiclientid", client);
                answer.addProperty("apiaccesstoken", credentials[0]);
                answer.addProperty("secret", credentials[1]);
                answer.addProperty("dbsessionhash", openSession(""));
                return answer;
            case "api_getsecuritytoken":
                credentials[2] = token();
                answer.addProperty("securitytoken", credentials[2]);
                return answer;
            case "login_login":
                String user = form.getOrDefault("vb_login_username", "").toLowerCase();
                if (credentials[2] == null || !credentials[2].equals(form.get("securitytoken"))) {
                    return error("Invalid security token");
                }
                if (!passwords.containsKey(user) || !passwords.get(user).equals(form.get("vb_login_password"))) {
                    return error("Wrong user name or password");
                }
                JsonObject session = new JsonObject();
                session.addProperty("dbsessionhash", openSession(user));
                answer.add("session", session);
                return answer;
            case "login_logout":
                sessions.remove(form.getOrDefault("dbsessionhash", ""));
                JsonObject guest = new JsonObject();
                guest.addProperty("dbsessionhash", openSession(""));
                answer.add("session", guest);
                return answer;
            default:
                return null;
        }
    }

    private String openSession(String user) {
        String hash = token();
        sessions.put(hash, user);
        return hash;
    }

    /** What AuthenticationInfo.getSign("api_m=" + method) gives for the client. */
    private String sign(String method, String client) {
        String[] credentials = clients.get(client);
        String text = "api_m=" + method + credentials[0] + client + credentials[1] + API_KEY;
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String token() {
        return new BigInteger(128, random).toString(16);
    }

    /** A refusal in the shape the app reads: response.errormessage[0]. */
    private static JsonObject error(String message) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject response = new JsonObject();
        response.add("errormessage", messages);
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        return answer;
    }

    private void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        ContentApiServer.send(exchange, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }
}
