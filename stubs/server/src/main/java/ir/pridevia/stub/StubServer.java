// Stands in for the app's servers (the news web service, the slider's media server, the football
// server, the business directory, classifieds and portal), which can't be had here. One HTTP server
// answers them all: the app's server setting rewrites every request's scheme, host and port to this
// server and keeps the path, so each area registers the paths its real server uses.
// Start alone (after mvn -B -o -q -pl stubs/server install): java -cp stubs/server/target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar ir.pridevia.stub.StubServer 8080
package ir.pridevia.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** One area of the real servers: registers its routes on the server. */
    public interface Area {
        void register(StubServer server);
    }

    /** The areas served; each helper fills its own class. */
    static Area[] areas() {
        return new Area[]{new NewsArea(), new FootballArea(), new BusinessArea()};
    }

    /**
     * Answers one request: a byte[] is sent as a PNG (see {@link #image}), a String as an HTML page,
     * any other value as JSON; null answers 404.
     */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a route to answer with another status. */
    public static final class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }

    public static final class Request {
        public final String method;
        /** The decoded path, e.g. /fa/webservice/json/body/full/12 */
        public final String path;
        /** The part of the path after the route's prefix. */
        public final String rest;
        public final Map<String, String> query;
        public final String contentType;
        public final byte[] body;

        Request(String method, String path, String rest, Map<String, String> query, String contentType, byte[] body) {
            this.method = method;
            this.path = path;
            this.rest = rest;
            this.query = query;
            this.contentType = contentType;
            this.body = body;
        }

        /** The url-encoded form fields of the body (empty for other bodies). */
        public Map<String, String> form() {
            return contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : new LinkedHashMap<String, String>();
        }

        /** A query parameter, else a form field, else null. */
        public String param(String name) {
            String v = query.get(name);
            return v != null ? v : form().get(name);
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.setExecutor(executor);
        route("/", r -> r.path.matches("(?i).*\\.(png|jpe?g|gif|webp)$") ? image(r.path) : null);
        route("/img/", r -> image(r.path));
        for (Area area : areas()) area.register(this);
    }

    /** Starts a server on the port (0: a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address of a path on this server, e.g. url("img/news/1.jpg"). */
    public String url(String path) {
        return "http://localhost:" + port() + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Serves every path starting with prefix (the longest registered prefix wins). */
    public void route(String prefix, Route route) {
        http.createContext(prefix, exchange -> serve(exchange, prefix, route));
    }

    private static void serve(HttpExchange exchange, String prefix, Route route) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            Request request = new Request(exchange.getRequestMethod(), path,
                    path.length() > prefix.length() ? path.substring(prefix.length()) : "",
                    parse(raw == null ? "" : raw), exchange.getRequestHeaders().getFirst("Content-Type"),
                    readAll(exchange.getRequestBody()));
            Object answer = route.handle(request);
            if (answer == null) throw new HttpError(404);
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = "image/png";
            } else if (answer instanceof String) {
                out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = ("{\"status\":" + e.status + "}").getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = "{\"status\":500}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A small solid-colour PNG, its colour taken from the name: the placeholder for every image. */
    public static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 96, 64);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }

    static Map<String, String> parse(String s) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url(""));
    }
}
