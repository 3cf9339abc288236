/* Backend stand-in (see StubServer): a handler's answer when a plain payload is not enough. */
package backend;

import java.nio.charset.StandardCharsets;

/**
 * A handler returns it or throws it. Wrapped: {"code":code,"msg":msg,"data":payload,"result":payload}; raw: the
 * payload's JSON alone; file/html: those bytes.
 */
public final class Reply extends RuntimeException {

    final int code;
    final Object payload;
    final boolean raw;
    int status = 200;
    byte[] body;
    String type;

    private Reply(int code, String msg, Object payload, boolean raw) {
        super(msg, null, false, false);
        this.code = code;
        this.payload = payload;
        this.raw = raw;
    }

    /** Code 200 with this msg (screens toast it; toggles say "已收藏" / "已取消收藏"). */
    public static Reply ok(String msg, Object payload) {
        return new Reply(200, msg, payload, false);
    }

    /** Another code: 401 sends the app back to sign-in, 300 only on api/login, 205 only on api/create_ruzhu. */
    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null, false);
    }

    /** Code 400: an error the screen toasts. */
    public static Reply fail(String msg) {
        return fail(400, msg);
    }

    /** The payload's JSON as the whole body, not wrapped (outside services such as WeChat's). */
    public static Reply raw(Object payload) {
        return new Reply(200, null, payload, true);
    }

    public static Reply file(byte[] body, String type) {
        Reply r = new Reply(200, null, null, true);
        r.body = body;
        r.type = type;
        return r;
    }

    public static Reply html(String title, String bodyHtml) {
        return file(("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + bodyHtml + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** HTTP 404. */
    public static Reply notFound() {
        Reply r = file("not found".getBytes(StandardCharsets.UTF_8), "text/plain");
        r.status = 404;
        return r;
    }
}
