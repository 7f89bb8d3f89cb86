/*
 * Stand-in for the app's content API server, which can't be had. It serves every call of the
 * app's NbcApiService (config, feeds, content, search, weather, scores, watch page, live-channel
 * schedule, deep links), the SMIL document of each video and the images that items link to,
 * computing each answer from the files in stubs/server/data, where {base} stands for the server's
 * own address. It also stands in for the TWC weather-alert subscription service (twc/subscribe,
 * twc/unsubscribe), keeping the subscriptions it is sent by push token. It
 * listens on 127.0.0.1, on a free port unless one is given. Tests start it through start(); a run
 * can start it with `java contentapi.ContentApiServer [port]` (Gson on the class path).
 */
package contentapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ContentApiServer {
    private static final long HALF_HOUR_SECONDS = 1800;

    private final HttpServer server;
    private final Path data;
    private final Gson gson = new Gson();
    private final List<String> requested = java.util.Collections.synchronizedList(new ArrayList<>());
    /** Alert push settings by push token, each by alert type ("3", "7", ...). */
    private final Map<String, JsonObject> subscriptions = new HashMap<>();

    private ContentApiServer(Path dataDir, int port) throws IOException {
        data = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port, answering from the data files in dataDir. */
    public static ContentApiServer start(Path dataDir) throws IOException {
        return start(dataDir, 0);
    }

    public static ContentApiServer start(Path dataDir, int port) throws IOException {
        ContentApiServer contentApi = new ContentApiServer(dataDir, port);
        contentApi.server.start();
        return contentApi;
    }

    /** Host and port, the form the app's API host setting takes. */
    public String hostName() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + hostName();
    }

    public void stop() {
        server.stop(0);
    }

    /** How many requests asked for this path (an app's retries are counted so). */
    public long requestCount(String path) {
        synchronized (requested) {
            return requested.stream().filter(path::equals).count();
        }
    }

    public static void main(String[] args) throws IOException {
        ContentApiServer contentApi = start(Paths.get("stubs/server/data"),
                args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Content API stand-in at " + contentApi.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requested.add(path);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String[] parts = path.substring(1).split("/");
        String id = parts.length > 1 ? parts[1] : "";
        if (parts[0].equals("smil")) {
            String smil = smil(id);
            if (smil != null) {
                send(exchange, 200, "application/smil+xml", smil);
                return;
            }
        }
        if (parts[0].equals("twc")) {
            twc(exchange, id);
            return;
        }
        if (parts[0].equals("images") && id.matches("[\\w-]+\\.png") && Files.isRegularFile(data.resolve("images").resolve(id))) {
            send(exchange, 200, "image/png", Files.readAllBytes(data.resolve("images").resolve(id)));
            return;
        }
        JsonElement answer = null;
        try {
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            if (path.equals("/apps/mobile/v9/config")) {
                answer = readJson("config.json");
            } else if (path.startsWith("/apps/mobile/v9/deeplink")) {
                answer = deeplink(query.getOrDefault("u", ""));
            } else if (parts[0].equals("feeds")) {
                answer = feed(id, page);
            } else if (parts[0].equals("content")) {
                answer = content(id);
            } else if (parts[0].equals("search")) {
                answer = search(query.getOrDefault("q", ""), page);
            } else if (parts[0].equals("weather")) {
                answer = weather(id, parts.length > 2 ? parts[2] : "", query.getOrDefault("q", ""));
            } else if (parts[0].equals("scores")) {
                answer = scores(id);
            } else if (parts[0].equals("watch")) {
                answer = watch(id);
            } else if (parts[0].equals("schedule")) {
                answer = schedule(id);
            }
        } catch (RuntimeException e) {
            // A malformed request (a page or place that isn't a number) finds nothing.
            answer = null;
        }
        if (answer == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "not_found");
            error.addProperty("message", "Nothing at " + path);
            JsonObject status = new JsonObject();
            status.addProperty("status", 404);
            error.add("data", status);
            send(exchange, 404, error);
        } else {
            send(exchange, 200, answer);
        }
    }

    /** One page of a feed from feeds.json, with the URL of the next page while there is one. */
    private JsonElement feed(String name, int page) throws IOException {
        JsonObject feed = readJson("feeds.json").getAsJsonObject(name);
        if (feed == null) return null;
        return page(name, feed.get("title").getAsString(), items(feed), feed.get("perPage").getAsInt(),
                page, baseUrl() + "/feeds/" + name + "?page=");
    }

    /** The items of every feed whose title holds the query text, paged ten at a time. */
    private JsonElement search(String text, int page) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : allItems()) {
            if (item.has("title") && item.get("title").getAsString().toLowerCase(Locale.ROOT)
                    .contains(text.toLowerCase(Locale.ROOT))) {
                found.add(item);
            }
        }
        return page("search", text, found, 10, page,
                baseUrl() + "/search?q=" + URLEncoder.encode(text, StandardCharsets.UTF_8) + "&page=");
    }

    /**
     * The item with the id. A post kind that the detail screen's mapper drops (it keeps videos,
     * breaking items and live events) is followed by its story as a breaking item, made from the
     * post's title, subtitle, url and body HTML, which that screen shows.
     */
    private JsonElement content(String id) throws IOException {
        for (JsonObject item : allItems()) {
            if (item.has("network_object_id") && item.get("network_object_id").getAsString().equals(id)) {
                List<JsonObject> items = new ArrayList<>();
                items.add(item);
                String kind = item.get("kind").getAsString();
                if (!List.of("video", "breaking", "liveEvents").contains(kind)) {
                    JsonObject story = new JsonObject();
                    story.addProperty("kind", "breaking");
                    String[][] fields = {{"title", "title"}, {"subtitle", "summary"}, {"url", "url"}, {"html", "html_text"}};
                    for (String[] field : fields) {
                        if (item.has(field[0])) story.add(field[1], item.get(field[0]));
                    }
                    items.add(story);
                }
                JsonObject answer = page(id, item.get("title").getAsString(), items, items.size(), 1, null);
                answer.addProperty("format", kind);
                return answer;
            }
        }
        return null;
    }

    /** A video's SMIL document (a feed's video or a channel's live stream): its one media item, the video's stream on this server. */
    private String smil(String id) throws IOException {
        List<JsonObject> videos = allItems();
        for (Map.Entry<String, JsonElement> channel : readJson("watch.json").entrySet()) {
            videos.addAll(items(channel.getValue().getAsJsonObject()));
        }
        for (JsonObject item : videos) {
            if (item.get("kind").getAsString().equals("video") && item.has("network_object_id")
                    && item.get("network_object_id").getAsString().equals(id)) {
                return "<smil xmlns=\"http://www.w3.org/2005/SMIL21/Language\"><body><seq><video src=\""
                        + baseUrl() + "/media/" + id + ".mp4\"/></seq></body></smil>";
            }
        }
        return null;
    }

    /** The in-app link of the feed item whose web URL is the canonical URL; none gives {}. */
    private JsonElement deeplink(String canonicalUrl) throws IOException {
        JsonObject answer = new JsonObject();
        for (JsonObject item : allItems()) {
            if (item.has("url") && item.get("url").getAsString().equals(canonicalUrl)) {
                JsonObject link = new JsonObject();
                link.addProperty("url", "cylaranews://content/" + item.get("network_object_id").getAsString());
                answer.add("deeplink", link);
            }
        }
        return answer;
    }

    /**
     * forecast/lat,lon (current, hourly and daily conditions) and widget/lat,lon (the widget's
     * conditions and days) answer for the nearest place; search?q= by name.
     */
    private JsonElement weather(String call, String latLon, String name) throws IOException {
        JsonArray places = readJson("weather.json").getAsJsonArray("places");
        if (call.equals("search")) {
            JsonArray locations = new JsonArray();
            for (JsonElement element : places) {
                JsonObject place = element.getAsJsonObject();
                if (place.get("name").getAsString().toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                    JsonObject location = new JsonObject();
                    for (String key : new String[] {"name", "postalCode", "latitude", "longitude", "countryCode", "state"}) {
                        location.add(key, place.get(key));
                    }
                    locations.add(location);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("locations", locations);
            return answer;
        }
        String[] coordinates = latLon.split(",");
        double lat = Double.parseDouble(coordinates[0]);
        double lon = Double.parseDouble(coordinates[1]);
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : places) {
            JsonObject place = element.getAsJsonObject();
            double dLat = place.get("latitude").getAsDouble() - lat;
            double dLon = (place.get("longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat));
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = place;
            }
        }
        if (nearest == null) return null;
        JsonObject city = new JsonObject();
        city.add("name", nearest.get("name"));
        JsonObject answer = new JsonObject();
        answer.add("city_info", city);
        answer.add("current", nearest.get("current"));
        if (call.equals("widget")) {
            answer.add("severeAlertCount", nearest.get("severeAlertCount"));
            JsonArray days = nearest.getAsJsonArray("daily");
            answer.add("current", widgetConditions(nearest.getAsJsonObject("current"), days.get(0).getAsJsonObject()));
            JsonArray daily = new JsonArray();
            for (JsonElement day : days) daily.add(widgetConditions(day.getAsJsonObject(), day.getAsJsonObject()));
            answer.add("daily", daily);
        } else if (call.equals("forecast")) {
            answer.add("current_observation", nearest.get("current"));
            answer.add("hourly_forecast", nearest.get("hourly"));
            answer.add("daily_forecast", nearest.get("daily"));
        } else {
            return null;
        }
        return answer;
    }

    /** Conditions as the weather widget reads them, with the high and low of the day given. */
    private JsonObject widgetConditions(JsonObject conditions, JsonObject day) {
        JsonObject widget = new JsonObject();
        widget.add("fahrenheitTemp", conditions.get("temperatureFahrenheit"));
        widget.add("celsiusTemp", conditions.get("temperatureCelsius"));
        widget.addProperty("iconUrl", baseUrl() + "/images/weather-" + conditions.get("iconCode").getAsInt() + ".png");
        widget.add("bodyText", conditions.get("description"));
        for (String key : new String[] {"highFahrenheit", "highCelsius", "lowFahrenheit", "lowCelsius"}) widget.add(key, day.get(key));
        return widget;
    }

    /** The alert types a push token is subscribed to, each with its push settings and places. */
    public synchronized JsonObject subscriptions(String token) {
        JsonObject settings = subscriptions.get(token);
        return settings == null ? new JsonObject() : settings.deepCopy();
    }

    /**
     * POST twc/subscribe or twc/unsubscribe with {siteCode, token, deviceId, pushSettings: [{type,
     * locations, ...}]}: a subscribe keeps each type that has places (one without places is
     * dropped), an unsubscribe drops the types it names. A body that isn't such a request gets 400.
     */
    private void twc(HttpExchange exchange, String call) throws IOException {
        JsonObject request = null;
        try {
            request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            // Not JSON, or not an object: answered below.
        }
        String problem = null;
        if (!exchange.getRequestMethod().equals("POST") || !(call.equals("subscribe") || call.equals("unsubscribe"))) {
            problem = "Unknown call " + call;
        } else if (request == null || !request.has("pushSettings") || !request.get("pushSettings").isJsonArray()) {
            problem = "The body needs pushSettings";
        } else {
            for (String key : new String[] {"siteCode", "token"}) {
                if (!request.has(key) || request.get(key).getAsString().isEmpty() || request.get(key).getAsString().equals("null")) {
                    problem = "The body needs " + key;
                }
            }
        }
        if (problem == null) {
            for (JsonElement setting : request.getAsJsonArray("pushSettings")) {
                if (!setting.isJsonObject() || !setting.getAsJsonObject().has("type")) problem = "Each push setting needs a type";
            }
        }
        if (problem != null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "bad_request");
            error.addProperty("message", problem);
            send(exchange, 400, error);
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (this) {
            JsonObject settings = subscriptions.computeIfAbsent(request.get("token").getAsString(), t -> new JsonObject());
            for (JsonElement element : request.getAsJsonArray("pushSettings")) {
                JsonObject setting = element.getAsJsonObject();
                String type = setting.get("type").getAsString();
                boolean hasPlaces = setting.has("locations") && setting.getAsJsonArray("locations").size() > 0;
                if (call.equals("subscribe") && hasPlaces) {
                    settings.add(type, setting);
                } else {
                    settings.remove(type);
                }
            }
            answer.addProperty("status", "ok");
            answer.add("subscriptions", settings.deepCopy());
        }
        send(exchange, 200, answer);
    }

    /**
     * One score module per sport, its games grouped by date, in the order of scores.json;
     * scores/<sport> holds that sport's alone.
     */
    private JsonElement scores(String onlySport) throws IOException {
        Map<String, JsonObject> modules = new LinkedHashMap<>();
        for (JsonElement element : readJson("scores.json").getAsJsonArray("games")) {
            JsonObject game = element.getAsJsonObject().deepCopy();
            game.addProperty("kind", "score-card");
            String sport = game.remove("sport").getAsString();
            if (!onlySport.isEmpty() && !sport.equalsIgnoreCase(onlySport)) continue;
            String date = game.remove("date").getAsString();
            JsonObject module = modules.computeIfAbsent(sport, s -> {
                JsonObject created = new JsonObject();
                created.addProperty("kind", "score-module");
                created.addProperty("sportName", s);
                created.add("gamesByDate", new JsonObject());
                return created;
            });
            JsonObject byDate = module.getAsJsonObject("gamesByDate");
            if (!byDate.has(date)) byDate.add(date, new JsonArray());
            byDate.getAsJsonArray(date).add(game);
        }
        return page("scores", "Scores", new ArrayList<>(modules.values()), modules.size() + 1, 1, null);
    }

    /** A channel's watch page: the link to its schedule first, then the page's own items. */
    private JsonElement watch(String channelId) throws IOException {
        JsonObject channel = readJson("watch.json").getAsJsonObject(channelId);
        if (channel == null) return null;
        JsonArray items = new JsonArray();
        JsonObject scheduleLink = new JsonObject();
        scheduleLink.addProperty("kind", "schedule");
        scheduleLink.addProperty("url", "schedule/" + channelId + "/guide");
        items.add(scheduleLink);
        items.addAll(channel.getAsJsonArray("items"));
        JsonObject meta = new JsonObject();
        meta.addProperty("id", channelId);
        meta.add("title", channel.get("title"));
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        answer.add("data", list);
        return answer;
    }

    /** A channel's shows one after another, from the start of the current half hour. */
    private JsonElement schedule(String channelId) throws IOException {
        JsonObject channel = readJson("watch.json").getAsJsonObject(channelId);
        if (channel == null) return null;
        long start = System.currentTimeMillis() / 1000 / HALF_HOUR_SECONDS * HALF_HOUR_SECONDS;
        JsonArray items = new JsonArray();
        for (JsonElement element : channel.getAsJsonArray("shows")) {
            JsonObject show = element.getAsJsonObject().deepCopy();
            long seconds = show.get("durationSeconds").getAsLong();
            show.addProperty("kind", "schedule-item");
            show.addProperty("startTime", start);
            show.addProperty("duration", seconds / 60);
            items.add(show);
            start += seconds;
        }
        JsonObject list = new JsonObject();
        list.add("items", items);
        JsonObject answer = new JsonObject();
        answer.add("items", list);
        return answer;
    }

    private JsonObject page(String id, String title, List<JsonObject> all, int perPage, int page, String nextPage) {
        int totalPages = Math.max(1, (all.size() + perPage - 1) / perPage);
        JsonArray items = new JsonArray();
        for (JsonObject item : all.subList(Math.min((page - 1) * perPage, all.size()), Math.min(page * perPage, all.size()))) {
            items.add(item);
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("id", id);
        meta.addProperty("title", title);
        JsonObject list = new JsonObject();
        list.add("meta", meta);
        list.add("items", items);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("per_page", perPage);
        pagination.addProperty("total", all.size());
        pagination.addProperty("total_pages", totalPages);
        if (nextPage != null && page < totalPages) pagination.addProperty("nextPage", nextPage + (page + 1));
        JsonObject answer = new JsonObject();
        answer.addProperty("title", title);
        answer.add("data", list);
        answer.add("pagination", pagination);
        return answer;
    }

    private List<JsonObject> allItems() throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> feed : readJson("feeds.json").entrySet()) {
            all.addAll(items(feed.getValue().getAsJsonObject()));
        }
        return all;
    }

    private static List<JsonObject> items(JsonObject feed) {
        List<JsonObject> items = new ArrayList<>();
        feed.getAsJsonArray("items").forEach(item -> items.add(item.getAsJsonObject()));
        return items;
    }

    private String read(String file) throws IOException {
        return Files.readString(data.resolve(file)).replace("{base}", baseUrl());
    }

    private JsonObject readJson(String file) throws IOException {
        return JsonParser.parseString(read(file)).getAsJsonObject();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(pair.substring(0, equals),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json", gson.toJson(body));
    }

    private void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
