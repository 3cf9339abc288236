/* Backend stand-in (see StubServer): publishing (the goods a post links, the new post) and the messages tab (unread
 * counts, system notices, likes and collects received, conversations). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * "notices" {id, title, content, create_time} are every user's. "consults" {id, uid (who asks), to (the professional),
 * last (the last text), update_time} are the conversations. "msg_reads" {id, uid, notice, fan, zc} holds when the user
 * last saw the notices, the fans and the likes and collects (epoch seconds): what came later is unread. The relations
 * (Common.java) carry create_time when they were made.
 */
final class Pubmsg {

    private Pubmsg() {
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** api/api/guanlianshop {keyword, page}: goods whose title holds keyword, [{id, img, title, price}]. */
    static Object guanlianshop(Request r) {
        List<JsonObject> goods = Db.filter("goods", o -> o.get("title").getAsString().contains(r.str("keyword")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) {
            out.add(Db.json("id", g.get("id").getAsInt(), "img", g.get("img").getAsString(),
                    "title", g.get("title").getAsString(), "price", g.get("price").getAsString()));
        }
        return Db.page(out, r.page());
    }

    /**
     * api/api/open {type 1 pictures / 2 video, title, img_video (urls joined by ","), content, tag_id, relation_ids
     * (goods ids joined by ","), relation_num, address, lat, lng}: the new post, in "posts".
     */
    static Object open(Request r) {
        if (r.str("title").trim().isEmpty()) {
            return Reply.fail("请输入标题");
        }
        if (r.str("content").trim().isEmpty()) {
            return Reply.fail("请输入内容");
        }
        if (!r.str("type").equals("1") && !r.str("type").equals("2") || r.str("img_video").isEmpty()) {
            return Reply.fail("请选择图片/视频");
        }
        JsonArray media = new JsonArray();
        for (String url : r.str("img_video").split(",")) {
            media.add(url);
        }
        JsonArray goods = new JsonArray();
        for (String id : r.str("relation_ids").split(",")) {
            if (!id.trim().isEmpty()) {
                goods.add(Integer.parseInt(id.trim()));
            }
        }
        Db.add("posts", Db.json("uid", r.uid(), "type", r.str("type"), "title", r.str("title"), "content", r.str("content"),
                "tag_id", r.integer("tag_id", 0), "address", r.str("address"), "lat", r.str("lat"), "lng", r.str("lng"),
                "img_video", media, "goods", goods, "create_time", now()));
        return Reply.ok("发布成功", null);
    }

    /** The user's read marks, made on first use. */
    private static JsonObject reads(Request r) {
        JsonObject reads = Db.findBy("msg_reads", "uid", r.uid());
        return reads != null ? reads : Db.add("msg_reads", Db.json("uid", r.uid(), "notice", "0", "fan", "0", "zc", "0"));
    }

    /** Marks what (notice, fan or zc) seen now; the user's own fans list calls it too. */
    static void seen(Request r, String what) {
        reads(r).addProperty(what, now());
    }

    private static String time(JsonObject o, String field) {
        return o.has(field) && !o.get(field).getAsString().isEmpty() ? o.get(field).getAsString() : "0";
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items, String field) {
        items.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(time(o, field))).reversed());
        return items;
    }

    private static List<JsonObject> after(List<JsonObject> items, String field, String mark) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (Long.parseLong(time(o, field)) > Long.parseLong(mark)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The likes (state 1) and collects (state 2) others made on the user's posts (type 1) and works (type 2), newest first. */
    private static List<JsonObject> received(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (int state = 1; state <= 2; state++) {
            for (JsonElement e : Db.all(state == 1 ? "likes" : "collects")) {
                JsonObject rel = e.getAsJsonObject();
                String type = rel.get("type").getAsString();
                if (!type.equals("1") && !type.equals("2")) {
                    continue;
                }
                JsonObject item = Db.find(type.equals("1") ? "posts" : "works", rel.get("id").getAsString());
                JsonObject user = Db.find("users", rel.get("uid").getAsString());
                if (item != null && user != null && item.get("uid").getAsInt() == r.uid() && user.get("id").getAsInt() != r.uid()) {
                    JsonArray content = type.equals("1") ? item.getAsJsonArray("img_video") : new JsonArray();
                    if (type.equals("2")) {
                        content.add(item.get("img"));
                    }
                    out.add(Db.json("nickName", user.get("nickName").getAsString(), "avatarUrl", user.get("avatarUrl").getAsString(),
                            "state", state, "type", Integer.parseInt(type), "other_id", item.get("id").getAsInt(),
                            "content", content, "create_time", time(rel, "create_time")));
                }
            }
        }
        return newestFirst(out, "create_time");
    }

    /** The user's fans as follows {uid, to, create_time}, newest first. */
    private static List<JsonObject> fans(Request r) {
        return newestFirst(Db.filter("follows", o -> o.get("to").getAsString().equals(String.valueOf(r.uid()))), "create_time");
    }

    /**
     * api/api/msgcount: unread counts {allcount, notice_count, fan_count, zc_count} and the latest notice title, fan
     * and liker or collector (nickName), each null when there is none.
     */
    static Object msgcount(Request r) {
        JsonObject reads = reads(r);
        List<JsonObject> notices = newestFirst(Db.filter("notices", o -> true), "create_time");
        List<JsonObject> fans = fans(r);
        List<JsonObject> zc = received(r);
        int noticeCount = after(notices, "create_time", reads.get("notice").getAsString()).size();
        int fanCount = after(fans, "create_time", reads.get("fan").getAsString()).size();
        int zcCount = after(zc, "create_time", reads.get("zc").getAsString()).size();
        JsonObject fan = fans.isEmpty() ? null : Db.find("users", fans.get(0).get("uid").getAsString());
        return Db.json("allcount", noticeCount + fanCount + zcCount, "notice_count", noticeCount, "fan_count", fanCount,
                "zc_count", zcCount,
                "notice", notices.isEmpty() ? null : Db.json("title", notices.get(0).get("title").getAsString()),
                "fans", fan == null ? null : Db.json("nickName", fan.get("nickName").getAsString()),
                "zc", zc.isEmpty() ? null : Db.json("nickName", zc.get(0).get("nickName").getAsString()));
    }

    /** api/api/xitongxiaoxi: the notices, newest first, [{title, content, create_time}]; they are read now. */
    static Object xitongxiaoxi(Request r) {
        seen(r, "notice");
        return newestFirst(Db.filter("notices", o -> true), "create_time");
    }

    /** api/api/zanyushoucang: the likes and collects received, [{nickName, avatarUrl, state, type, other_id, content, create_time}]; read now. */
    static Object zanyushoucang(Request r) {
        seen(r, "zc");
        return received(r);
    }

    /**
     * api/api/message: the consults the user asked or answers, latest first, each with the other side as con_uid,
     * nickName, avatarUrl and shenfen (its role), and the last text as welcome.
     */
    static Object message(Request r) {
        String me = String.valueOf(r.uid());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Db.filter("consults", o -> o.get("uid").getAsString().equals(me) || o.get("to").getAsString().equals(me))) {
            JsonObject other = Db.find("users", c.get(c.get("uid").getAsString().equals(me) ? "to" : "uid").getAsString());
            if (other != null) {
                JsonObject row = c.deepCopy();
                row.addProperty("con_uid", other.get("id").getAsInt());
                row.addProperty("nickName", other.get("nickName").getAsString());
                row.addProperty("avatarUrl", other.get("avatarUrl").getAsString());
                row.addProperty("shenfen", other.get("role").getAsString());
                row.add("welcome", c.get("last"));
                row.addProperty("update_time", time(c, "update_time"));
                out.add(row);
            }
        }
        return newestFirst(out, "update_time");
    }
}
