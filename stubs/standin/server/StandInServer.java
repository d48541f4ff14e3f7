// Stand-in for the app's backend, which cannot be had: a small HTTP server on loopback that serves every path of
// app/api/ApiService (home, latest, post, config, search, auth, categories, list, player-config, category) and the
// pages the posts' scrap configs and the player config point at, each answer computed from the request over data.json.
// Like a billing service it answers unpaid: canWatch is false unless a test calls setPaid(true).
// Run alone: java -cp <classes and Gson> standin.server.StandInServer [port]   (default port 8089)
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final int DEFAULT_PORT = 8089;

    /** The data of the running server; a test may change it (e.g. isDemo, resetAuth) after start. */
    public static JsonObject data;
    private static volatile boolean paid;
    private static final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private static final Gson gson = new Gson();
    private static HttpServer server;
    private static ExecutorService executor;
    private static String base;

    private StandInServer() {
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Stand-in server on " + base);
    }

    /** Whether signed-in users have paid; false (unpaid) unless a test sets it. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static synchronized void start(int port) throws IOException {
        base = "http://127.0.0.1:" + port + "/";
        data = gson.fromJson(new String(read("data.json"), StandardCharsets.UTF_8).replace("{base}", base), JsonObject.class);
        users.clear();
        paid = false;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
            String[] parts = path.split("/", 3);
            switch (parts[0]) {
                case "home": {
                    JsonObject home = data.getAsJsonObject("home");
                    JsonArray sections = new JsonArray();
                    for (JsonElement section : home.getAsJsonArray("sections")) {
                        JsonObject s = new JsonObject();
                        s.addProperty("name", section.getAsJsonObject().get("name").getAsString());
                        s.add("posts", summaries(section.getAsJsonObject().getAsJsonArray("posts")));
                        sections.add(s);
                    }
                    JsonObject answer = new JsonObject();
                    answer.add("featured", pick(post(home.get("featured").getAsInt()), "id", "type", "title", "poster",
                            "status", "runtime", "premiered", "rating", "age", "score", "genres", "share"));
                    answer.add("sections", sections);
                    json(exchange, answer);
                    return;
                }
                case "latest":
                    posts(exchange, data.getAsJsonArray("posts"), page);
                    return;
                case "search": {
                    String text = query.getOrDefault("query", "").trim().toLowerCase();
                    JsonArray found = new JsonArray();
                    for (JsonElement post : data.getAsJsonArray("posts")) {
                        String title = post.getAsJsonObject().get("title").getAsString().toLowerCase();
                        if (!text.isEmpty() && title.contains(text)) found.add(post);
                    }
                    posts(exchange, found, page);
                    return;
                }
                case "category": {
                    int id = Integer.parseInt(query.get("id"));
                    JsonArray found = new JsonArray();
                    for (JsonElement post : data.getAsJsonArray("posts")) {
                        for (JsonElement category : post.getAsJsonObject().getAsJsonArray("categories")) {
                            if (category.getAsInt() == id) found.add(post);
                        }
                    }
                    posts(exchange, found, page);
                    return;
                }
                case "list": {
                    JsonObject body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                    JsonArray found = new JsonArray();
                    for (JsonElement id : body.getAsJsonArray("ids")) {
                        JsonObject post = post(id.getAsInt());
                        if (post != null) found.add(post);
                    }
                    posts(exchange, found, page);
                    return;
                }
                case "categories": {
                    JsonObject answer = new JsonObject();
                    answer.add("categories", data.get("categories"));
                    json(exchange, answer);
                    return;
                }
                case "config": {
                    JsonObject answer = new JsonObject();
                    answer.add("isDemo", data.get("isDemo"));
                    answer.add("messages", data.get("messages"));
                    json(exchange, answer);
                    return;
                }
                case "auth": {
                    JsonObject google = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                    String email = google.get("email").getAsString();
                    JsonObject user = new JsonObject();
                    user.addProperty("name", google.has("name") ? google.get("name").getAsString() : "");
                    user.addProperty("email", email);
                    user.addProperty("pic", google.has("pic") ? google.get("pic").getAsString() : "");
                    user.addProperty("key", key(email));
                    users.put(key(email), user);
                    JsonObject answer = new JsonObject();
                    answer.add("user", user);
                    answer.add("authStatus", authStatus(key(email)));
                    json(exchange, answer);
                    return;
                }
                case "post": {
                    JsonObject post = post(Integer.parseInt(query.get("id")));
                    if (post == null) {
                        send(exchange, 404, "application/json", "{\"error\":\"no such post\"}".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    JsonObject answer = pick(post, "id", "type", "title", "poster", "overview", "status", "runtime",
                            "premiered", "rating", "age", "score", "genres", "share", "providers");
                    JsonArray seasons = new JsonArray();
                    for (JsonElement id : post.getAsJsonArray("seasons")) {
                        seasons.add(pick(post(id.getAsInt()), "id", "title", "poster"));
                    }
                    answer.add("seasons", seasons);
                    answer.add("related", summaries(post.getAsJsonArray("related")));
                    answer.add("similar", summaries(post.getAsJsonArray("similar")));
                    JsonObject scrapConfig = new JsonObject();
                    for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("scrap").entrySet()) {
                        JsonObject request = entry.getValue().getAsJsonObject().deepCopy();
                        request.addProperty("url", request.get("url").getAsString().replace("{id}", post.get("id").getAsString()));
                        request.addProperty("js", encode(request.get("js").getAsString()));
                        scrapConfig.add(entry.getKey(), request);
                    }
                    answer.add("scrapConfig", scrapConfig);
                    String userKey = exchange.getRequestHeaders().getFirst("user-key");
                    answer.add("authStatus", authStatus(userKey == null ? "" : userKey));
                    json(exchange, answer);
                    return;
                }
                case "player-config": {
                    String url = query.getOrDefault("url", "");
                    for (JsonElement choice : data.getAsJsonArray("playerConfigs")) {
                        if (url.startsWith(choice.getAsJsonObject().get("match").getAsString())) {
                            json(exchange, playerConfig(choice.getAsJsonObject().getAsJsonObject("config")));
                            return;
                        }
                    }
                    break;
                }
                case "scrap":
                    if (page(exchange, parts)) return;
                    break;
                case "embed": {
                    String video = base + "media/sample.mp4";
                    html(exchange, "<html><head><script src=\"" + base + "ads/banner.js\"></script></head><body>"
                            + "<video controls src=\"" + video + "\"></video>"
                            + "<script>fetch('" + base + "subtitles/" + parts[1] + "');</script></body></html>");
                    return;
                }
                case "subtitles": {
                    JsonArray tracks = new JsonArray();
                    for (JsonElement subtitle : data.getAsJsonArray("subtitles")) {
                        JsonObject track = new JsonObject();
                        track.addProperty("file", base + "subs/" + subtitle.getAsJsonObject().get("lang").getAsString() + ".vtt");
                        track.addProperty("label", subtitle.getAsJsonObject().get("label").getAsString());
                        tracks.add(track);
                    }
                    html(exchange, "<html><body><script>var tracks = " + gson.toJson(tracks) + ";</script></body></html>");
                    return;
                }
                case "subs":
                    if (parts[1].equals("OFF.vtt")) { // the player's "subtitles off" entry: no cues
                        send(exchange, 200, "text/vtt", "WEBVTT\n".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    for (JsonElement subtitle : data.getAsJsonArray("subtitles")) {
                        if ((subtitle.getAsJsonObject().get("lang").getAsString() + ".vtt").equals(parts[1])) {
                            send(exchange, 200, "text/vtt", ("WEBVTT\n\n00:00:00.000 --> 00:00:02.000\n"
                                    + subtitle.getAsJsonObject().get("label").getAsString() + "\n").getBytes(StandardCharsets.UTF_8));
                            return;
                        }
                    }
                    break;
                case "media":
                    send(exchange, 200, "video/mp4", read("sample.mp4"));
                    return;
                case "img":
                    send(exchange, 200, "image/png", read("poster.png"));
                    return;
                default:
                    break;
            }
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The scrape pages: scrap/episodes/{postId}, scrap/servers/{episodeId}, scrap/server/{serverId}. */
    private static boolean page(HttpExchange exchange, String[] parts) throws IOException {
        StringBuilder html = new StringBuilder("<html><body>");
        switch (parts[1]) {
            case "episodes": {
                JsonObject post = post(Integer.parseInt(parts[2]));
                if (post == null) return false;
                html.append("<ul class=\"episodes\">");
                for (int n = 1; n <= post.get("episodes").getAsInt(); n++) {
                    html.append("<li><a data-id=\"").append(parts[2]).append('-').append(n).append("\" data-number=\"")
                            .append(n).append("\" href=\"#\">Episode ").append(n).append("</a></li>");
                }
                html.append("</ul>");
                break;
            }
            case "servers":
                for (JsonElement element : data.getAsJsonArray("servers")) {
                    JsonObject server = element.getAsJsonObject();
                    html.append("<div class=\"server\" data-id=\"").append(parts[2]).append('-').append(server.get("id").getAsString())
                            .append("\" data-host=\"").append(server.get("host").getAsString())
                            .append("\" data-lang=\"").append(server.get("lang").getAsString()).append("\">")
                            .append(server.get("name").getAsString()).append("</div>");
                }
                break;
            case "server":
                html.append("<iframe src=\"").append(base).append("embed/").append(parts[2]).append("\"></iframe>");
                break;
            default:
                return false;
        }
        html(exchange, html.append("</body></html>").toString());
        return true;
    }

    private static JsonObject playerConfig(JsonObject config) {
        JsonObject answer = config.deepCopy();
        JsonArray blocked = new JsonArray();
        for (JsonElement regex : config.getAsJsonArray("blockedResources")) blocked.add(encode(regex.getAsString()));
        answer.add("blockedResources", blocked);
        for (String name : new String[]{"streamsConfig", "subtitlesConfig"}) {
            JsonArray entries = new JsonArray();
            for (JsonElement entry : config.getAsJsonArray(name)) {
                JsonArray encoded = new JsonArray();
                for (JsonElement item : entry.getAsJsonArray()) encoded.add(encode(item.getAsString()));
                entries.add(encoded);
            }
            answer.add(name, entries);
        }
        answer.addProperty("startJS", encode(config.get("startJS").getAsString()));
        answer.addProperty("finishJS", encode(config.get("finishJS").getAsString()));
        return answer;
    }

    /** A user key is known once POST auth has handed it out; unknown keys are asked to sign in again. */
    private static JsonObject authStatus(String key) {
        JsonObject status = new JsonObject();
        status.addProperty("resetAuth", data.get("resetAuth").getAsBoolean() || (!key.isEmpty() && !users.containsKey(key)));
        status.addProperty("canWatch", paid && users.containsKey(key));
        return status;
    }

    private static void posts(HttpExchange exchange, JsonArray all, int page) throws IOException {
        int size = data.get("pageSize").getAsInt();
        JsonArray slice = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(all.size(), page * size); i++) {
            slice.add(pick(all.get(i).getAsJsonObject(), "id", "poster", "age"));
        }
        JsonObject answer = new JsonObject();
        answer.add("posts", slice);
        json(exchange, answer);
    }

    private static JsonArray summaries(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) list.add(pick(post(id.getAsInt()), "id", "poster", "age"));
        return list;
    }

    private static JsonObject post(int id) {
        for (JsonElement post : data.getAsJsonArray("posts")) {
            if (post.getAsJsonObject().get("id").getAsInt() == id) return post.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject pick(JsonObject from, String... names) {
        JsonObject to = new JsonObject();
        for (String name : names) {
            if (from.has(name)) to.add(name, from.get(name));
        }
        return to;
    }

    private static String key(String email) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(email.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 16; i++) hex.append(String.format("%02x", hash[i]));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void json(HttpExchange exchange, JsonElement answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpExchange exchange, String html) throws IOException {
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The files beside this class: from the class path, else from stubs/ under the working directory. */
    private static byte[] read(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(name);
        if (in == null) in = new FileInputStream("stubs/standin/server/" + name);
        try (InputStream stream = in) {
            return stream.readAllBytes();
        }
    }
}
