/*
 * Stand-in for the app's content API server (io/SamApiInterface, the setting api_base_url): a small
 * working server on 127.0.0.1 over the data file content-data.json (categories, posts with their
 * comments, firmwares, models with their product codes, countries and users). It answers the calls
 * the app makes by filtering that data, serves a plain solid-colour PNG for each image id the data
 * names, and keeps what the app posts (each device's notification list, push registrations) for
 * tests to read back. Every user is answered as not premium unless test code changes the user's
 * data (getUser); the server itself has no way to grant it.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ContentApiServer extends LoopbackServer {

    /** posts/latest answers this many of the newest posts. */
    static final int LATEST_POSTS = 10;

    private static final Pattern CONTENT_IMAGES = Pattern.compile("\\[(?:image|gallery)=([0-9,]+)", Pattern.CASE_INSENSITIVE);

    private final Gson gson = new Gson();
    private final JsonObject data = loadData();
    private final Set<Integer> imageIds = new TreeSet<>();
    private final Map<String, JsonObject> notificationLists = new LinkedHashMap<>();
    private final Map<String, JsonObject> registrations = new LinkedHashMap<>();

    public ContentApiServer() {
        for (JsonObject post : list("posts")) {
            imageIds.add(post.get("headerImageId").getAsInt());
            Matcher matcher = CONTENT_IMAGES.matcher(post.get("content").getAsString());
            while (matcher.find()) {
                for (String id : matcher.group(1).split(",")) {
                    imageIds.add(Integer.parseInt(id));
                }
            }
        }
        for (JsonObject user : list("users")) {
            if (user.has("avatarImageId")) {
                imageIds.add(user.get("avatarImageId").getAsInt());
            }
        }
    }

    /** The data file, a resource next to this class. */
    static JsonObject loadData() {
        try (InputStream in = ContentApiServer.class.getResourceAsStream("/server/content-data.json")) {
            if (in == null) {
                throw new IllegalStateException("/server/content-data.json is not on the class path");
            }
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's entry in the data (its "premium" may be set here by test code), or null. */
    public synchronized JsonObject getUser(String userName) {
        return find("users", user -> user.get("username").getAsString().equalsIgnoreCase(userName));
    }

    /** The posts of the data file (test code may add one here, and take it out again). */
    public synchronized JsonArray getPosts() {
        return data.getAsJsonArray("posts");
    }

    /** The last notification list each device (its API client id) posted to push/notifications. */
    public synchronized Map<String, JsonObject> getNotificationLists() {
        return new LinkedHashMap<>(notificationLists);
    }

    /** The push registrations (push/register bodies), the last one per device id. */
    public synchronized List<JsonObject> getRegistrations() {
        return new ArrayList<>(registrations.values());
    }

    @Override
    void handle(HttpExchange exchange) throws IOException {
        try {
            List<String> path = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(URLDecoder.decode(segment, "UTF-8"));
                }
            }
            if (path.size() >= 3 && path.get(0).equals("posts") && path.get(1).equals("image")) {
                sendImage(exchange, path);
                return;
            }
            Object answer;
            synchronized (this) {
                answer = route(exchange, exchange.getRequestMethod() + " " + String.join("/", path), path);
            }
            if (answer instanceof Integer) {
                JsonObject error = new JsonObject();
                error.addProperty("error", (Integer) answer == 404 ? "Not found" : "Refused");
                send(exchange, (Integer) answer, "application/json", gson.toJson(error).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The answer to a call: a JsonElement, or an HTTP status (Integer) when there is none. */
    private Object route(HttpExchange exchange, String call, List<String> path) throws IOException {
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        // Search calls read their text only from the URL's query parameter "query", even for POST,
        // and never read the request body, so a search text sent only in a form body is ignored
        // and every post or firmware matches.
        String q = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
        if (call.equals("GET posts/latest")) {
            return posts(post -> true, LATEST_POSTS);
        } else if (call.equals("POST posts/search")) {
            return posts(post -> contains(post, q, "title", "excerpt", "content", "tags"), Integer.MAX_VALUE);
        } else if (call.equals("POST posts/search/name")) {
            // A news link's last segment (SplashActivity's deep link), else the title itself.
            JsonObject post = find("posts", p -> p.get("url").getAsString().toLowerCase(Locale.ROOT).endsWith("/" + q)
                    || p.get("title").getAsString().equalsIgnoreCase(q));
            return post == null ? (Object) 404 : postAnswer(post);
        } else if (call.matches("GET posts/category/-?[0-9]+")) {
            int category = Integer.parseInt(path.get(2));
            if (find("categories", c -> c.get("id").getAsInt() == category) == null) {
                return 404;
            }
            return posts(post -> post.get("category").getAsInt() == category, Integer.MAX_VALUE);
        } else if (call.matches("GET posts/comments/[0-9]+")) {
            JsonObject post = find("posts", p -> p.get("id").getAsString().equals(path.get(2)));
            return post == null ? (Object) 404 : commentTree(post.getAsJsonArray("comments"), 0);
        } else if (call.matches("GET posts/[0-9]+")) {
            JsonObject post = find("posts", p -> p.get("id").getAsString().equals(path.get(1)));
            return post == null ? (Object) 404 : postAnswer(post);
        } else if (call.equals("GET firmware/latest")) {
            return firmwares(firmware -> true);
        } else if (call.equals("POST firmware/search")) {
            return firmwares(firmware -> contains(firmware, q, "model", "name", "pcode", "country", "pda"));
        } else if (call.matches("GET firmware/info/[0-9]+(/.*)?")) {
            JsonObject firmware = find("firmwares", f -> f.get("id").getAsString().equals(path.get(2)));
            return firmware == null ? (Object) 404 : firmware;
        } else if (call.equals("POST firmware/checker")) {
            return check(parseForm(readBody(exchange)));
        } else if (call.matches("GET utils/models/[^/]+")) {
            String search = path.get(2).toLowerCase(Locale.ROOT);
            JsonArray models = new JsonArray();
            for (JsonObject model : sorted("models", "model")) {
                if (contains(model, search, "model", "name")) {
                    models.add(deviceModel(model));
                }
            }
            return models;
        } else if (call.matches("GET utils/countries/[^/]+/[^/]+")) {
            return countries(path.get(2), path.get(3).toLowerCase(Locale.ROOT));
        } else if (call.matches("GET user/[^/]+")) {
            return userAnswer(getUser(path.get(1)), exchange);
        } else if (call.equals("GET push/notifications") || call.equals("POST push/notifications")) {
            String device = device(exchange);
            if (device == null) {
                return 401;
            }
            if (call.startsWith("GET")) {
                JsonObject saved = notificationLists.get(device);
                return saved != null ? saved : new JsonParser().parse("{\"notifications\":[],\"pushSettings\":{}}");
            }
            JsonObject list = new JsonParser().parse(readBody(exchange)).getAsJsonObject();
            if (!list.has("notifications") || !list.get("notifications").isJsonArray()) {
                return 400;
            }
            notificationLists.put(device, list);
            return new JsonObject();
        } else if (call.equals("POST push/register")) {
            JsonObject user = new JsonParser().parse(readBody(exchange)).getAsJsonObject();
            JsonElement deviceInfo = user.get("deviceInfo");
            if (deviceInfo == null || !deviceInfo.isJsonObject() || !deviceInfo.getAsJsonObject().has("deviceId")) {
                return 400;
            }
            registrations.put(deviceInfo.getAsJsonObject().get("deviceId").getAsString(), user);
            return new JsonObject();
        }
        return 404;
    }

    /** Posts that pass the filter, newest first, at most limit, each as the app's NewsListItem. */
    private JsonArray posts(Predicate<JsonObject> filter, int limit) {
        JsonArray answer = new JsonArray();
        for (JsonObject post : sorted("posts", "timestamp")) {
            // The limit applies only after a post passes the filter, so latest gives the first ten
            // of the date-sorted list and a search has no limit.
            if (answer.size() < limit && filter.test(post)) {
                answer.add(postAnswer(post));
            }
        }
        return answer;
    }

    /** A post without its comments, with their count in numComments.approved. */
    private JsonObject postAnswer(JsonObject post) {
        JsonObject answer = post.deepCopy();
        answer.remove("comments");
        JsonObject count = new JsonObject();
        count.addProperty("approved", post.getAsJsonArray("comments").size());
        answer.add("numComments", count);
        return answer;
    }

    /** The comments whose parentId is parent, each with its replies in children. */
    private JsonArray commentTree(JsonArray comments, int parent) {
        JsonArray tree = new JsonArray();
        for (JsonElement element : comments) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("parentId").getAsInt() == parent) {
                JsonObject node = comment.deepCopy();
                node.add("children", commentTree(comments, comment.get("id").getAsInt()));
                tree.add(node);
            }
        }
        return tree;
    }

    private JsonArray firmwares(Predicate<JsonObject> filter) {
        JsonArray answer = new JsonArray();
        for (JsonObject firmware : sorted("firmwares", "date")) {
            if (filter.test(firmware)) {
                answer.add(firmware);
            }
        }
        return answer;
    }

    /** The newest firmware for the form's model and product code, or the error the checker shows. */
    private JsonObject check(Map<String, String> form) {
        String model = form.getOrDefault("model", "").trim();
        String pcode = form.getOrDefault("pcode", "").trim();
        JsonObject result = new JsonObject();
        if (model.isEmpty() || pcode.isEmpty()) {
            result.addProperty("error", "Model and product code are needed");
            return result;
        }
        for (JsonObject firmware : sorted("firmwares", "date")) {
            if (firmware.get("model").getAsString().equalsIgnoreCase(model) && firmware.get("pcode").getAsString().equalsIgnoreCase(pcode)) {
                result.add("info", firmware);
                return result;
            }
        }
        result.addProperty("error", "No firmware found for " + model + " (" + pcode + ")");
        return result;
    }

    /** The product codes of the model whose code or country contains search. */
    private JsonArray countries(String modelCode, String search) {
        JsonArray answer = new JsonArray();
        JsonObject model = find("models", m -> m.get("model").getAsString().equalsIgnoreCase(modelCode));
        if (model != null) {
            for (JsonObject country : sorted("countries", "country")) {
                String pcode = country.get("short_product_code").getAsString();
                if (model.getAsJsonArray("pcodes").contains(country.get("short_product_code"))
                        && (pcode.toLowerCase(Locale.ROOT).contains(search) || contains(country, search, "country"))) {
                    answer.add(country);
                }
            }
        }
        return answer;
    }

    private static JsonObject deviceModel(JsonObject model) {
        JsonObject answer = new JsonObject();
        answer.add("model", model.get("model"));
        answer.add("name", model.get("name"));
        return answer;
    }

    /** The app's SamUser: a signed-in USER, not premium unless its data says so; no password. */
    private Object userAnswer(JsonObject user, HttpExchange exchange) {
        if (user == null) {
            return 404;
        }
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        answer.remove("avatarImageId");
        // Every known user is answered with the fixed authType USER, whatever the request or the
        // user's data holds.
        answer.addProperty("authType", "USER");
        if (!answer.has("premium")) {
            answer.addProperty("premium", false);
        }
        if (user.has("avatarImageId")) {
            answer.addProperty("avatarUrl", "http://" + exchange.getRequestHeaders().getFirst("Host")
                    + "/posts/image/" + user.get("avatarImageId").getAsString());
        }
        return answer;
    }

    /** The API client id of the session in the AuthToken header: one per app install. */
    private static String device(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("AuthToken");
        try {
            JsonElement clientId = token == null ? null : new JsonParser().parse(token).getAsJsonObject().get("apiclientid");
            return clientId == null || clientId.isJsonNull() ? null : clientId.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** posts/image/<id>[/<width>[/<height>]]: a PNG in one colour that the id picks. */
    private void sendImage(HttpExchange exchange, List<String> path) throws IOException {
        int id;
        try {
            id = Integer.parseInt(path.get(2));
        } catch (NumberFormatException e) {
            id = -1;
        }
        if (!imageIds.contains(id)) {
            send(exchange, 404, "text/plain", "No such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Sizes over 2048 are cut to 2048 and a size of 0 or less becomes 1; a width or height
        // that is not a number throws here and handle answers 500.
        int width = path.size() > 3 ? Math.min(Integer.parseInt(path.get(3)), 2048) : 320;
        int height = path.size() > 4 ? Math.min(Integer.parseInt(path.get(4)), 2048) : width * 9 / 16;
        BufferedImage image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                Color.HSBtoRGB((id * 47 % 360) / 360f, 0.55f, 0.8f));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray(name)) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    private JsonObject find(String name, Predicate<JsonObject> filter) {
        for (JsonObject item : list(name)) {
            if (filter.test(item)) {
                return item;
            }
        }
        return null;
    }

    /** Numbers newest (largest) first, then by id; text in alphabetical order. */
    private List<JsonObject> sorted(String name, String key) {
        List<JsonObject> items = list(name);
        // Whether the sort is by number or by text is decided by the first item's key only; for
        // example, "timestamp" values 5, 9 and 9 with ids 1, 2 and 3 come out as ids 3, 2, 1,
        // since reversed flips the id order too.
        if (items.isEmpty() || !items.get(0).get(key).getAsJsonPrimitive().isNumber()) {
            items.sort(Comparator.comparing(item -> item.get(key).getAsString()));
        } else {
            items.sort(Comparator.comparingLong((JsonObject item) -> item.get(key).getAsLong())
                    .thenComparingLong(item -> item.get("id").getAsLong()).reversed());
        }
        return items;
    }

    private static boolean contains(JsonObject item, String lowerCaseText, String... fields) {
        for (String field : fields) {
            JsonElement value = item.get(field);
            if (value != null && value.getAsString().toLowerCase(Locale.ROOT).contains(lowerCaseText)) {
                return true;
            }
        }
        return false;
    }

    static Map<String, String> parseForm(String raw) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                form.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            return body.toString("UTF-8");
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
