/* Backend stand-in (see StubServer): the goods tab's routes: banner, categories, goods lists, search and detail. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Goods live in "goods" {id (the goods_id), category_one_id, category_two_id, title, sub_title, img, imgs, price,
 * postage, content, choice (1 featured), create_time, spec [{id, title, price, image}]} and their two-level
 * categories in "goods_cats". Lists and the detail say is_collect "2" when the user collected the good (collects
 * type 3), else "1".
 */
final class Shop {

    private Shop() {
    }

    /** api/Shop/GetBanner: the goods tab's banners, [{images, link_url}]. */
    static Object banner(Request r) {
        return Db.all("banners");
    }

    /**
     * api/Shop/GetCategoryList: without category_one_id (haowuyifenlei) the first-level categories
     * [{category_one_id, name, image}]; with it (haowuerfenlei) that category's children [{category_two_id, name, image}].
     */
    static Object categoryList(Request r) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Db.all("goods_cats").size(); i++) {
            JsonObject cat = Db.all("goods_cats").get(i).getAsJsonObject();
            if (!r.fields.containsKey("category_one_id")) {
                out.add(Db.json("category_one_id", cat.get("category_one_id").getAsString(),
                        "name", cat.get("name").getAsString(), "image", cat.get("image").getAsString()));
            } else if (cat.get("category_one_id").getAsString().equals(r.str("category_one_id"))) {
                return cat.getAsJsonArray("child");
            }
        }
        return out;
    }

    /** api/Shop/GetCategoryLists: every first-level category with its children, each child naming its parent. */
    static Object categoryLists(Request r) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Db.all("goods_cats").size(); i++) {
            JsonObject cat = Db.all("goods_cats").get(i).getAsJsonObject().deepCopy();
            for (int j = 0; j < cat.getAsJsonArray("child").size(); j++) {
                JsonObject child = cat.getAsJsonArray("child").get(j).getAsJsonObject();
                child.add("category_one_id", cat.get("category_one_id"));
                child.add("category_one_name", cat.get("name"));
            }
            out.add(cat);
        }
        return out;
    }

    /** api/Shop/GetChoiceList {page}: the featured goods. */
    static Object choiceList(Request r) {
        return items(r, Db.filter("goods", g -> g.get("choice").getAsInt() == 1));
    }

    /**
     * api/Shop/GetGoodsList {page, category_one_id, category_two_id, max_price, min_price, keyword, type}: a category's
     * goods; an empty category_two_id, price bound or keyword filters nothing.
     */
    static Object goodsList(Request r) {
        return search(r, Db.filter("goods", g -> matches(r, g, "category_one_id") && matches(r, g, "category_two_id")));
    }

    /** api/Shop/SearchGoods {page, max_price, min_price, keyword, type}: goods of every category. */
    static Object searchGoods(Request r) {
        return search(r, Db.filter("goods", g -> true));
    }

    /** Filters by keyword (title or sub_title) and price range, then sorts: type 2 newest first, else by id. */
    private static Object search(Request r, List<JsonObject> goods) {
        String keyword = r.str("keyword").trim();
        List<JsonObject> found = goods.stream()
                .filter(g -> keyword.isEmpty() || g.get("title").getAsString().contains(keyword)
                        || g.get("sub_title").getAsString().contains(keyword))
                .filter(g -> r.str("min_price").isEmpty() || price(g) >= Double.parseDouble(r.str("min_price")))
                .filter(g -> r.str("max_price").isEmpty() || price(g) <= Double.parseDouble(r.str("max_price")))
                .sorted("2".equals(r.str("type"))
                        ? Comparator.comparingLong((JsonObject g) -> g.get("create_time").getAsLong()).reversed()
                        : Comparator.comparingInt((JsonObject g) -> g.get("id").getAsInt()))
                .collect(Collectors.toList());
        return items(r, found);
    }

    private static boolean matches(Request r, JsonObject good, String field) {
        return r.str(field).isEmpty() || good.get(field).getAsString().equals(r.str(field));
    }

    private static double price(JsonObject good) {
        return Double.parseDouble(good.get("price").getAsString());
    }

    /** The page of goods as list items {goods_id, img, title, price, is_collect}. */
    private static JsonArray items(Request r, List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Db.page(goods, r.page())) {
            JsonObject g = e.getAsJsonObject();
            out.add(Db.json("goods_id", g.get("id").getAsInt(), "img", g.get("img").getAsString(),
                    "title", g.get("title").getAsString(), "price", g.get("price").getAsString(),
                    "is_collect", isCollect(r, g)));
        }
        return out;
    }

    private static String isCollect(Request r, JsonObject good) {
        return Common.collected(r.uid(), 3, good.get("id").getAsString()) ? "2" : "1";
    }

    /**
     * api/Shop/GetGoodsDetail {goods_id}: {goods_id, imgs, content, img, sub_title, price, postage, is_collect, spec};
     * spec holds the options side by side: {spec: {title, value: [option titles]}, price: [{price}], image: [{image}]}.
     */
    static Object goodsDetail(Request r) {
        JsonObject g = Db.find("goods", r.str("goods_id"));
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        JsonArray values = new JsonArray();
        JsonArray prices = new JsonArray();
        JsonArray images = new JsonArray();
        for (int i = 0; i < g.getAsJsonArray("spec").size(); i++) {
            JsonObject option = g.getAsJsonArray("spec").get(i).getAsJsonObject();
            values.add(option.get("title"));
            prices.add(Db.json("price", option.get("price").getAsString()));
            images.add(Db.json("image", option.get("image").getAsString()));
        }
        JsonObject spec = Db.json("spec", Db.json("title", "规格：", "value", values), "price", prices, "image", images);
        return Db.json("goods_id", g.get("id").getAsInt(), "imgs", g.get("imgs"), "content", g.get("content").getAsString(),
                "img", g.get("img").getAsString(), "sub_title", g.get("sub_title").getAsString(),
                "price", g.get("price").getAsString(), "postage", g.get("postage").getAsString(),
                "is_collect", isCollect(r, g), "spec", spec);
    }
}
