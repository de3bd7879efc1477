// Stand-in for the app's data server (frame categories, the frames of a category, the frame strip, sticker lists,
// promoted apps, and the files they point at). It serves the files of stubs/server/data and answers each request
// from its parameters and those files: http on port 80 and https on 443 (self-signed certificate, server.p12).
// The JVM hosts file stubs/server/hosts points the app's host names at this machine.
package frames.photoframe.animalframe.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class DataServer {
    static final String FILES = "http://www.appdata.example/appdata/files/";
    static final char[] PASSWORD = "changeit".toCharArray();
    static final File DIR = new File(System.getProperty("dataserver.dir", "stubs/server"));
    static final File DATA = new File(DIR, "data");
    private static boolean started;

    /** Runs the server until the process ends. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("data server: http :80, https :443, files " + DATA.getAbsolutePath());
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM. A port that is already served (another JVM running the tests) is left to
     * that server.
     */
    public static synchronized void start() {
        if (started) return;
        started = true;
        CountDownLatch tried = new CountDownLatch(2);
        serve(80, false, tried);
        serve(443, true, tried);
        try {
            tried.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // Server threads started from a daemon thread are daemons too, so the server never holds a test JVM open.
    private static void serve(int port, boolean https, CountDownLatch tried) {
        Thread thread = new Thread(() -> {
            HttpServer server;
            try {
                server = https ? HttpsServer.create() : HttpServer.create();
                if (https) ((HttpsServer) server).setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            } catch (IOException e) {
                tried.countDown();
                throw new IllegalStateException(e);
            }
            server.createContext("/", DataServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread worker = new Thread(task);
                worker.setDaemon(true);
                return worker;
            }));
            try {
                server.bind(new InetSocketAddress(port), 50);
                server.start();
            } catch (IOException e) {
                // The port is served already, by another JVM that runs this server.
            }
            tried.countDown();
        }, "data-server-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    // TLS of the JVM's first provider (Conscrypt under Robolectric): the JDK's own fails beside it.
    private static SSLContext sslContext() throws IOException {
        try (InputStream in = new FileInputStream(new File(DIR, "server.p12"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
            keyStore.load(in, PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            keys.init(keyStore, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/appdata/files/")) {
                File file = new File(DATA, path.substring("/appdata/files/".length()));
                boolean inside = file.getCanonicalPath().startsWith(DATA.getCanonicalPath() + File.separator);
                if (!"GET".equals(exchange.getRequestMethod()) || !inside || !file.isFile()) {
                    send(exchange, 404, "text/plain", "not found");
                } else {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
                            Files.readAllBytes(file.toPath()));
                }
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", "POST only");
                return;
            }
            Map<String, String> params = params(exchange);
            List<Map<String, String>> items = new ArrayList<>();
            switch (path) {
                case "/appdata/categories.php":
                    for (File category : list(new File(DATA, "frames"), true)) {
                        String id = category.getName();
                        items.add(item("id", id, "name", Character.toUpperCase(id.charAt(0)) + id.substring(1),
                                "image", FILES + "categories/" + id + ".png"));
                    }
                    break;
                case "/appdata/frames.php":
                    if (!params.containsKey("category_id")) {
                        send(exchange, 400, "text/plain", "category_id missing");
                        return;
                    }
                    addFrames(items, params.get("category_id"));
                    break;
                case "/appdata/frame_strip.php":
                    for (File category : list(new File(DATA, "frames"), true)) addFrames(items, category.getName());
                    break;
                case "/photo_lab/photo_lab_picture_sticker.php":
                    String category = params.get("category");
                    if (category == null) {
                        send(exchange, 400, "text/plain", "category missing");
                        return;
                    }
                    for (File sticker : list(folder("stickers", category), false)) {
                        items.add(item("name", sticker.getName(),
                                "path", FILES + "stickers/" + category + "/" + sticker.getName()));
                    }
                    break;
                case "/appdata/all_native_data.php":
                    for (File app : list(new File(DATA, "apps"), false)) {
                        if (!app.getName().endsWith(".properties")) continue;
                        Properties p = new Properties();
                        try (InputStream in = new FileInputStream(app)) {
                            p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
                        }
                        String icon = app.getName().replace(".properties", ".png");
                        items.add(item("title", p.getProperty("title"), "description", p.getProperty("description"),
                                "image", FILES + "apps/" + icon, "link", p.getProperty("link")));
                    }
                    break;
                default:
                    send(exchange, 404, "text/plain", "not found");
                    return;
            }
            send(exchange, 200, "application/json; charset=utf-8", json(items));
        } finally {
            exchange.close();
        }
    }

    private static void addFrames(List<Map<String, String>> items, String category) {
        for (File frame : list(folder("frames", category), false)) {
            String base = FILES + "frames/" + category + "/";
            items.add(item("id", frame.getName(), "name", frame.getName(),
                    "url", base + frame.getName(), "thumb", base + "thumbs/" + frame.getName()));
        }
    }

    // A sub folder of data/<kind>; an id that is no plain folder name names no folder.
    private static File folder(String kind, String id) {
        return id.matches("[A-Za-z0-9_-]+") ? new File(new File(DATA, kind), id) : new File(DATA, "-");
    }

    // The folders (dirs) or files (!dirs) of a folder by name; none if it does not exist.
    private static List<File> list(File folder, boolean dirs) {
        File[] files = folder.listFiles(f -> dirs ? f.isDirectory() : f.isFile());
        List<File> result = new ArrayList<>(Arrays.asList(files == null ? new File[0] : files));
        result.sort(null);
        return result;
    }

    private static Map<String, String> item(String... keysAndValues) {
        Map<String, String> item = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) item.put(keysAndValues[i], keysAndValues[i + 1]);
        return item;
    }

    // The form parameters of the body and the query string.
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String json(List<Map<String, String>> items) {
        StringBuilder out = new StringBuilder("{\"data\":[");
        for (Map<String, String> item : items) {
            out.append(out.charAt(out.length() - 1) == '[' ? "{" : ",{");
            for (Map.Entry<String, String> e : item.entrySet()) {
                if (out.charAt(out.length() - 1) != '{') out.append(',');
                out.append(quote(e.getKey())).append(':').append(quote(e.getValue()));
            }
            out.append('}');
        }
        return out.append("]}").toString();
    }

    private static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : (s == null ? "" : s).toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
