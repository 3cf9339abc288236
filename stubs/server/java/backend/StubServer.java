/* Stand-in for the app's backend, for running the app here: a small HTTP server (JDK httpserver + Gson) on 127.0.0.1. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Answers the paths of {@link Routes} from the in-memory state of {@link Db}.
 * Tests: {@code StubServer.start(8787)} once, {@code StubServer.reset()} before each test (seed state again, no SMS
 * codes), {@code StubServer.lastCode(phone)} reads the SMS code, {@code StubServer.data()} reads or changes the state.
 * Alone: {@code java -cp target/test-classes:<gson.jar> backend.StubServer [port]} (default 8787).
 */
public final class StubServer {

    static final Gson GSON = new Gson();

    private static HttpServer server;
    private static int port;
    /** Uploaded files, served back under /files/. */
    static Path uploads;

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1:port with the seed state (does nothing when it already runs). */
    public static synchronized void start(int port) throws IOException {
        if (server != null) {
            return;
        }
        StubServer.port = port;
        uploads = Files.createTempDirectory("stub-server-files");
        Db.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Back to the seed state: data.json reloaded, SMS codes forgotten. */
    public static synchronized void reset() {
        Db.load();
        Auth.CODES.clear();
    }

    /** The whole state, one member per collection (a JsonArray) or single object; tests may change it in place. */
    public static JsonObject data() {
        return Db.root;
    }

    /** The last SMS code sent to the phone (null when none). */
    public static synchronized String lastCode(String phone) {
        return Auth.CODES.get(phone);
    }

    /** The server's own address, with a trailing "/", e.g. http://127.0.0.1:8787/ */
    public static String base() {
        return "http://127.0.0.1:" + port + "/";
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Backend stand-in on " + base());
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(new Request(ex));
        } catch (Reply r) {
            reply = r;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.file(String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
            reply.status = 500;
        }
        byte[] body = reply.body;
        String type = reply.type;
        if (body == null) {
            JsonElement payload = reply.payload instanceof JsonElement ? (JsonElement) reply.payload : GSON.toJsonTree(reply.payload);
            if (!reply.raw) {
                JsonObject o = new JsonObject();
                o.addProperty("code", reply.code);
                o.addProperty("msg", reply.getMessage());
                o.add("data", payload);
                o.add("result", payload);
                payload = o;
            }
            body = GSON.toJson(payload).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
        ex.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized Reply dispatch(Request r) throws Exception {
        Routes.Route route = Routes.find(r.path);
        if (route == null) {
            return Reply.notFound();
        }
        r.rest = r.path.substring(route.path.length());
        String token = r.str("token");
        r.user = token.isEmpty() ? null : Db.findBy("users", "token", token);
        if (!route.open && r.user == null) {
            return Reply.fail(401, "登录失效，请重新登录");
        }
        Object x = route.handler.handle(r);
        return x instanceof Reply ? (Reply) x : Reply.ok("操作成功", x);
    }

    /** GET files/<name>: an uploaded file, else one shipped in stubs/server/files/. */
    static Object file(Request r) throws IOException {
        Path p = uploads.resolve(r.rest);
        if (!r.rest.contains("/") && Files.isRegularFile(p)) {
            return Reply.file(Files.readAllBytes(p), URLConnection.guessContentTypeFromName(r.rest));
        }
        return resource("files/" + r.rest);
    }

    /** GET img/<name>: a placeholder image from stubs/server/img/. */
    static Object img(Request r) throws IOException {
        return resource("img/" + r.rest);
    }

    private static Reply resource(String name) throws IOException {
        InputStream in = name.contains("..") ? null : StubServer.class.getClassLoader().getResourceAsStream(name);
        return in == null ? Reply.notFound() : Reply.file(readAll(in), URLConnection.guessContentTypeFromName(name));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
