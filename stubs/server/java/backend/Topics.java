/* Backend stand-in (see StubServer): topics: the categories, a category's topics, hot topics, a topic's posts. */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * "topics" {id, cate_id, tag, content, icon, hot} and "topic_cats" {id, catename}; a post's tag_id is its topic and
 * joining is Common's "joins" relation.
 */
final class Topics {

    private Topics() {
    }

    /** api/api/huatifenlei: the categories, [{id, catename}]; the screens put 关注 (-1) and 推荐 (0) before them. */
    static Object huatifenlei(Request r) {
        return Db.all("topic_cats");
    }

    /**
     * api/api/huatifenleidetail {cate_id, page, keyword}: cate_id -1 the topics the user joined, 0 all topics, else
     * that category's; keyword filters by name → [{id, tag, content, icon, jiaru}] (jiaru "1" when joined).
     */
    static Object huatifenleidetail(Request r) {
        String cate = r.str("cate_id");
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject t : Db.filter("topics", t -> t.get("tag").getAsString().contains(r.str("keyword")))) {
            if (cate.equals("-1") ? Common.joined(r.uid(), t.get("id"))
                    : cate.equals("0") || t.get("cate_id").getAsString().equals(cate)) {
                JsonObject topic = topic(t);
                topic.addProperty("jiaru", Common.joined(r.uid(), t.get("id")) ? "1" : "0");
                topics.add(topic);
            }
        }
        return Db.page(topics, r.page());
    }

    /**
     * api/api/hothuati {keyword, page}: list = the topics the user joined (the screen keeps five), or with a keyword
     * page `page` of the topics whose name holds it; hot = page `page` of the topics, hot ones first, then by joiners,
     * filtered by the keyword too → {list: [{id, icon, tag, content}], hot: [...]}.
     */
    static Object hothuati(Request r) {
        String keyword = r.str("keyword");
        List<JsonObject> matching = new ArrayList<>();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject t : Db.filter("topics", t -> t.get("tag").getAsString().contains(keyword))) {
            matching.add(topic(t));
            if (Common.joined(r.uid(), t.get("id"))) {
                mine.add(topic(t));
            }
        }
        List<JsonObject> hot = new ArrayList<>(matching);
        hot.sort(Comparator.comparingInt((JsonObject t) -> -Db.find("topics", t.get("id")).get("hot").getAsInt())
                .thenComparingInt(t -> -Common.joinCount(t.get("id"))));
        return Db.json("list", keyword.isEmpty() ? mine : Db.page(matching, r.page()), "hot", Db.page(hot, r.page()));
    }

    /**
     * api/api/huatirizhi {type, tag_id, page}: the topic {id, tag, content, follow (its joiners), is_join} and a page
     * of its posts, type "1" most liked first, "2" newest first, each {id, uid, type, create_time, nickName,
     * avatarUrl, content, address, relation_num, zan, follow (its collects), is_follow (the user follows the author),
     * is_collect, is_zan, img_video}.
     */
    static Object huatirizhi(Request r) {
        JsonObject t = Db.find("topics", r.str("tag_id"));
        if (t == null) {
            return Reply.fail("话题不存在");
        }
        List<JsonObject> posts = Db.filter("posts", p -> p.get("tag_id").getAsString().equals(t.get("id").getAsString()));
        Comparator<JsonObject> newest = Comparator.comparingLong(p -> -p.get("create_time").getAsLong());
        posts.sort(r.str("type").equals("2") ? newest
                : Comparator.comparingInt((JsonObject p) -> -Common.likeCount(1, p.get("id"))).thenComparing(newest));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : posts) {
            JsonObject author = Db.find("users", p.get("uid"));
            list.add(Db.json("id", p.get("id").getAsInt(), "uid", p.get("uid").getAsInt(), "type", p.get("type").getAsString(),
                    "create_time", p.get("create_time").getAsString(), "nickName", author.get("nickName").getAsString(),
                    "avatarUrl", author.get("avatarUrl").getAsString(), "content", p.get("content").getAsString(),
                    "address", p.get("address").getAsString(), "relation_num", p.getAsJsonArray("goods").size(),
                    "zan", "" + Common.likeCount(1, p.get("id")), "follow", "" + Common.collectCount(1, p.get("id")),
                    "is_follow", Common.follows(r.uid(), p.get("uid")) ? "1" : "0",
                    "is_collect", Common.collected(r.uid(), 1, p.get("id")) ? "1" : "0",
                    "is_zan", Common.liked(r.uid(), 1, p.get("id")) ? "1" : "0", "img_video", p.get("img_video")));
        }
        return Db.json("tag", Db.json("id", t.get("id").getAsInt(), "tag", t.get("tag").getAsString(), "content",
                t.get("content").getAsString(), "follow", "" + Common.joinCount(t.get("id")),
                "is_join", Common.joined(r.uid(), t.get("id")) ? "1" : "0"), "list", Db.page(list, r.page()));
    }

    /** A topic as the lists show it: {id, tag, content, icon}. */
    private static JsonObject topic(JsonObject t) {
        return Db.json("id", t.get("id").getAsInt(), "tag", t.get("tag").getAsString(), "content",
                t.get("content").getAsString(), "icon", t.get("icon").getAsString());
    }
}
