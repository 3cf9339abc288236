/* Backend stand-in (see StubServer): routes that several areas share: collect, like, follow, join a topic, the
 * customer-service phone, the city list and uploads; and the helpers that tell other routes who collected, liked,
 * followed or joined what. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The relations live in their own collections, so every list that shows a flag or a count reads the same state:
 * "collects" {uid, type, id} (type 1 diary or post, 2 work, 3 good), "likes" {uid, type, id} (type 1 diary or post,
 * 2 work), "follows" {uid, to} (uid follows user to), "joins" {uid, tag_id} (uid joined topic tag_id).
 * A toggle answers with data null and a msg that says which way it went: the screens test msg.contains("取消").
 */
final class Common {

    private Common() {
    }

    /** api/api/collect {type, id}: collects, or un-collects when already collected. */
    static Object collect(Request r) {
        return toggle("collects", Db.json("uid", r.uid(), "type", r.str("type"), "id", r.str("id")), "已收藏", "已取消收藏");
    }

    /** api/api/zan {type, id}: likes, or un-likes. */
    static Object zan(Request r) {
        return toggle("likes", Db.json("uid", r.uid(), "type", r.str("type"), "id", r.str("id")), "已点赞", "已取消点赞");
    }

    /** api/api/follow {uid: the user to follow}: follows, or un-follows. The request's uid field names the other user. */
    static Object follow(Request r) {
        if (r.str("uid").equals(String.valueOf(r.uid()))) {
            return Reply.fail("不能关注自己");
        }
        return toggle("follows", Db.json("uid", r.uid(), "to", r.str("uid")), "已关注", "已取消关注");
    }

    /** api/api/joinTag {tag_id}: joins the topic, or leaves it. */
    static Object joinTag(Request r) {
        return toggle("joins", Db.json("uid", r.uid(), "tag_id", r.str("tag_id")), "已加入话题", "已取消加入");
    }

    /** A relation made here keeps when it was made (create_time, epoch seconds), for the lists of what came new. */
    private static Object toggle(String collection, JsonObject relation, String on, String off) {
        for (int i = 0; i < Db.all(collection).size(); i++) {
            if (same(Db.all(collection).get(i).getAsJsonObject(), relation)) {
                Db.all(collection).remove(i);
                return Reply.ok(off, null);
            }
        }
        relation.addProperty("create_time", Pubmsg.now());
        Db.all(collection).add(relation);
        return Reply.ok(on, null);
    }

    private static boolean same(JsonObject a, JsonObject b) {
        for (String key : b.keySet()) {
            if (!a.has(key) || !a.get(key).getAsString().equals(b.get(key).getAsString())) {
                return false;
            }
        }
        return true;
    }

    private static int count(String collection, Object... pairs) {
        JsonObject relation = Db.json(pairs);
        int n = 0;
        for (int i = 0; i < Db.all(collection).size(); i++) {
            if (same(Db.all(collection).get(i).getAsJsonObject(), relation)) {
                n++;
            }
        }
        return n;
    }

    static boolean collected(int uid, Object type, Object id) {
        return count("collects", "uid", uid, "type", String.valueOf(type), "id", String.valueOf(id)) > 0;
    }

    static int collectCount(Object type, Object id) {
        return count("collects", "type", String.valueOf(type), "id", String.valueOf(id));
    }

    static boolean liked(int uid, Object type, Object id) {
        return count("likes", "uid", uid, "type", String.valueOf(type), "id", String.valueOf(id)) > 0;
    }

    static int likeCount(Object type, Object id) {
        return count("likes", "type", String.valueOf(type), "id", String.valueOf(id));
    }

    static boolean follows(int uid, Object to) {
        return count("follows", "uid", uid, "to", String.valueOf(to)) > 0;
    }

    /** How many users follow this one. */
    static int fansCount(Object uid) {
        return count("follows", "to", String.valueOf(uid));
    }

    /** How many users this one follows. */
    static int followingCount(Object uid) {
        return count("follows", "uid", String.valueOf(uid));
    }

    static boolean joined(int uid, Object tagId) {
        return count("joins", "uid", uid, "tag_id", String.valueOf(tagId)) > 0;
    }

    static int joinCount(Object tagId) {
        return count("joins", "tag_id", String.valueOf(tagId));
    }

    /** api/api/fuwulist: the designers' service types, [{id, service}]. */
    static Object fuwulist(Request r) {
        return Db.all("services");
    }

    /** api/api/shanchanglist {type: 1 designer, 2 builder, 3 supervisor}: that role's specialities, [{id, name}]. */
    static Object shanchanglist(Request r) {
        return Db.filter("specialities", o -> o.get("type").getAsString().equals(r.str("type")));
    }

    /** api/api/feiyonglist {type}: that role's fee ranges, [{brief, max_price, min_price}]. */
    static Object feiyonglist(Request r) {
        return Db.filter("fees", o -> o.get("type").getAsString().equals(r.str("type")));
    }

    /**
     * The signed-in user's entry application, made on first use: {id, uid, role (0 none, 1 designer, 2 builder,
     * 3 supervisor, 4 merchant), state (the step reached: 0 to 2 the form's steps, 3 the fee to pay, 4 in review,
     * 5 entered; a merchant is entered from 2)}. The entry routes move it on.
     */
    static JsonObject entry(Request r) {
        JsonObject entry = Db.findBy("entries", "uid", r.uid());
        return entry != null ? entry : Db.add("entries", Db.json("uid", r.uid(), "role", 0, "state", 0));
    }

    /** api/api/setStep: the entry state, {other_id, state, set_state (the role)}. */
    static Object setStep(Request r) {
        JsonObject entry = entry(r);
        return Db.json("other_id", entry.get("id").getAsString(), "state", entry.get("state").getAsInt(),
                "set_state", entry.get("role").getAsInt());
    }

    /** api/api/getmobile: the customer-service phone. */
    static Object getmobile(Request r) {
        return Db.one("kefu");
    }

    /** api/api/citylist: provinces with their cities, [{id, name, children: [{id, name}]}]. */
    static Object citylist(Request r) {
        return Db.all("provinces");
    }

    /** api/api/upload {file}: one file → {url}. */
    static Object upload(Request r) {
        if (!r.files.containsKey("file")) {
            return Reply.fail("请选择文件");
        }
        return Db.json("url", r.files.get("file"));
    }

    /** api/api/uploads {file[0], file[1], ...}: the files, sent by hand without the app's token → {url: "url0,url1,..."}. */
    static Object uploads(Request r) {
        if (r.files.isEmpty()) {
            return Reply.fail("请选择文件");
        }
        return Db.json("url", String.join(",", r.files.values()));
    }
}
