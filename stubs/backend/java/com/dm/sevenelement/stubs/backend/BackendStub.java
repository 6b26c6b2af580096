// A stand-in for the app's backend, which can't be had here: a small HTTP server on 127.0.0.1 that
// serves the 8 endpoints of data/network/ApiService.kt from stubs/backend/data/content.json and the
// images and fonts in stubs/backend/files/. Used by tests and the start harness, or run alone (main).
package com.dm.sevenelement.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Start with {@link #start()} (a free port) or {@link #start(int)}, point the app at {@link #url()}
 * (JVM system property {@code sevenelement.baseUrl}), stop with {@link #stop()}.
 * {@link #update(Consumer)} edits the loaded content (hash keys follow), {@link #requestCount(String)}
 * counts requests per path, {@link #setFailing(boolean)} answers every request with 503.
 */
public final class BackendStub {
    public static final String APP_CONFIG = "/api/AppConfig/GetAppConfig";
    public static final String ALL_CONTENT = "/api/AppConfig/GetAllContentWithCodeV2";
    public static final String SUBCATEGORIES = "/api/SubCategories/GetSubCategoriesV2/";
    public static final String CATEGORY_ITEMS = "/api/Items/SelectItemsForCategoryByRegions";
    public static final String SUBCATEGORY_ITEMS = "/api/Items/SelectItemsForSubCategoryByRegions";
    public static final String HASH_KEYS = "/api/Items/GetObjectsHashKeys";
    public static final String FONTS = "/api/GeneralFonts/GetAllFonts";
    public static final String COLOR_FONTS = "/api/ColorFonts/SelectColorFontsForAndroid";
    public static final String FILES = "/files/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Path dir;
    private final Content content;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Integer> counts = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private volatile boolean failing;
    private volatile boolean verbose;

    private BackendStub(Path dir, int port) throws IOException {
        this.dir = dir;
        this.content = new Content(JsonParser.parseString(
                Files.readString(dir.resolve("data/content.json"), StandardCharsets.UTF_8)).getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port of 127.0.0.1 with the data of stubs/backend. */
    public static BackendStub start() {
        return start(0);
    }

    public static BackendStub start(int port) {
        return start(port, findDir());
    }

    /** dir holds data/content.json and files/. */
    public static BackendStub start(int port, Path dir) {
        try {
            return new BackendStub(dir, port);
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in could not start", e);
        }
    }

    /** "http://127.0.0.1:PORT/", the base URL for the app. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Edits the loaded content (the shape of content.json); hash keys and counts are recomputed from it. */
    public synchronized void update(Consumer<JsonObject> edit) {
        edit.accept(content.data);
    }

    /** A copy of the content as it is now. */
    public synchronized JsonObject content() {
        return content.data.deepCopy();
    }

    /** Requests so far to this path (e.g. {@link #HASH_KEYS}, or SUBCATEGORIES + id); a path ending in "/" counts every path under it. */
    public synchronized int requestCount(String path) {
        int n = 0;
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            if (e.getKey().equals(path) || (path.endsWith("/") && e.getKey().startsWith(path))) n += e.getValue();
        }
        return n;
    }

    /** Requests per path so far. */
    public synchronized Map<String, Integer> requestCounts() {
        return new TreeMap<>(counts);
    }

    /** Every request so far as "METHOD path[?query] [body]". */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(log);
    }

    public synchronized void resetCounts() {
        counts.clear();
        log.clear();
    }

    /** While true, every request is answered with 503 (the server is down). */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String query = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String line = method + " " + path + (query != null ? "?" + query : "") + (body.isEmpty() ? "" : " " + body);
            synchronized (this) {
                counts.merge(path, 1, Integer::sum);
                log.add(line);
            }
            if (verbose) System.out.println(line);
            if (failing) {
                send(ex, 503, "application/json", "{\"errorCode\":\"503\",\"message\":\"stand-in is set to fail\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(FILES)) {
                file(ex, path.substring(FILES.length()));
            } else {
                api(ex, method, path, query, body);
            }
        } catch (JsonParseException | IllegalStateException e) {
            send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String method, String path, String query, String body) throws IOException {
        boolean post = path.startsWith("/api/Items/");
        if (!(post ? "POST" : "GET").equals(method)) {
            send(ex, 405, "text/plain", new byte[0]);
            return;
        }
        JsonObject request = post ? JsonParser.parseString(body.isEmpty() ? "{}" : body).getAsJsonObject() : null;
        JsonElement answer;
        synchronized (this) {
            if (path.equals(APP_CONFIG)) answer = content.appConfig();
            else if (path.equals(ALL_CONTENT)) answer = content.allContent(param(query, "categoriesHash"));
            else if (path.startsWith(SUBCATEGORIES) && path.length() > SUBCATEGORIES.length())
                answer = content.subcategories(path.substring(SUBCATEGORIES.length()));
            else if (path.equals(CATEGORY_ITEMS))
                answer = content.items("category_id", string(request, "categoryId"), array(request, "regions"));
            else if (path.equals(SUBCATEGORY_ITEMS))
                answer = content.items("subcategory_id", string(request, "subcategoryId"), array(request, "regions"));
            else if (path.equals(HASH_KEYS)) answer = content.hashKeys(array(request, "regions"));
            else if (path.equals(FONTS)) answer = content.fonts();
            else if (path.equals(COLOR_FONTS)) answer = content.colorFonts();
            else answer = null;
        }
        if (answer == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            String base = url().substring(0, url().length() - 1);
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(Content.absolute(answer, base)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void file(HttpExchange ex, String name) throws IOException {
        Path file = dir.resolve("files").resolve(name);
        if (!name.matches("[A-Za-z0-9_-][A-Za-z0-9._-]*") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".ttf") ? "font/ttf"
                : name.endsWith(".otf") ? "font/otf" : name.endsWith(".txt") ? "text/plain; charset=utf-8"
                : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String param(String rawQuery, String name) {
        if (rawQuery == null) return "";
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (key.equals(name)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return "";
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    /** stubs/backend: the system property sevenelement.stubBackendDir, else found from the working directory up. */
    static Path findDir() {
        String set = System.getProperty("sevenelement.stubBackendDir");
        if (set != null) return Paths.get(set);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path dir = p.resolve("stubs/backend");
            if (Files.isRegularFile(dir.resolve("data/content.json"))) return dir;
        }
        throw new IllegalStateException("stubs/backend/data/content.json not found; set -Dsevenelement.stubBackendDir");
    }

    /** Runs alone: java ... BackendStub [port] [dir]; prints the URL and every request. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStub stub = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        stub.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        System.out.println("Backend stand-in at " + stub.url() + " (-Dsevenelement.baseUrl=" + stub.url() + ")");
        Thread.currentThread().join();
    }
}
