/* Backend stand-in (see StubServer): one request as a handler sees it. */
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The form fields (query string, form-encoded or multipart body) as strings, the uploaded files, and the signed-in
 * user. Every request also carries the app's global fields city, token, uid, designation and the header timestamp.
 */
public final class Request {

    /** The path without its leading "/", e.g. "api/api/login". */
    public final String path;
    /** For a route that ends in "/", the rest of the path after it. */
    public String rest = "";
    public final Map<String, String> fields = new LinkedHashMap<>();
    /** Multipart file parts in the order sent: part name (e.g. "file[0]") → URL where the server serves the file. */
    public final Map<String, String> files = new LinkedHashMap<>();
    /** The user that the "token" field names (an object of Db's "users"), null when there is none. */
    public JsonObject user;
    private final HttpExchange ex;

    Request(HttpExchange ex) throws IOException {
        this.ex = ex;
        path = ex.getRequestURI().getPath().substring(1);
        byte[] body = StubServer.readAll(ex.getRequestBody());
        form(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The field's value, "" when it was not sent (the app sends no null field). */
    public String str(String name) {
        String v = fields.get(name);
        return v == null ? "" : v;
    }

    public int integer(String name, int orElse) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    /** The page asked for (field "page"), from 1; see Db.page. */
    public int page() {
        return Math.max(1, integer("page", 1));
    }

    /** The signed-in user's id (0 when none). */
    public int uid() {
        return user == null ? 0 : user.get("id").getAsInt();
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private void form(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body; file parts are stored under StubServer.uploads. Works on the bytes as ISO-8859-1 text. */
    private void multipart(byte[] body, String boundary) throws IOException {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int head = at + delimiter.length() + 2;
            int next = all.indexOf("\r\n" + delimiter, head);
            int split = all.indexOf("\r\n\r\n", head);
            if (next < 0 || split < 0 || split > next) {
                break;
            }
            String headers = all.substring(head, split);
            String name = param(headers, "name");
            String filename = param(headers, "filename");
            byte[] content = all.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            if (filename == null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                int dot = filename.lastIndexOf('.');
                String stored = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? filename.substring(dot) : "");
                Files.write(StubServer.uploads.resolve(stored), content);
                files.put(name, StubServer.base() + "files/" + stored);
            }
            at = next + 2;
        }
    }

    private static String param(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        return i < 0 ? null : headers.substring(i + key.length() + 4, headers.indexOf('"', i + key.length() + 4));
    }
}
