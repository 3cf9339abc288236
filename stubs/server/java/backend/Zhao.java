/* Backend stand-in (see StubServer): finding designers, builders and supervisors, their pages and works, and consultations. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Professionals are the users of role 1 designer, 2 builder, 3 supervisor; their works are "works" {id, uid,
 * style_id (a speciality id), img, title, brief, content}. Seeing a work records it in "views" {uid, type 2,
 * other_id, create_time (epoch seconds)}, one per user and work. A consultation is one of "consults" {id, uid (who
 * asks), to (the professional), last (the last message text), update_time (epoch seconds, string), city, area,
 * phone, name (the answers), step (how many answers are in: the next question is QUESTIONS[step])}.
 */
final class Zhao {

    /** The answers a consultation asks for, in order (huida's fields), and the questions before them. */
    static final String[] ANSWERS = {"city", "area", "phone", "name"};
    static final String[] QUESTIONS = {"请问您的房屋在哪个城市？", "请问您的房屋面积有多大？", "请留下您的联系方式，方便我联系您", "请问您怎么称呼？"};
    static final String ENDING = "感谢您的咨询，我会尽快与您联系！";

    private Zhao() {
    }

    /** api/api/zhaosheji: designers. */
    static Object zhaosheji(Request r) {
        return professionals(r, 1);
    }

    /** api/api/zhaoshigong: builders. */
    static Object zhaoshigong(Request r) {
        return professionals(r, 2);
    }

    /** api/api/zhaojianli: supervisors. */
    static Object zhaojianli(Request r) {
        return professionals(r, 3);
    }

    /**
     * {min_price, max_price (a fee range: min ≤ yester_price < max), fuwu_id, shanchang_id, keyword (in the nickName),
     * page}, each empty for any → [{uid, nickName, avatarUrl, yester_price, zan (collects of their posts and works),
     * renzheng, shanchang [names], works [{work_id, title, brief, img}] (their first three)}].
     */
    private static Object professionals(Request r, int role) {
        List<JsonObject> found = Db.filter("users", u -> u.get("role").getAsInt() == role
                && (r.str("min_price").isEmpty() || price(u) >= Double.parseDouble(r.str("min_price")))
                && (r.str("max_price").isEmpty() || price(u) < Double.parseDouble(r.str("max_price")))
                && has(u, "fuwu", r.str("fuwu_id")) && has(u, "shanchang", r.str("shanchang_id"))
                && u.get("nickName").getAsString().contains(r.str("keyword")));
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.page(found, r.page())) {
            JsonObject u = e.getAsJsonObject();
            JsonArray works = new JsonArray();
            for (JsonObject w : Db.filter("works", w -> w.get("uid").getAsInt() == u.get("id").getAsInt())) {
                if (works.size() < 3) {
                    works.add(Db.json("work_id", w.get("id").getAsString(), "title", w.get("title"), "brief", w.get("brief"), "img", w.get("img")));
                }
            }
            out.add(Db.json("uid", u.get("id"), "nickName", u.get("nickName"), "avatarUrl", u.get("avatarUrl"),
                    "yester_price", u.get("yester_price"), "zan", received(u, "collects"), "renzheng", u.get("renzheng"),
                    "shanchang", names(u), "works", works));
        }
        return out;
    }

    private static double price(JsonObject u) {
        return u.has("yester_price") ? Double.parseDouble(u.get("yester_price").getAsString()) : 0;
    }

    /** Whether the user's list field holds id (any when id is empty). */
    private static boolean has(JsonObject u, String field, String id) {
        if (id.isEmpty()) {
            return true;
        }
        if (u.has(field)) {
            for (JsonElement e : u.getAsJsonArray(field)) {
                if (e.getAsString().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The names of the user's specialities. */
    private static List<String> names(JsonObject u) {
        List<String> out = new ArrayList<>();
        if (u.has("shanchang")) {
            for (JsonElement id : u.getAsJsonArray("shanchang")) {
                JsonObject s = Db.find("specialities", id.getAsString());
                if (s != null) {
                    out.add(s.get("name").getAsString());
                }
            }
        }
        return out;
    }

    /** How many relations of this collection (collects, likes) others made on the user's posts (type 1) and works (type 2). */
    private static int received(JsonObject u, String collection) {
        int n = 0;
        for (JsonElement e : Db.all(collection)) {
            JsonObject o = e.getAsJsonObject();
            String type = o.get("type").getAsString();
            JsonObject item = type.equals("1") || type.equals("2") ? Db.find(type.equals("1") ? "posts" : "works", o.get("id").getAsString()) : null;
            if (item != null && item.get("uid").getAsInt() == u.get("id").getAsInt()) {
                n++;
            }
        }
        return n;
    }

    /**
     * api/api/detail {uid}: a professional's page → {user: {nickName, avatarUrl, backimg, is_follow, fans, follow,
     * zan (likes and collects received), renzheng, type (the role)}, detail: {name (the city), yester_price,
     * begoodats, begoodat (speciality names), be_id (their ids, comma-joined)}, style: [{id, count, name}] (the
     * styles of their works)}.
     */
    static Object detail(Request r) {
        JsonObject u = Db.find("users", r.str("uid"));
        if (u == null) {
            return Reply.fail("用户不存在");
        }
        JsonObject user = Db.json("nickName", u.get("nickName"), "avatarUrl", u.get("avatarUrl"), "backimg", u.get("backimg"),
                "is_follow", Common.follows(r.uid(), u.get("id")) ? "1" : "0", "fans", Common.fansCount(u.get("id")),
                "follow", Common.followingCount(u.get("id")), "zan", received(u, "likes") + received(u, "collects"),
                "renzheng", u.has("renzheng") ? u.get("renzheng").getAsString() : "", "type", u.get("role").getAsString());
        List<String> ids = new ArrayList<>();
        if (u.has("shanchang")) {
            u.getAsJsonArray("shanchang").forEach(id -> ids.add(id.getAsString()));
        }
        JsonObject detail = Db.json("name", u.has("city") ? u.get("city") : "", "yester_price", u.has("yester_price") ? u.get("yester_price") : "",
                "begoodats", names(u), "begoodat", names(u), "be_id", String.join(",", ids));
        JsonArray style = new JsonArray();
        for (JsonObject w : works(u.get("id").getAsString(), "", "")) {
            String id = w.get("style_id").getAsString();
            JsonObject s = null;
            for (JsonElement e : style) {
                s = e.getAsJsonObject().get("id").getAsString().equals(id) ? e.getAsJsonObject() : s;
            }
            if (s == null) {
                JsonObject speciality = Db.find("specialities", id);
                style.add(Db.json("id", id, "count", "1", "name", speciality == null ? "" : speciality.get("name").getAsString()));
            } else {
                s.addProperty("count", String.valueOf(s.get("count").getAsInt() + 1));
            }
        }
        return Db.json("user", user, "detail", detail, "style", style);
    }

    private static List<JsonObject> works(String uid, String styleId, String keyword) {
        return Db.filter("works", w -> (uid.isEmpty() || w.get("uid").getAsString().equals(uid))
                && (styleId.isEmpty() || w.get("style_id").getAsString().equals(styleId))
                && w.get("title").getAsString().contains(keyword));
    }

    /** api/api/zuopinlist {uid, style_id, keyword (in the title), page}: that user's works → [{id, img, title, brief}]. */
    static Object zuopinlist(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.page(works(r.str("uid"), r.str("style_id"), r.str("keyword")), r.page())) {
            JsonObject w = e.getAsJsonObject();
            out.add(Db.json("id", w.get("id"), "img", w.get("img"), "title", w.get("title"), "brief", w.get("brief")));
        }
        return out;
    }

    /**
     * api/api/zuopindetail {id}: a work → {user: {id, nickName, avatarUrl}, img, title, content, collect, is_collect,
     * zan, is_zan, shenfen (the author's role)}; records the view.
     */
    static Object zuopindetail(Request r) {
        JsonObject w = Db.find("works", r.str("id"));
        if (w == null) {
            return Reply.fail("作品不存在");
        }
        JsonObject u = Db.find("users", w.get("uid").getAsString());
        JsonObject seen = null;
        for (JsonObject v : Db.filter("views", v -> v.get("uid").getAsInt() == r.uid() && v.get("type").getAsInt() == 2
                && v.get("other_id").getAsString().equals(w.get("id").getAsString()))) {
            seen = v;
        }
        Db.all("views").remove(seen);
        Db.add("views", Db.json("uid", r.uid(), "type", 2, "other_id", w.get("id").getAsInt(), "create_time", System.currentTimeMillis() / 1000));
        return Db.json("user", Db.json("id", u.get("id"), "nickName", u.get("nickName"), "avatarUrl", u.get("avatarUrl")),
                "img", w.get("img"), "title", w.get("title"), "content", w.get("content"),
                "collect", String.valueOf(Common.collectCount(2, w.get("id"))), "is_collect", Common.collected(r.uid(), 2, w.get("id")) ? "1" : "0",
                "zan", String.valueOf(Common.likeCount(2, w.get("id"))), "is_zan", Common.liked(r.uid(), 2, w.get("id")) ? "1" : "0",
                "shenfen", u.get("role").getAsString());
    }

    /**
     * api/api/openmsg {uid: the professional, or the customer when the professional opens it}: the consultation
     * between the two, whichever began it, made on first use → {msg_id, nickName, avatarUrl (the user's), welcome
     * (the professional's), msg1..msg4 (the questions), city, area, phone, name (the answers given so far), ending}.
     */
    static Object openmsg(Request r) {
        JsonObject to = Db.find("users", r.str("uid"));
        if (to == null || to.get("id").getAsInt() == r.uid()) {
            return Reply.fail(to == null ? "用户不存在" : "不能咨询自己");
        }
        int other = to.get("id").getAsInt();
        List<JsonObject> found = Db.filter("consults", c -> c.get("uid").getAsInt() == r.uid() && c.get("to").getAsInt() == other
                || c.get("uid").getAsInt() == other && c.get("to").getAsInt() == r.uid());
        JsonObject c = found.isEmpty() ? Db.add("consults", Db.json("uid", r.uid(), "to", other, "last", QUESTIONS[0],
                "update_time", String.valueOf(System.currentTimeMillis() / 1000))) : found.get(0);
        for (String field : ANSWERS) {
            if (!c.has(field)) {
                c.addProperty(field, ""); // new, or a conversation begun elsewhere: no answers yet
            }
        }
        if (!c.has("step")) {
            c.addProperty("step", 0);
        }
        JsonObject out = Db.json("msg_id", c.get("id"), "nickName", r.user.get("nickName"), "avatarUrl", r.user.get("avatarUrl"),
                "welcome", "您好，我是" + Db.find("users", c.get("to").getAsString()).get("nickName").getAsString() + "，很高兴为您服务", "ending", ENDING);
        for (int i = 0; i < ANSWERS.length; i++) {
            out.addProperty("msg" + (i + 1), QUESTIONS[i]);
            out.add(ANSWERS[i], c.get(ANSWERS[i]));
        }
        return out;
    }

    /**
     * api/api/huida {msg_id, city, area, phone, name}: the answer to the consultation's next question (the field of
     * that step; the app's global city field is sent with every request, so the others are not looked at).
     */
    static Object huida(Request r) {
        JsonObject c = Db.find("consults", r.str("msg_id"));
        if (c == null || c.get("uid").getAsInt() != r.uid()) {
            return Reply.fail("会话不存在");
        }
        int step = c.get("step").getAsInt();
        if (step >= ANSWERS.length) {
            return Reply.fail("已回答全部问题");
        }
        if (r.str(ANSWERS[step]).trim().isEmpty()) {
            return Reply.fail("请填写回答");
        }
        c.addProperty(ANSWERS[step], r.str(ANSWERS[step]));
        c.addProperty("step", step + 1);
        c.addProperty("last", step + 1 < QUESTIONS.length ? QUESTIONS[step + 1] : ENDING);
        c.addProperty("update_time", String.valueOf(System.currentTimeMillis() / 1000));
        return null;
    }
}
