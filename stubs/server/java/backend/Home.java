/* Backend stand-in (see StubServer): the home tab's routes: the feed and its tabs, banners, the city list, diaries
 * and their detail, and the home endpoint Index/index. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Posts ("posts") are the diaries; the home feed and the diary feed list them newest first. Viewing one (rijidetail)
 * records it in "views" {id, uid, type 1, other_id: the post id, create_time: epoch seconds}: one entry per user and
 * post, moved to the end with the new time when seen again.
 */
final class Home {

    private Home() {
    }

    /**
     * api/api/shouyelist {type, page}: type 0 推荐 (all posts), -1 关注 (posts of the users the user follows),
     * 1 设计 / 2 施工 / 3 监理 (the users of that role, id = their uid, fans = their followers).
     */
    static Object shouyelist(Request r) {
        int type = r.integer("type", 0);
        if (type >= 1 && type <= 3) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : Db.filter("users", o -> o.get("role").getAsInt() == type)) {
                rows.add(Db.json("id", u.get("id").getAsInt(), "nickName", u.get("nickName").getAsString(),
                        "avatarUrl", u.get("avatarUrl").getAsString(), "yester_price", str(u, "yester_price"),
                        "fans", String.valueOf(Common.fansCount(u.get("id"))), "renzheng", str(u, "renzheng")));
            }
            return Db.page(rows, r.page());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : newest()) {
            if (type == -1 && !Common.follows(r.uid(), p.get("uid"))) {
                continue;
            }
            JsonObject author = Db.find("users", p.get("uid"));
            JsonObject topic = Db.find("topics", p.get("tag_id"));
            rows.add(Db.json("id", p.get("id").getAsInt(), "type", str(p, "type"), "create_time", str(p, "create_time"),
                    "nickName", str(author, "nickName"), "avatarUrl", str(author, "avatarUrl"), "title", str(p, "title"),
                    "content", str(p, "content"), "tag", str(topic, "tag"), "address", str(p, "address"),
                    "relation_num", array(p, "goods").size(),
                    "zan", String.valueOf(Common.likeCount(1, p.get("id"))), "follow", String.valueOf(Common.collectCount(1, p.get("id"))),
                    "is_follow", flag(Common.collected(r.uid(), 1, p.get("id"))), "is_zan", flag(Common.liked(r.uid(), 1, p.get("id"))),
                    "img_video", p.get("img_video")));
        }
        return Db.page(rows, r.page());
    }

    /** api/api/shouyeguanggao: the banners, [{images, link_url}]. */
    static Object shouyeguanggao(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Db.all("banners")) {
            rows.add(Db.json("images", str(e.getAsJsonObject(), "images"), "link_url", str(e.getAsJsonObject(), "link_url")));
        }
        return rows;
    }

    /** api/api/citys: the provinces' cities by initial, {"A": [{id, name, Letter}], ...}; letters with none are left out. */
    static Object citys(Request r) {
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonElement province : Db.all("provinces")) {
            for (JsonElement c : province.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject city = c.getAsJsonObject();
                byLetter.computeIfAbsent(str(city, "Letter"), k -> new JsonArray())
                        .add(Db.json("id", city.get("id").getAsInt(), "name", str(city, "name"), "Letter", str(city, "Letter")));
            }
        }
        return byLetter;
    }

    /** api/api/zhuangxiuriji {page}: the diaries, img_video comma-joined, collect "1"/"0", follow its collect count. */
    static Object zhuangxiuriji(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : newest()) {
            JsonObject author = Db.find("users", p.get("uid"));
            List<String> urls = new ArrayList<>();
            array(p, "img_video").forEach(u -> urls.add(u.getAsString()));
            rows.add(Db.json("id", p.get("id").getAsInt(), "uid", p.get("uid").getAsInt(), "type", str(p, "type"),
                    "nickName", str(author, "nickName"), "avatarUrl", str(author, "avatarUrl"), "title", str(p, "title"),
                    "img_video", String.join(",", urls), "follow", String.valueOf(Common.collectCount(1, p.get("id"))),
                    "collect", flag(Common.collected(r.uid(), 1, p.get("id")))));
        }
        return Db.page(rows, r.page());
    }

    /** api/api/rijidetail {id}: one diary with its author, counts and the user's flags; records the view. */
    static Object rijidetail(Request r) {
        JsonObject p = post(r);
        JsonObject author = Db.find("users", p.get("uid"));
        JsonObject view = null;
        for (JsonObject v : Db.filter("views", o -> o.get("uid").getAsInt() == r.uid() && o.get("type").getAsInt() == 1
                && o.get("other_id").getAsString().equals(p.get("id").getAsString()))) {
            view = v;
            Db.all("views").remove(v);
        }
        long now = System.currentTimeMillis() / 1000;
        if (view == null) {
            Db.add("views", Db.json("uid", r.uid(), "type", 1, "other_id", p.get("id").getAsInt(), "create_time", now));
        } else {
            view.addProperty("create_time", now);
            Db.all("views").add(view);
        }
        return Db.json("uid", p.get("uid").getAsInt(), "nickName", str(author, "nickName"), "avatarUrl", str(author, "avatarUrl"),
                "title", str(p, "title"), "content", str(p, "content"), "img_video", p.get("img_video"),
                "follow", String.valueOf(Common.collectCount(1, p.get("id"))), "is_collect", flag(Common.collected(r.uid(), 1, p.get("id"))),
                "zan", String.valueOf(Common.likeCount(1, p.get("id"))), "is_zan", flag(Common.liked(r.uid(), 1, p.get("id"))));
    }

    /** api/api/rijiguanlianshop {id}: the goods linked to a diary, [{id: the goods id, title, price, img}]. */
    static Object rijiguanlianshop(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : array(post(r), "goods")) {
            JsonObject g = Db.find("goods", id.getAsString());
            if (g != null) {
                rows.add(Db.json("id", g.get("id").getAsInt(), "title", str(g, "title"), "price", str(g, "price"), "img", str(g, "img")));
            }
        }
        return rows;
    }

    /**
     * Index/index {lat, lng}: the home endpoint. Its callers (the feed's pager pages, FeedBack, Setting, Pdf, the entry
     * forms) read only code and msg, some as an object and some as a list, so it answers without data.
     */
    static Object index(Request r) {
        return null;
    }

    private static JsonObject post(Request r) {
        JsonObject p = Db.find("posts", r.str("id"));
        if (p == null) {
            throw Reply.fail("日记不存在");
        }
        return p;
    }

    private static List<JsonObject> newest() {
        List<JsonObject> posts = Db.filter("posts", o -> true);
        posts.sort(Comparator.comparingLong((JsonObject o) -> o.get("create_time").getAsLong()).reversed());
        return posts;
    }

    private static JsonArray array(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    /** The field as a string, "" when the object or the field is missing. */
    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
