/* Backend stand-in (see StubServer): topics: the categories, a category's topics, hot topics, a topic's posts. */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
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
                topics.add(topic(r, t));
            }
        }
        return Db.page(topics, r.page());
    }

    /** A topic as the lists show it: {id, tag, content, icon, jiaru}. */
    private static JsonObject topic(Request r, JsonObject t) {
        return Db.json("id", t.get("id").getAsInt(), "tag", t.get("tag").getAsString(), "content",
                t.get("content").getAsString(), "icon", t.get("icon").getAsString(),
                "jiaru", Common.joined(r.uid(), t.get("id")) ? "1" : "0");
    }
}
