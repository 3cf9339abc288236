/* Backend stand-in (see StubServer): buying, paying, addresses and orders; payment is billing, so it answers unpaid. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * "addresses" {id (the address_id), uid, name, mobile, province, city, area, address, isdefault ("2" default, else
 * "1")}. "orders" {id (the order_id), uid, order (its number), status ("1" unpaid, "2" paid and under way, "3" done,
 * "4" cancelled), goods_id, spec (index into the goods' spec), num, notice, pay_method ("1" WeChat, "2" Alipay),
 * create_time (epoch seconds), address_name, address_mobile, address_info, express (once shipped: {company, number,
 * trace: [{time (epoch ms), logisticsStatus, desc}], oldest first})}. Goods, spec and prices are read from the goods.
 * Buying and paying again keep the order unpaid and answer the pay parameters of WeChat Pay and Alipay computed from
 * the order ("merchant" in the seed); only the payment services would mark it paid, and they can't be had here.
 */
final class Orders {

    private static final String[][] LOGISTICS = {{"WAIT_ACCEPT", "待揽收"}, {"ACCEPT", "已揽收"}, {"TRANSPORT", "运输中"},
            {"DELIVERING", "派件中"}, {"AGENT_SIGN", "已代签收"}, {"SIGN", "已签收"}, {"FAILED", "包裹异常"}};

    private Orders() {
    }

    /** api/Address/GetAddressList: the user's addresses, [{address_id, name, mobile, address_info, isdefault, province, city, area, address}]. */
    static Object addresses(Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Db.filter("addresses", o -> o.get("uid").getAsInt() == r.uid())) {
            JsonObject o = a.deepCopy();
            o.remove("id");
            o.remove("uid");
            o.addProperty("address_id", a.get("id").getAsString());
            o.addProperty("address_info", info(a));
            out.add(o);
        }
        return out;
    }

    /** api/Address/AddAddress {name, mobile, province, city, area, address, isdefault}. */
    static Object addAddress(Request r) {
        Db.add("addresses", fill(r, Db.json("uid", r.uid())));
        return Reply.ok("添加成功", null);
    }

    /** api/Address/EditAddress {address_id, and the fields of AddAddress}. */
    static Object editAddress(Request r) {
        fill(r, address(r));
        return Reply.ok("修改成功", null);
    }

    /** api/Address/DelAddress {address_id}. */
    static Object delAddress(Request r) {
        Db.remove("addresses", address(r).get("id").getAsInt());
        return Reply.ok("删除成功", null);
    }

    private static JsonObject address(Request r) {
        JsonObject a = Db.find("addresses", r.str("address_id"));
        if (a == null || a.get("uid").getAsInt() != r.uid()) {
            throw Reply.fail("地址不存在");
        }
        return a;
    }

    private static JsonObject fill(Request r, JsonObject a) {
        for (String field : new String[]{"name", "mobile", "province", "city", "area", "address"}) {
            if (r.str(field).trim().isEmpty() && !field.equals("city") && !field.equals("area")) {
                throw Reply.fail("请填写完整的收货地址");
            }
            a.addProperty(field, r.str(field).trim());
        }
        boolean isDefault = "2".equals(r.str("isdefault"));
        if (isDefault) {
            for (JsonObject other : Db.filter("addresses", o -> o.get("uid").getAsInt() == r.uid())) {
                other.addProperty("isdefault", "1");
            }
        }
        a.addProperty("isdefault", isDefault ? "2" : "1");
        return a;
    }

    /** api/Shop/Buy {goods_id, num, address_id, spec_id (the spec's index), notice, pay_method}: an unpaid order, answered with its pay parameters. */
    static Object buy(Request r) {
        JsonObject goods = Db.find("goods", r.str("goods_id"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        int spec = r.integer("spec_id", -1);
        if (spec < 0 || spec >= goods.getAsJsonArray("spec").size()) {
            return Reply.fail("请选择商品规格");
        }
        int num = r.integer("num", 0);
        if (num < 1) {
            return Reply.fail("请选择购买数量");
        }
        JsonObject address = Db.find("addresses", r.str("address_id"));
        if (address == null || address.get("uid").getAsInt() != r.uid()) {
            return Reply.fail("请选择收货地址");
        }
        String payMethod = payMethod(r);
        long now = System.currentTimeMillis();
        JsonObject order = Db.add("orders", Db.json("uid", r.uid(), "status", "1", "goods_id", goods.get("id").getAsInt(),
                "spec", spec, "num", num, "notice", r.str("notice"), "pay_method", payMethod,
                "create_time", String.valueOf(now / 1000), "address_name", address.get("name").getAsString(),
                "address_mobile", address.get("mobile").getAsString(),
                "address_info", info(address)));
        order.addProperty("order", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + String.format("%04d", order.get("id").getAsInt()));
        return Reply.ok("下单成功", payParams(order));
    }

    /** Province, city, district and address in one line. */
    private static String info(JsonObject a) {
        return s(a, "province") + s(a, "city") + s(a, "area") + s(a, "address");
    }

    private static String payMethod(Request r) {
        String payMethod = r.str("pay_method");
        if (!payMethod.equals("1") && !payMethod.equals("2")) {
            throw Reply.fail("请选择支付方式");
        }
        return payMethod;
    }

    /** api/order/Pay {order_id, pay_method}: pays an unpaid order again; it stays unpaid, answered with its pay parameters. */
    static Object pay(Request r) {
        JsonObject order = order(r);
        if (!s(order, "status").equals("1")) {
            return Reply.fail("订单不是待付款状态");
        }
        order.addProperty("pay_method", payMethod(r));
        return Reply.ok("请在" + (s(order, "pay_method").equals("1") ? "微信" : "支付宝") + "中完成支付", payParams(order));
    }

    /** api/order/lists {type: 1..4 that status, 5 all; page}: the user's orders, newest first. */
    static Object lists(Request r) {
        String type = r.str("type");
        if (!type.matches("[1-5]")) {
            return Reply.fail("订单类型错误");
        }
        List<JsonObject> mine = Db.filter("orders", o -> o.get("uid").getAsInt() == r.uid()
                && (type.equals("5") || s(o, "status").equals(type)));
        Collections.reverse(mine);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : Db.page(mine, r.page())) {
            rows.add(row(e.getAsJsonObject()));
        }
        return rows;
    }

    /** api/order/detail {order_id}: the order with its address, pay method and, once shipped, its courier trace. */
    static Object detail(Request r) {
        JsonObject order = order(r);
        JsonObject o = row(order);
        o.remove("order_id");
        for (String field : new String[]{"notice", "address_name", "address_mobile", "address_info"}) {
            o.addProperty(field, s(order, field));
        }
        o.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(order.get("create_time").getAsLong() * 1000)));
        o.addProperty("pay_method", s(order, "pay_method").equals("2") ? "支付宝支付" : "微信支付");
        JsonObject express = order.getAsJsonObject("express");
        o.addProperty("express_num", express == null ? "" : s(express, "number"));
        if (express != null) {
            JsonArray trace = express.getAsJsonArray("trace");
            JsonObject last = trace.get(trace.size() - 1).getAsJsonObject();
            String status = s(last, "logisticsStatus");
            for (String[] label : LOGISTICS) {
                if (label[0].equals(status)) {
                    status = label[1];
                }
            }
            o.add("express_info", Db.json("expressCompanyName", s(express, "company"), "number", s(express, "number"),
                    "logisticsStatusDesc", status, "theLastMessage", s(last, "desc"), "logisticsTraceDetails", trace));
        }
        return o;
    }

    /** api/order/cancel {order_id}: an unpaid order becomes cancelled. */
    static Object cancel(Request r) {
        JsonObject order = order(r);
        if (!s(order, "status").equals("1")) {
            return Reply.fail("只能取消待付款的订单");
        }
        order.addProperty("status", "4");
        return Reply.ok("订单已取消", null);
    }

    /** api/order/receiving {order_id}: a shipped order under way becomes done. */
    static Object receiving(Request r) {
        JsonObject order = order(r);
        if (!s(order, "status").equals("2") || !order.has("express")) {
            return Reply.fail("订单尚未发货");
        }
        order.addProperty("status", "3");
        return Reply.ok("已确认收货", null);
    }

    private static JsonObject order(Request r) {
        JsonObject order = Db.find("orders", r.str("order_id"));
        if (order == null || order.get("uid").getAsInt() != r.uid()) {
            throw Reply.fail("订单不存在");
        }
        return order;
    }

    /** A row of the order list: {order_id, order, status, goods_image, goods_name, goods_spec, num, goods_price, goods_postage, price}. */
    private static JsonObject row(JsonObject order) {
        JsonObject goods = Db.find("goods", order.get("goods_id").getAsInt());
        JsonObject spec = goods.getAsJsonArray("spec").get(order.get("spec").getAsInt()).getAsJsonObject();
        int num = order.get("num").getAsInt();
        return Db.json("order_id", order.get("id").getAsInt(), "order", s(order, "order"), "status", s(order, "status"),
                "goods_image", s(spec, "image"), "goods_name", s(goods, "title"), "goods_spec", s(spec, "title"),
                "num", num, "goods_price", s(spec, "price"), "goods_postage", s(goods, "postage"), "price", price(order));
    }

    /** What the order costs: the spec's price times the quantity, plus the postage. */
    private static String price(JsonObject order) {
        JsonObject goods = Db.find("goods", order.get("goods_id").getAsInt());
        JsonObject spec = goods.getAsJsonArray("spec").get(order.get("spec").getAsInt()).getAsJsonObject();
        return new BigDecimal(s(spec, "price")).multiply(new BigDecimal(order.get("num").getAsInt()))
                .add(new BigDecimal(s(goods, "postage"))).setScale(2).toPlainString();
    }

    /**
     * The parameters the app hands to WeChat Pay (appid, partnerid, prepayid, package, noncestr, timestamp, sign: MD5
     * of the others and the merchant key, as WeChat signs them) and to Alipay (pay_data: an order string signed the
     * same way), for this order's number and price.
     */
    private static JsonObject payParams(JsonObject order) {
        JsonObject merchant = Db.one("merchant");
        Map<String, String> wx = new TreeMap<>();
        wx.put("appid", s(merchant, "wx_appid"));
        wx.put("partnerid", s(merchant, "wx_partnerid"));
        wx.put("prepayid", "wx" + s(order, "order"));
        wx.put("package", "Sign=WXPay");
        wx.put("noncestr", md5(s(order, "order") + System.nanoTime()));
        wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        JsonObject out = Db.json();
        wx.forEach(out::addProperty);
        out.addProperty("sign", sign(wx, s(merchant, "key")));
        Map<String, String> ali = new TreeMap<>();
        ali.put("app_id", s(merchant, "alipay_appid"));
        ali.put("method", "alipay.trade.app.pay");
        ali.put("timestamp", wx.get("timestamp"));
        ali.put("biz_content", Db.json("out_trade_no", s(order, "order"), "total_amount", price(order),
                "subject", s(Db.find("goods", order.get("goods_id").getAsInt()), "title")).toString());
        StringBuilder payData = new StringBuilder();
        ali.forEach((k, v) -> payData.append(k).append('=').append(encode(v)).append('&'));
        out.addProperty("pay_data", payData + "sign=" + sign(ali, s(merchant, "key")));
        return out;
    }

    private static String sign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        params.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        return md5(text + "key=" + key).toUpperCase();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String s(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}
