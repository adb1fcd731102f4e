/*
 * Stand-in of the app's own HTTP backend (no such server can be had): the HTTP frame. Listens on
 * 127.0.0.1, routes by the paths of com.rallerel.retrofit.Api, reads the params the way each Api
 * method sends them (URL query, JSON body, multipart part "files"), resolves the "token" header to
 * the current user and answers every call with the envelope {code, msg, data}. It also serves the
 * uploaded files, generated images and audio, and small H5 pages that the returned URLs point at.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    /** One API call: answers the data of the envelope, or throws ApiError for a failure. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A failure answered as {code, msg}. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public static ApiError fail(String msg) {
            return new ApiError(1, msg);
        }
    }

    /** The params of a call (body keys first, then query keys), its token and uploaded file. */
    public static class Req {
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String token;
        public String fileName;
        public byte[] fileBytes;
        final Store store;

        Req(String path, Store store) {
            this.path = path;
            this.store = store;
        }

        public String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(key);
        }

        public boolean has(String key) {
            String v = str(key);
            return v != null && !v.isEmpty();
        }

        public long num(String key, long def) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or null when the token is absent or unknown. */
        public JsonObject user() {
            return store.userByToken(token);
        }

        public JsonObject requireUser() {
            JsonObject user = user();
            if (user == null) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            return user;
        }

        public String userId() {
            JsonObject user = user();
            return user == null ? null : user.get("id").getAsString();
        }
    }

    private static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store;
    private final Path uploadDir;
    private HttpServer server;
    private ExecutorService executor;

    /** Loads the seed (stubs/server/seed.json from the working directory) and starts listening. */
    public BackendServer(int port) throws IOException {
        this(port, Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json")));
    }

    public BackendServer(int port, Path seed) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        store = new Store(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8), base);
        uploadDir = Files.createTempDirectory("backend-uploads");
        new BaseHandlers(store, uploadDir).register(this);
        new UserHandlers(store).register(this);
        new PeopleHandlers(store).register(this);
        new NotifyHandlers(store).register(this);
        new CourseHandlers(store).register(this);
        new SettingHandlers(store).register(this);
        new PostHandlers(store).register(this);
        new NewsHandlers(store).register(this);
        new FeedHandlers(store).register(this);
        new GroupHandlers(store).register(this);
        server.createContext("/", this::exchange);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The SMS stand-in: the last code sent to this mobile, or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    public String baseUrl() {
        return store.base;
    }

    public Store store() {
        return store;
    }

    /** Registers the handler of one Api path, e.g. "api/base/init". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Handler handler = routes.get(path);
            if (handler == null && ex.getRequestMethod().equals("GET") && serveStatic(ex, path, query)) {
                return;
            }
            JsonObject envelope = new JsonObject();
            if (handler == null) {
                envelope.addProperty("code", 404);
                envelope.addProperty("msg", "接口不存在：" + path);
            } else {
                Req req = new Req(path, store);
                req.query.putAll(query);
                req.token = ex.getRequestHeaders().getFirst("token");
                readBody(ex, req);
                try {
                    Object data;
                    synchronized (store) {
                        data = handler.handle(req);
                    }
                    envelope.addProperty("code", 0);
                    envelope.addProperty("msg", "成功");
                    if (data != null) {
                        envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                    }
                } catch (ApiError e) {
                    envelope.addProperty("code", e.code);
                    envelope.addProperty("msg", e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", "服务器繁忙，请稍后再试");
            send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (bytes.length == 0 || type == null) {
            return;
        }
        if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                req.body = e.getAsJsonObject();
            }
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                readMultipart(bytes, m.group(1), req);
            }
        }
    }

    /** Reads the part named "files" (file name and bytes); other parts become params. */
    private static void readMultipart(byte[] bytes, String boundary, Req req) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int headStart = pos + delimiter.length() + 2;
            int headEnd = text.indexOf("\r\n\r\n", headStart);
            int next = text.indexOf("\r\n" + delimiter, headStart);
            if (headEnd < 0 || next < 0 || headEnd > next) {
                break;
            }
            String head = new String(text.substring(headStart, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] content = text.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (name.find()) {
                if (file.find() && name.group(1).equals("files")) {
                    req.fileName = file.group(1);
                    req.fileBytes = content;
                } else {
                    req.query.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    /** files/{name} (uploads), img/{name}.png?w=&h=, media/{name}.wav, h5/{page}.html. */
    private boolean serveStatic(HttpExchange ex, String path, Map<String, String> query) throws IOException {
        if (path.startsWith("files/")) {
            Path file = uploadDir.resolve(path.substring(6)).normalize();
            if (file.startsWith(uploadDir) && Files.isRegularFile(file)) {
                String type = Files.probeContentType(file);
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            }
            return true;
        }
        if (path.startsWith("img/") && path.endsWith(".png")) {
            int w = (int) Math.min(2000, Math.max(1, parseInt(query.get("w"), 200)));
            int h = (int) Math.min(2000, Math.max(1, parseInt(query.get("h"), 200)));
            send(ex, 200, "image/png", Media.png(w, h, path.hashCode()));
            return true;
        }
        if (path.startsWith("media/") && path.endsWith(".wav")) {
            send(ex, 200, "audio/wav", Media.silentWav(1));
            return true;
        }
        if (path.startsWith("h5/") && path.endsWith(".html")) {
            String html;
            synchronized (store) {
                html = store.page(path.substring(3, path.length() - 5), query.get("id"));
            }
            if (html == null) {
                send(ex, 404, "text/html; charset=utf-8", "<html><body>页面不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
            return true;
        }
        return false;
    }

    private static long parseInt(String v, long def) {
        try {
            return v == null ? def : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Port from the app's base_url string resource (src/main/res/values/strings.xml). */
    static int portFromStrings() throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"base_url\"[^>]*>\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
        if (!m.find()) {
            throw new IOException("base_url with a port not found in strings.xml");
        }
        return Integer.parseInt(m.group(1));
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(portFromStrings());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
