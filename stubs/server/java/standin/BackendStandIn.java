package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's REST backend, which can't be had here: one HTTPS server on this machine
 * (port 443, or the system property standin.port) answering every host that the app names (the
 * hosts file beside it maps them to 127.0.0.1; the certificate names each). Each reply is computed
 * from the request, the state kept from what the app posted before, and the seed data in
 * stubs/server/seed*.json. Endpoints are registered by the *Endpoints classes beside this one.
 * GET /stand-in/state answers the whole state, for tests.
 */
public class BackendStandIn {

    /** One endpoint's answer to a request. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** What the app sent. */
    public static class Req {
        public String method, host, path, body, contentType;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        public Matcher match;
        /** What a handler may set for a file it answers with: the HTTP status and headers. */
        public int status = 200;
        public Map<String, String> replyHeaders = new LinkedHashMap<>();

        public String group(int i) {
            return decode(match.group(i));
        }

        public JsonObject json() {
            JsonElement e = body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public JsonElement jsonElement() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }

        /** A form or multipart field of the body, or a query parameter. */
        public String field(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (contentType != null && contentType.startsWith("multipart/")) {
                Matcher m = Pattern.compile("name=\"" + Pattern.quote(name) + "\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL).matcher(body);
                return m.find() ? m.group(1) : null;
            }
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                return parseQuery(body).get(name);
            }
            return null;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<Object[]> ROUTES = new ArrayList<>();
    public static final Store STORE = new Store();
    private static HttpsServer server;

    /** Registers a handler for a method ("*" for any) and a path pattern (a regex on the path, without host). */
    public static void on(String method, String pathRegex, Handler handler) {
        ROUTES.add(new Object[]{method, Pattern.compile(pathRegex, Pattern.CASE_INSENSITIVE), handler});
    }

    public static synchronized void start() throws Exception {
        if (server != null) return;
        STORE.load(System.getProperty("standin.seed", "stubs/server"));
        CoreEndpoints.register();
        HomeEndpoints.register();
        InspectionEndpoints.register();
        ChecklistEndpoints.register();
        ActionEndpoints.register();
        DmsEndpoints.register();
        SparkEndpoints.register();
        int port = Integer.getInteger("standin.port", 443);
        HttpsServer s = HttpsServer.create(new InetSocketAddress(address(), port), 64);
        s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", BackendStandIn::serve);
        s.start();
        server = s;
    }

    /** The loopback address that the hosts file (-Djdk.net.hosts.file) gives the app's hosts. */
    public static String address() {
        try {
            String f = System.getProperty("jdk.net.hosts.file");
            return f == null ? "127.0.0.1" : Files.readAllLines(Paths.get(f)).get(0).trim().split("\\s+")[0];
        } catch (IOException e) {
            return "127.0.0.1";
        }
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", ".gen/server/standin.jks"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        req.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        req.query = parseQuery(ex.getRequestURI().getRawQuery());
        ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.get(0)));
        req.contentType = req.headers.get("content-type");
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(buf);
        req.body = buf.toString(StandardCharsets.UTF_8);
        int status = 200;
        Object reply;
        try {
            reply = dispatch(req);
            status = req.status;
            if (reply == null) {
                status = 404;
                reply = error("No endpoint for " + req.method + " " + req.path);
            }
        } catch (Exception e) {
            status = 500;
            reply = error(e.toString());
        }
        System.err.println("stand-in: " + req.method + " " + req.host + req.path + " -> " + status);
        byte[] out = (reply instanceof byte[]) ? (byte[]) reply
                : (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        req.replyHeaders.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Object dispatch(Req req) throws Exception {
        if (req.path.equalsIgnoreCase("/stand-in/state")) return STORE.state();
        for (Object[] r : ROUTES) {
            String m = (String) r[0];
            Matcher matcher = ((Pattern) r[1]).matcher(req.path);
            if ((m.equals("*") || m.equalsIgnoreCase(req.method)) && matcher.matches()) {
                req.match = matcher;
                return ((Handler) r[2]).handle(req);
            }
        }
        return null;
    }

    /** The reply shape that most of the app's calls read: IsSuccessful, Message, Data. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccessful", true);
        o.addProperty("Message", "Success");
        o.add("Data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("IsSuccessful", false);
        o.addProperty("Message", message);
        o.add("Data", null);
        return o;
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String p : q.split("&")) {
            int i = p.indexOf('=');
            m.put(decode(i < 0 ? p : p.substring(0, i)), i < 0 ? "" : decode(p.substring(i + 1)));
        }
        return m;
    }

    static String decode(String s) {
        return s == null ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.err.println("stand-in: serving on port " + Integer.getInteger("standin.port", 443));
        Thread.currentThread().join();
    }
}
