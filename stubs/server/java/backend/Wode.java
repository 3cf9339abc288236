/* Backend stand-in (see StubServer): the me area's routes: profiles, profile edits, phone change, account cancel,
 * personal pages, favourites, likes, history, fans and following. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Reads the shared state: "posts" (diaries and posts), "works", "goods", the relations of Common, and "views"
 * {uid, type 1 diary / 2 work, other_id, create_time} that the diary and work detail routes record.
 * A request field uid that is empty names the signed-in user.
 */
final class Wode {

    /** Days the likes and history lists are kept for. */
    static final int DAYS_KEPT = 30;

    private Wode() {
    }

    /** api/api/gerenzhongxin: the signed-in user's profile. */
    static Object gerenzhongxin(Request r) {
        JsonObject p = profile(r.user);
        p.add("id", r.user.get("id"));
        p.addProperty("sex", r.user.has("sex") ? r.user.get("sex").getAsInt() : 0);
        p.addProperty("city", str(r.user, "city"));
        return p;
    }

    /** api/api/gerenzhongxin1 {uid}: another user's profile, with is_follow "1" when the signed-in user follows them. */
    static Object gerenzhongxin1(Request r) {
        JsonObject user = other(r);
        JsonObject p = profile(user);
        p.addProperty("is_follow", Common.follows(r.uid(), user.get("id").getAsInt()) ? "1" : "0");
        return p;
    }

    /** {nickName, avatarUrl, backimg, fans, follow, zan (likes and collects on the user's posts and works)}. */
    private static JsonObject profile(JsonObject user) {
        int id = user.get("id").getAsInt();
        int zan = 0;
        for (JsonObject post : Db.filter("posts", o -> o.get("uid").getAsInt() == id)) {
            zan += Common.likeCount(1, post.get("id").getAsInt()) + Common.collectCount(1, post.get("id").getAsInt());
        }
        for (JsonObject work : Db.filter("works", o -> o.get("uid").getAsInt() == id)) {
            zan += Common.likeCount(2, work.get("id").getAsInt()) + Common.collectCount(2, work.get("id").getAsInt());
        }
        return Db.json("nickName", str(user, "nickName"), "avatarUrl", str(user, "avatarUrl"), "backimg", str(user, "backimg"),
                "fans", Common.fansCount(id), "follow", Common.followingCount(id), "zan", zan);
    }

    /** The user the field uid names (the signed-in user when empty); fails when there is none. */
    private static JsonObject other(Request r) {
        JsonObject user = r.str("uid").isEmpty() ? r.user : Db.find("users", r.str("uid"));
        if (user == null) {
            throw Reply.fail("用户不存在");
        }
        return user;
    }

    /**
     * api/api/editInfo {nickName, avatarUrl, sex, city_id (a city's, or a province's when only that wheel was turned),
     * backimg}: each non-empty field is saved.
     */
    static Object editInfo(Request r) {
        JsonObject city = null;
        if (!r.str("city_id").isEmpty()) {
            for (JsonElement province : Db.all("provinces")) {
                if (province.getAsJsonObject().get("id").getAsString().equals(r.str("city_id"))) {
                    city = province.getAsJsonObject();
                }
                for (JsonElement c : province.getAsJsonObject().getAsJsonArray("children")) {
                    if (c.getAsJsonObject().get("id").getAsString().equals(r.str("city_id"))) {
                        city = c.getAsJsonObject();
                    }
                }
            }
            if (city == null) {
                return Reply.fail("请选择城市");
            }
            r.user.addProperty("city", city.get("name").getAsString());
        }
        if (!r.str("sex").isEmpty()) {
            r.user.addProperty("sex", r.integer("sex", 2) == 1 ? 1 : 2);
        }
        for (String field : new String[]{"nickName", "avatarUrl", "backimg"}) {
            if (!r.str(field).trim().isEmpty()) {
                r.user.addProperty(field, r.str(field).trim());
            }
        }
        return Reply.ok("修改成功", null);
    }

    /** api/api/editPhone {new_phone, code}: the code sent to the new phone (getCode type 2) moves the account to it. */
    static Object editPhone(Request r) {
        Auth.checkCode(r.str("new_phone"), r.str("code"));
        JsonObject holder = Db.findBy("users", "phone", r.str("new_phone"));
        if (holder != null && holder != r.user) {
            return Reply.fail("该手机号已注册");
        }
        r.user.addProperty("phone", r.str("new_phone"));
        return Reply.ok("手机号修改成功", null);
    }

    /** api/api/zhuxiao {nickName}: with the account's own nickname, the account can no longer sign in. */
    static Object zhuxiao(Request r) {
        if (!r.str("nickName").equals(str(r.user, "nickName"))) {
            return Reply.fail("昵称与当前账号不一致");
        }
        r.user.remove("token");
        r.user.remove("phone");
        r.user.remove("openid");
        return Reply.ok("账号已注销", null);
    }

    /** api/api/dongtai {uid, type: "0" all, "1" pictures, "2" video, page}: the user's posts, newest first, with counts. */
    static Object dongtai(Request r) {
        int uid = other(r).get("id").getAsInt();
        List<JsonObject> posts = newest(Db.filter("posts", o -> o.get("uid").getAsInt() == uid));
        int images = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject post : posts) {
            images += "1".equals(post.get("type").getAsString()) ? 1 : 0;
            if ("0".equals(r.str("type")) || post.get("type").getAsString().equals(r.str("type"))) {
                JsonObject row = postRow(r, post);
                row.addProperty("img_video", String.join(",", urls(post.getAsJsonArray("img_video"))));
                rows.add(row);
            }
        }
        return Db.json("allcount", posts.size(), "imgcount", images, "videocount", posts.size() - images,
                "list", Db.page(list(rows), r.page()));
    }

    /** A post as the lists show it: {id, type, title, nickName, avatarUrl, follow (collect count), is_collect, is_follow (both: collected)}. */
    private static JsonObject postRow(Request r, JsonObject post) {
        JsonObject author = Db.find("users", post.get("uid").getAsString());
        int id = post.get("id").getAsInt();
        String collected = Common.collected(r.uid(), 1, id) ? "1" : "0";
        return Db.json("id", id, "type", post.get("type").getAsString(),
                "title", str(post, "title"), "nickName", str(author, "nickName"), "avatarUrl", str(author, "avatarUrl"),
                "follow", String.valueOf(Common.collectCount(1, id)), "is_collect", collected, "is_follow", collected);
    }

    /**
     * api/api/shoucang {type: 1 works, 2 picture posts, 3 video posts, 4 goods, page, uid}: the user's favourites
     * of that kind, last collected first, with the counts of all four; is_collect/is_follow tell the signed-in user's.
     */
    static Object shoucang(Request r) {
        JsonArray[] kinds = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        int uid = other(r).get("id").getAsInt();
        List<JsonObject> collects = Db.filter("collects", o -> o.get("uid").getAsInt() == uid);
        for (int i = collects.size() - 1; i >= 0; i--) {
            String id = collects.get(i).get("id").getAsString();
            switch (collects.get(i).get("type").getAsString()) {
                case "1": {
                    JsonObject post = Db.find("posts", id);
                    if (post != null) {
                        JsonObject row = postRow(r, post);
                        row.add("img_video", post.get("img_video"));
                        kinds["1".equals(post.get("type").getAsString()) ? 1 : 2].add(favourite(r, row, 1, id));
                    }
                    break;
                }
                case "2": {
                    JsonObject work = Db.find("works", id);
                    if (work != null) {
                        JsonObject author = Db.find("users", work.get("uid").getAsString());
                        kinds[0].add(favourite(r, Db.json("img", str(work, "img"), "title", str(work, "title"),
                                "nickName", str(author, "nickName"), "avatarUrl", str(author, "avatarUrl"),
                                "follow", String.valueOf(Common.collectCount(2, id))), 2, id));
                    }
                    break;
                }
                case "3": {
                    JsonObject good = Db.find("goods", id);
                    if (good != null) {
                        kinds[3].add(favourite(r, Db.json("img", str(good, "img"), "title", str(good, "title"),
                                "price", str(good, "price"), "follow", String.valueOf(Common.collectCount(3, id))), 3, id));
                    }
                    break;
                }
                default:
                    break;
            }
        }
        int type = Math.min(4, Math.max(1, r.integer("type", 1)));
        return Db.json("zuopin", kinds[0].size(), "tupian", kinds[1].size(), "shipin", kinds[2].size(),
                "shangpin", kinds[3].size(), "list", Db.page(list(kinds[type - 1]), r.page()));
    }

    private static JsonObject favourite(Request r, JsonObject row, int type, String id) {
        String collected = Common.collected(r.uid(), type, Integer.parseInt(id)) ? "1" : "0";
        row.remove("id");
        row.addProperty("other_id", Integer.parseInt(id));
        row.addProperty("is_collect", collected);
        row.addProperty("is_follow", collected);
        return row;
    }

    /** api/api/dianzan {type: "1" diary posts, "2" works}: what the signed-in user liked, last first. */
    static Object dianzan(Request r) {
        List<JsonObject> likes = Db.filter("likes", o -> o.get("uid").getAsInt() == r.uid()
                && o.get("type").getAsString().equals(r.str("type")));
        return record(likes, "id", true);
    }

    /** api/api/liulan {type: "1" diary posts, "2" works}: what the signed-in user viewed in the kept days, last first, once each. */
    static Object liulan(Request r) {
        long since = System.currentTimeMillis() / 1000 - DAYS_KEPT * 86400L;
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject view : Db.filter("views", o -> o.get("uid").getAsInt() == r.uid()
                && o.get("type").getAsString().equals(r.str("type")) && o.get("create_time").getAsLong() >= since)) {
            views.removeIf(o -> o.get("other_id").getAsString().equals(view.get("other_id").getAsString()));
            views.add(view);
        }
        return record(views, "other_id", false);
    }

    /** {day, list: [{type, img_video, img, state (1 pictures, 2 video), other_id, create_time}]}, last entry first. */
    private static JsonObject record(List<JsonObject> entries, String idField, boolean withTime) {
        JsonArray rows = new JsonArray();
        for (int i = entries.size() - 1; i >= 0; i--) {
            JsonObject entry = entries.get(i);
            boolean post = "1".equals(entry.get("type").getAsString());
            JsonObject item = Db.find(post ? "posts" : "works", entry.get(idField).getAsString());
            if (item == null) {
                continue;
            }
            JsonObject row = Db.json("type", post ? 1 : 2, "other_id", item.get("id").getAsInt(),
                    "state", post ? item.get("type").getAsInt() : 1);
            row.add(post ? "img_video" : "img", item.get(post ? "img_video" : "img"));
            if (withTime) {
                row.addProperty("create_time", entry.has("create_time") ? entry.get("create_time").getAsString() : "0");
            }
            rows.add(row);
        }
        return Db.json("day", DAYS_KEPT, "list", rows);
    }

    /**
     * api/api/fensiguanzhu {type: "1" fans of uid, "2" users uid follows, uid, page}: [{uid, nickName, avatarUrl,
     * city, is_follow (1 when the signed-in user follows that one)}]. Reading one's own fans marks them seen.
     */
    static Object fensiguanzhu(Request r) {
        String uid = other(r).get("id").getAsString();
        boolean fans = "1".equals(r.str("type"));
        if (fans && uid.equals(String.valueOf(r.uid()))) {
            Pubmsg.seen(r, "fan");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject follow : Db.filter("follows", o -> o.get(fans ? "to" : "uid").getAsString().equals(uid))) {
            JsonObject user = Db.find("users", follow.get(fans ? "uid" : "to").getAsString());
            if (user != null) {
                rows.add(Db.json("uid", user.get("id").getAsInt(), "nickName", str(user, "nickName"),
                        "avatarUrl", str(user, "avatarUrl"), "city", str(user, "city"),
                        "is_follow", Common.follows(r.uid(), user.get("id").getAsInt()) ? 1 : 0));
            }
        }
        return Db.page(list(rows), r.page());
    }

    private static List<JsonObject> newest(List<JsonObject> items) {
        items.sort(Comparator.comparing((JsonObject o) -> o.get("create_time").getAsLong())
                .thenComparing(o -> o.get("id").getAsInt()).reversed());
        return items;
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    private static List<String> urls(JsonArray array) {
        List<String> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }
}
