// Stand-in for the app's unavailable backend server (for tests and the run command): HTTP on 127.0.0.1 only.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Small working HTTP server that answers the app's API from data.json; tests start it in-process. */
public final class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request: path without leading/trailing slash, decoded query, token header, raw body. */
    record Req(String path, String method, Map<String, String> q, String token, String body) {
        String p(String k) { String v = q.get(k); return v == null ? "" : v.trim(); }
    }

    private final Backend backend;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "api-stand-in"); t.setDaemon(true); return t;
    });

    private ApiServer(JsonObject data, int port) throws IOException {
        backend = new Backend(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Loads data.json from the classpath, starts on the given loopback port (the app's base-URL setting) and returns. */
    public static ApiServer start(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/data.json")) {
            if (in == null) throw new IOException("apiserver/data.json not on the classpath");
            return new ApiServer(JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject(), port);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public List<String> reports() { return backend.reports(); }

    public List<Map<String, Object>> orders() { return backend.orders(); }

    public void markPaid(String orderId) { backend.markPaid(orderId); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), UTF_8).replaceAll("^/+|/+$", "");
            if (path.startsWith("files/")) { serveFile(ex, path); return; }
            Function<Req, JsonObject> route = backend.route(path);
            if (route == null) { send(ex, 404, "application/json;charset=UTF-8", "{\"code\":404,\"message\":\"not found\"}".getBytes(UTF_8)); return; }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            Req req = new Req(path, ex.getRequestMethod(), query(ex.getRequestURI().getRawQuery()),
                    ex.getRequestHeaders().getFirst("token"), new String(body, UTF_8));
            String json;
            synchronized (backend) { json = GSON.toJson(absolute(route.apply(req))); }
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json;charset=UTF-8", ("{\"code\":500,\"message\":" + GSON.toJson(String.valueOf(e)) + "}").getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            q.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return q;
    }

    /** Copy of the answer with every string starting with "files/" made an absolute URL of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), absolute(x.getValue())));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(absolute(x)));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/"))
            return new JsonPrimitive(baseUrl() + e.getAsString());
        return e;
    }

    /** Placeholders for files named in the data: generated solid-colour PNGs, and a few bytes for videos and apks. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        if (!backend.files().contains(path)) { send(ex, 404, "text/plain", "not found".getBytes(UTF_8)); return; }
        String name = path.substring("files/".length());
        if (name.endsWith(".png")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = name.hashCode() & 0xFFFFFF;
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            send(ex, 200, "image/png", out.toByteArray());
        } else if (name.endsWith(".mp4")) {
            byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
            send(ex, 200, "video/mp4", ftyp);
        } else if (name.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", ("PK\3\4 placeholder apk " + name).getBytes(UTF_8));
        } else {
            send(ex, 200, "application/octet-stream", name.getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }
}
