/* Backend stand-in (see StubServer): THE route table, one line per API class: path → handler.
 *
 * To add a route:
 * 1. Take the path from the API class's getApi() (e.g. "api/api/collect"), its fields (the form fields the server
 *    gets) and the Bean its caller reads (HttpData<X.Bean>, or HttpData<List<X.Bean>> for a list).
 * 2. Write a static handler in the area's class (Auth.java holds sign-in; make Home.java, Shop.java ... the same way):
 *        static Object collect(Request r) { ... return payload; }
 *    Read fields with r.str("id") ("" when not sent), r.integer("type", 0), r.page(); the signed-in user is r.user
 *    (r.uid() its id); uploaded files are r.files (part name → URL). Read and change state with Db (find, findBy,
 *    filter, add, remove, page: 10 a page from page 1; json(...) builds an object).
 *    Return the payload with exactly the Bean's field names (a JsonObject/JsonArray, List, Map or any object Gson
 *    writes); the server answers {"code":200,"msg":"操作成功","data":payload,"result":payload}.
 *    Another msg: return Reply.ok("已收藏", payload). An error: return or throw Reply.fail("msg") (code 400) or
 *    Reply.fail(code, "msg"). Not wrapped: Reply.raw(json), Reply.file(bytes, type), Reply.html(title, body).
 * 3. Add one line to the area's group below: put(path, handler) needs a signed-in user (else code 401);
 *    open(path, handler) answers without one. A path ending in "/" serves every path under it (r.rest is the rest).
 * New seed data goes in stubs/server/data.json (image URLs as "{host}img/<name>.png", images in stubs/server/img/).
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Routes {

    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    static final class Route {
        final String path;
        final Handler handler;
        final boolean open;

        Route(String path, Handler handler, boolean open) {
            this.path = path;
            this.handler = handler;
            this.open = open;
        }
    }

    private static final Map<String, Route> TABLE = new LinkedHashMap<>();

    static {
        // Files: uploads and placeholder images
        open("files/", StubServer::file);
        open("img/", StubServer::img);

        // Sign-in: SMS code, phone and WeChat login, binding, WeChat's token exchange, agreements, version check
        open("api/api/getCode", Auth::getCode);
        open("api/api/login", Auth::login);
        open("api/api/bind", Auth::bind);
        open("sns/oauth2/access_token", Auth::wxtoken);
        open("api/api/xieyidizhi", Auth::xieyidizhi);
        open("page/", Auth::page);
        open("mesg/banben", Auth::banben);

        // Shared: collect, like, follow, join a topic, customer service, service types, specialities, fee ranges,
        // entry state, city list, uploads (Common.java)
        put("api/api/collect", Common::collect);
        put("api/api/zan", Common::zan);
        put("api/api/follow", Common::follow);
        put("api/api/joinTag", Common::joinTag);
        put("api/api/getmobile", Common::getmobile);
        put("api/api/fuwulist", Common::fuwulist);
        put("api/api/shanchanglist", Common::shanchanglist);
        put("api/api/feiyonglist", Common::feiyonglist);
        put("api/api/setStep", Common::setStep);
        put("api/api/citylist", Common::citylist);
        put("api/api/upload", Common::upload);
        open("api/api/uploads", Common::uploads);

        // Home: feed, banners, diaries and posts
        put("api/api/shouyelist", Home::shouyelist);
        open("api/api/shouyeguanggao", Home::shouyeguanggao);
        open("api/api/citys", Home::citys);
        put("api/api/zhuangxiuriji", Home::zhuangxiuriji);
        put("api/api/rijidetail", Home::rijidetail);
        put("api/api/rijiguanlianshop", Home::rijiguanlianshop);
        open("Index/index", Home::index);

        // Topics
        put("api/api/huatifenlei", Topics::huatifenlei);
        put("api/api/huatifenleidetail", Topics::huatifenleidetail);
        put("api/api/hothuati", Topics::hothuati);
        put("api/api/huatirizhi", Topics::huatirizhi);

        // Professionals: designers, builders, supervisors, works, consults
        put("api/api/zhaosheji", Zhao::zhaosheji);
        put("api/api/zhaoshigong", Zhao::zhaoshigong);
        put("api/api/zhaojianli", Zhao::zhaojianli);
        put("api/api/detail", Zhao::detail);
        put("api/api/zuopinlist", Zhao::zuopinlist);
        put("api/api/zuopindetail", Zhao::zuopindetail);
        put("api/api/openmsg", Zhao::openmsg);
        put("api/api/huida", Zhao::huida);

        // Shop: categories, goods, search
        put("api/Shop/GetBanner", Shop::banner);
        put("api/Shop/GetCategoryList", Shop::categoryList);
        put("api/Shop/GetCategoryLists", Shop::categoryLists);
        put("api/Shop/GetChoiceList", Shop::choiceList);
        put("api/Shop/GetGoodsList", Shop::goodsList);
        put("api/Shop/SearchGoods", Shop::searchGoods);
        put("api/Shop/GetGoodsDetail", Shop::goodsDetail);

        // Orders: buying, paying, addresses
        put("api/Shop/Buy", Orders::buy);
        put("api/Address/GetAddressList", Orders::addresses);
        put("api/Address/AddAddress", Orders::addAddress);
        put("api/Address/EditAddress", Orders::editAddress);
        put("api/Address/DelAddress", Orders::delAddress);
        put("api/order/lists", Orders::lists);
        put("api/order/detail", Orders::detail);
        put("api/order/cancel", Orders::cancel);
        put("api/order/Pay", Orders::pay);
        put("api/order/receiving", Orders::receiving);

        // Me: profile, phone change, account cancel, likes, collections, views, feedback
        put("api/api/gerenzhongxin", Wode::gerenzhongxin);
        put("api/api/gerenzhongxin1", Wode::gerenzhongxin1);
        put("api/api/editInfo", Wode::editInfo);
        put("api/api/editPhone", Wode::editPhone);
        put("api/api/zhuxiao", Wode::zhuxiao);
        put("api/api/dongtai", Wode::dongtai);
        put("api/api/shoucang", Wode::shoucang);
        put("api/api/dianzan", Wode::dianzan);
        put("api/api/liulan", Wode::liulan);
        put("api/api/fensiguanzhu", Wode::fensiguanzhu);

        // Entry applications
        put("api/api/designSet1", Ruzhu::designSet1);
        put("api/api/designSet2", Ruzhu::designSet2);
        put("api/api/designSet3", Ruzhu::designSet3);
        put("api/api/ShigongSet1", Ruzhu::shigongSet1);
        put("api/api/ShigongSet2", Ruzhu::shigongSet2);
        put("api/api/ShigongSet3", Ruzhu::shigongSet3);
        put("api/api/JianliSet1", Ruzhu::jianliSet1);
        put("api/api/JianliSet2", Ruzhu::jianliSet2);
        put("api/api/JianliSet3", Ruzhu::jianliSet3);
        put("api/api/shopSet1", Ruzhu::shopSet1);
        put("api/api/ruzhufei", Ruzhu::ruzhufei);
        put("api/api/create_ruzhu", Ruzhu::ruzhuzf);
        put("api/api/shouchi", Ruzhu::shouchi);
        put("api/api/zheng", Ruzhu::zheng);
        put("api/api/fan", Ruzhu::fan);
        put("api/api/gonghan", Ruzhu::gonghan);

        // Publish: uploads, posts
        put("api/api/guanlianshop", Pubmsg::guanlianshop);
        put("api/api/open", Pubmsg::open);

        // Messages: notices, fans and follows, consult answers
        put("api/api/msgcount", Pubmsg::msgcount);
        put("api/api/xitongxiaoxi", Pubmsg::xitongxiaoxi);
        put("api/api/zanyushoucang", Pubmsg::zanyushoucang);
        put("api/api/message", Pubmsg::message);
    }

    private static void put(String path, Handler handler) {
        TABLE.put(path, new Route(path, handler, false));
    }

    private static void open(String path, Handler handler) {
        TABLE.put(path, new Route(path, handler, true));
    }

    /** The route for this path: the exact one, else the one ending in "/" that starts it. */
    static Route find(String path) {
        Route exact = TABLE.get(path);
        if (exact != null) {
            return exact;
        }
        for (Route route : TABLE.values()) {
            if (route.path.endsWith("/") && path.startsWith(route.path)) {
                return route;
            }
        }
        return null;
    }
}
