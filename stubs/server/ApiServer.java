// Stands in for the app's own server (api host and catalog host), which can't be had: HTTP plumbing, envelope, test hooks.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One server on one port serves both hosts of the app:
 * POST /{action} (api host: JSON body whatever the content type says, or multipart/form-data for uploads),
 * GET /api/Crawl/?url=, /api/Crawl/?isCheck=true&url=, /api/MapData (catalog host), GET /files/{name}
 * (kept uploads), GET /pages/{path} (pages a test registered with {@link #servePage}) and GET /sns/... (WeChat's
 * sign-in calls, see WeChat).
 * POST replies: {Success, Code, Message, Data, List, Total, TotalPage}; catalog replies: {StatusCode, Message, Body}
 * (api/MapData: a bare JSON array of patterns). State is in memory; start-up data comes from the file named by
 * system property {@code sixcity.server.data} (default stubs/server-data.json).
 */
public class ApiServer {

    /** A request as the handlers see it. */
    static final class Req {
        JsonObject body = new JsonObject();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
    }

    /** A refusal, as a real server gives it: Success false with a message. */
    static final class Refusal extends RuntimeException {
        final int code;
        Refusal(String message) { this(1, message); }
        Refusal(int code, String message) { super(message); this.code = code; }
    }

    interface Handler { JsonObject handle(Req req) throws Exception; }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final State state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, Handler> posts = new HashMap<>();
    private final Map<String, String> pages = new LinkedHashMap<>();
    private final Catalog catalog;
    private final WeChat weChat;

    private ApiServer(int port) throws IOException {
        String path = System.getProperty("sixcity.server.data", "stubs/server-data.json");
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State(data, this);
        catalog = new Catalog(state);
        weChat = new WeChat(state);
        catalog.register(posts);
        new Account(state).register(posts);
        new Orders(state).register(posts);
        new Messages(state).register(posts);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            ApiServer server = new ApiServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start: " + e, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server at " + server.baseUrl());
    }

    // ---- test hooks (no SMS goes out, payments and the depot are outside) ----

    /** The last SMS code "sent" to this phone, or null. */
    public String lastCode(String phone) { synchronized (state) { return state.codes.get(phone); } }

    /** Marks a recharge paid: the user's balance grows by its amount. False if unknown or already paid. */
    public boolean confirmPayment(String paymentNo) { synchronized (state) { return state.confirmPayment(paymentNo); } }

    /** The number of the user's latest recharge (what the app handed to the payment gateway), or null. */
    public String lastPaymentNo(int userId) { synchronized (state) { return state.lastPaymentNo(userId); } }

    /** The goods of a paid order arrive in the depot as one package of the weight the depot found; returns the package number. */
    public String arrive(String orderNo, int weightGrams) { synchronized (state) { return state.arrive(orderNo, weightGrams); } }

    /** The forwarder sends a paid shipment: status 4, a tracking number and the first tracking line. */
    public String dispatch(String shippingNo) { synchronized (state) { return state.dispatch(shippingNo); } }

    /** Adds a tracking line to a tracking number. */
    public void track(String trackingNo, String content) { synchronized (state) { state.track(trackingNo, content); } }

    /** Asks for a replenishment on an order (OrderNo) or a shipment (ShippingNo). */
    public void replenish(String businessNo, double money, String reason) { synchronized (state) { state.replenish(businessNo, money, reason); } }

    /** Credits (or debits, when negative) a user's balance, writing history. */
    public void addBalance(int userId, double money, String description) { synchronized (state) { state.changeBalance(state.user(userId), money, description); } }

    /** Credits (or debits) a user's points, writing history. */
    public void addScore(int userId, int points, String description) { synchronized (state) { state.changeScore(state.user(userId), points, description); } }

    /** Sends a system message to a user. */
    public void systemMessage(int userId, String title, String body) { synchronized (state) { state.sysmsg(userId, title, body); } }

    /** Customer service answers in a talk. */
    public void serviceReply(int talkId, String content) { synchronized (state) { state.serviceReply(talkId, content); } }

    /** The catalog gains a category, with no sites yet (listed last). */
    public void addCategory(String name) {
        synchronized (state) {
            JsonArray categories = state.data.getAsJsonArray("categories");
            JsonObject category = State.entity(state.nextId());
            category.addProperty("ParentId", 0);
            category.addProperty("Name", name);
            category.addProperty("Picture", "");
            category.addProperty("Published", true);
            category.addProperty("DisplayOrder", categories.size() + 1);
            category.addProperty("Description", name);
            category.add("WebSites", new JsonArray());
            categories.add(category);
        }
    }

    /** The catalog gains a shop site in a category (listed last in it); returns the site's id. */
    public int addSite(int categoryId, String name, String url) {
        synchronized (state) {
            for (JsonElement c : state.data.getAsJsonArray("categories")) {
                JsonArray sites = c.getAsJsonObject().getAsJsonArray("WebSites");
                if (State.i(c.getAsJsonObject(), "Id") != categoryId) continue;
                JsonObject site = State.entity(state.nextId());
                site.addProperty("CountryId", 1);
                site.addProperty("Name", name);
                site.addProperty("Url", url);
                site.addProperty("SearchUrl", "");
                site.addProperty("Logo", "");
                site.addProperty("DisplayOrder", sites.size() + 1);
                site.addProperty("Description", name);
                sites.add(site);
                return State.i(site, "Id");
            }
            throw new IllegalArgumentException("no category " + categoryId);
        }
    }

    /** Serves an HTML page at baseUrl() + "pages/" + path (for product pages in tests); returns its URL. */
    public String servePage(String path, String html) {
        synchronized (pages) { pages.put(path, html); }
        return baseUrl() + "pages/" + path;
    }

    /** The bytes of a kept upload, by the URL or path the server answered with, or null. */
    public byte[] uploaded(String urlOrPath) {
        String name = urlOrPath.substring(urlOrPath.lastIndexOf('/') + 1);
        synchronized (state) { return state.files.get(name); }
    }

    // ---- plumbing ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            Req req = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), req.query);
            byte[] raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                Multipart.parse(raw, type, req);
            } else if (raw.length > 0) {
                JsonElement body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) req.body = body.getAsJsonObject();
            }
            Handler handler = posts.get(path.replaceAll("/+$", ""));
            if (handler == null) {
                send(ex, 404, "{\"error\":\"no such action: " + path + "\"}");
                return;
            }
            JsonObject reply;
            try {
                synchronized (state) { reply = handler.handle(req); }
            } catch (Refusal r) {
                reply = fail(r.code, r.getMessage());
            }
            send(ex, 200, GSON.toJson(reply));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "{\"error\":\"" + String.valueOf(e).replace("\"", "'") + "\"}");
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        Map<String, String> query = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), query);
        String p = path.replaceAll("/+$", "");
        if (p.equals("api/Crawl")) {
            send(ex, 200, GSON.toJson(catalog.crawl(query.get("url"), "true".equalsIgnoreCase(query.get("isCheck")))));
        } else if (p.startsWith("sns/")) {
            JsonObject answer;
            synchronized (state) { answer = weChat.answer(p, query); }
            send(ex, 200, GSON.toJson(answer));
        } else if (p.equals("api/MapData")) {
            send(ex, 200, GSON.toJson(state.data.getAsJsonArray("productPatterns")));
        } else if (p.startsWith("files/")) {
            byte[] bytes;
            synchronized (state) { bytes = state.files.get(p.substring(6)); }
            if (bytes == null) { send(ex, 404, "{\"error\":\"no such file\"}"); return; }
            ex.getResponseHeaders().set("Content-Type", p.endsWith(".png") ? "image/png" : "image/jpeg");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        } else if (p.startsWith("pages/")) {
            String html;
            synchronized (pages) { html = pages.get(p.substring(6)); }
            if (html == null) { send(ex, 404, "{\"error\":\"no such page\"}"); return; }
            byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        } else {
            send(ex, 404, "{\"error\":\"no such path: " + path + "\"}");
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- envelope ----

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        o.addProperty("Code", 0);
        o.addProperty("Message", "");
        o.add("Data", data == null ? JsonNull.INSTANCE : data);
        o.add("List", JsonNull.INSTANCE);
        o.addProperty("Total", 0);
        o.addProperty("TotalPage", 0);
        return o;
    }

    static JsonObject ok() { return ok(null); }

    static JsonObject okMessage(String message) {
        JsonObject o = ok();
        o.addProperty("Message", message);
        return o;
    }

    static JsonObject list(JsonArray all) {
        JsonObject o = ok();
        o.add("List", all);
        o.addProperty("Total", all.size());
        o.addProperty("TotalPage", all.size() == 0 ? 0 : 1);
        return o;
    }

    /** The page of {@code all} that the request's "Page":{PageIndex (from 1), PageSize} asks for (all when absent). */
    static JsonObject page(JsonArray all, Req req) {
        JsonObject page = req.body.has("Page") && req.body.get("Page").isJsonObject() ? req.body.getAsJsonObject("Page") : null;
        if (page == null) return list(all);
        int index = Math.max(1, State.i(page, "PageIndex"));
        int size = State.i(page, "PageSize");
        if (size <= 0) size = 10;
        JsonArray part = new JsonArray();
        for (int k = (index - 1) * size; k < all.size() && k < index * size; k++) part.add(all.get(k));
        JsonObject o = ok();
        o.add("List", part);
        o.addProperty("Total", all.size());
        o.addProperty("TotalPage", (all.size() + size - 1) / size);
        return o;
    }

    static JsonObject fail(int code, String message) {
        JsonObject o = ok();
        o.addProperty("Success", false);
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        return o;
    }

    /** Catalog host envelope: StatusCode 0 = ok, Body. */
    static JsonObject get(int statusCode, String message, JsonElement body) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", statusCode);
        o.addProperty("Success", statusCode == 0);
        o.addProperty("Message", message);
        o.add("Body", body == null ? JsonNull.INSTANCE : body);
        return o;
    }
    /** multipart/form-data (as commons-httpclient 3.1 sends it): string parts into fields, file parts into files. */
    static final class Multipart {
        static void parse(byte[] raw, String contentType, Req req) {
            String boundary = null;
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
            }
            if (boundary == null) throw new Refusal("multipart without boundary");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF after the boundary
                int next = indexOf(raw, delim, start);
                if (next < 0) break;
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > next) break;
                String head = new String(raw, start, headEnd - start, StandardCharsets.ISO_8859_1);
                int contentEnd = next - 2; // CRLF before the next boundary
                byte[] content = java.util.Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, contentEnd));
                String name = attr(head, "name");
                String fileName = attr(head, "filename");
                if (name != null) {
                    if (fileName != null) {
                        req.files.put(name, content);
                        req.fileNames.put(name, fileName);
                    } else {
                        req.fields.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern
                    .compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int k = Math.max(0, from); k <= hay.length - needle.length; k++) {
                for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
                return k;
            }
            return -1;
        }
    }
}
