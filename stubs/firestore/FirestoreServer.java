// Stand-in for the Firestore REST endpoint that ModAnalytics writes to, which cannot be had here: a small
// loopback server that stores the documents it is sent. Start: FirestoreServer PORT (0 takes a free port).
package firestore;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/** PATCH of /v1/projects/{project}/databases/(default)/documents/{collection}/{id} stores the body's fields; GET reads them back. */
public class FirestoreServer {
    private static final Pattern DOCUMENT = Pattern.compile("/v1/(projects/[^/]+/databases/\\(default\\)/documents/[^/]+/[^/]+)");
    /**
     * Accepts only a body whose single key is fields and checks nothing inside it, while Firestore
     * also validates each typed value and honours an updateMask query parameter, which is ignored
     * here.
     */
    private static final Pattern BODY = Pattern.compile("\\s*\\{\\s*\"fields\"\\s*:\\s*(\\{.*})\\s*}\\s*", Pattern.DOTALL);
    private final Map<String, String> documents = new ConcurrentHashMap<>();
    private final HttpServer server;

    public FirestoreServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        FirestoreServer server = new FirestoreServer(Integer.parseInt(args[0]));
        System.out.println("Firestore stand-in at http://127.0.0.1:" + server.port() + "/v1");
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    private void handle(HttpExchange exchange) throws IOException {
        Matcher path = DOCUMENT.matcher(exchange.getRequestURI().getPath());
        String method = exchange.getRequestMethod(), answer = null;
        int status = 404;
        if (path.matches() && method.equals("PATCH")) {
            Matcher body = BODY.matcher(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            status = 400;
            if (body.matches()) {
                // The reply has just name and fields, whereas a Firestore document also carries
                // createTime and updateTime.
                answer = "{\"name\": \"" + path.group(1) + "\", \"fields\": " + body.group(1) + "}";
                documents.put(path.group(1), answer);
                System.out.println("stored " + answer);
                status = 200;
            }
        } else if (path.matches() && method.equals("GET")) {
            answer = documents.get(path.group(1));
            if (answer != null) status = 200;
        } else if (path.matches()) {
            status = 405;
        }
        byte[] bytes = (answer != null ? answer : "{\"error\": {\"code\": " + status + "}}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
    }
}
