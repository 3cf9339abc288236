/* Backend stand-in (see StubServer): sign-in routes, with stand-ins for the SMS service and WeChat's sign-in service. */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * SMS: getCode keeps a random 6-digit code per phone and prints "SMS <phone>: <code>"; login, bind and phone change
 * accept only the last code sent to that phone (checkCode).
 * WeChat: the code a run hands to WXEntryActivity names the WeChat user by its part before the first '.', so
 * "chen.1" and "chen.2" are the same user; its openid is "openid-" + that name (unionid "unionid-" + name). The seed
 * binds openid-chen to a user; any other name is unbound (login answers 300, then bind links it to a phone).
 */
final class Auth {

    static final Map<String, String> CODES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Auth() {
    }

    /** api/api/getCode {phone, type}: type 1 login, 3 bind. */
    static Object getCode(Request r) {
        String phone = r.str("phone");
        if (phone.isEmpty()) {
            return Reply.fail("请输入手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        System.out.println("SMS " + phone + ": " + code);
        return Reply.ok("验证码已发送", null);
    }

    /** Throws unless code is the last one sent to phone. */
    static void checkCode(String phone, String code) {
        if (phone.isEmpty()) {
            throw Reply.fail("请输入手机号");
        }
        if (code.isEmpty() || !code.equals(CODES.get(phone))) {
            throw Reply.fail("验证码错误");
        }
    }

    /** api/api/login: type 1 {phone, code}, type 2 {openid} → {token}; an unbound openid answers 300. */
    static Object login(Request r) {
        if ("1".equals(r.str("type"))) {
            checkCode(r.str("phone"), r.str("code"));
            return token(user(r.str("phone")));
        }
        if ("2".equals(r.str("type"))) {
            String openid = r.str("openid");
            JsonObject user = openid.isEmpty() ? null : Db.findBy("users", "openid", openid);
            return user == null ? Reply.fail(300, "请绑定手机号") : token(user);
        }
        return Reply.fail("登录方式错误");
    }

    /** api/api/bind {phone, code, openid} → {token}: the phone's user gets the openid. */
    static Object bind(Request r) {
        checkCode(r.str("phone"), r.str("code"));
        if (r.str("openid").isEmpty()) {
            return Reply.fail("微信授权失败");
        }
        JsonObject user = user(r.str("phone"));
        user.addProperty("openid", r.str("openid"));
        return token(user);
    }

    /** The user with this phone, made when the phone is new (an ordinary user). */
    private static JsonObject user(String phone) {
        JsonObject user = Db.findBy("users", "phone", phone);
        if (user == null) {
            user = Db.add("users", Db.json("phone", phone, "nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)),
                    "avatarUrl", StubServer.base() + "img/avatar.png", "backimg", StubServer.base() + "img/background.png", "role", 0));
        }
        return user;
    }

    /** {token}: the user's session token, made at the first sign-in. */
    private static JsonObject token(JsonObject user) {
        if (!user.has("token")) {
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        }
        return Db.json("token", user.get("token").getAsString());
    }

    /** sns/oauth2/access_token {appid, secret, code, grant_type}: WeChat's raw JSON (see the rule above). */
    static Object wxtoken(Request r) {
        String code = r.str("code");
        if (code.isEmpty()) {
            return Reply.raw(Db.json("errcode", 40029, "errmsg", "invalid code"));
        }
        String name = code.split("\\.", 2)[0];
        return Reply.raw(Db.json("access_token", UUID.randomUUID().toString().replace("-", ""),
                "openid", "openid-" + name, "unionid", "unionid-" + name));
    }

    /** api/api/xieyidizhi {type} → {url} of the agreement's page. */
    static Object xieyidizhi(Request r) {
        JsonObject a = Db.findBy("agreements", "type", r.str("type"));
        return a == null ? Reply.fail("没有该协议") : Db.json("url", StubServer.base() + "page/" + a.get("name").getAsString());
    }

    /** GET page/<name>: an agreement as an HTML page. */
    static Object page(Request r) {
        JsonObject a = Db.findBy("agreements", "name", r.rest);
        return a == null ? Reply.notFound() : Reply.html(a.get("type").getAsString(), a.get("html").getAsString());
    }

    /** mesg/banben → the version info of the seed. */
    static Object banben(Request r) {
        return Db.one("version");
    }
}
