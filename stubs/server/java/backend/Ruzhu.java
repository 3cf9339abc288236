/* Backend stand-in (see StubServer): entry applications (designer, builder, supervisor, merchant), their sample
 * pictures and letters, and the entry fee, whose payment is billing: it answers unpaid. */
package backend;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The application is the user's one entry of "entries" (Common.entry): each step keeps its fields there and moves
 * its state on (0..2 the form's steps, 3 the fee to pay, 4 in review, 5 entered; a merchant has one step, so its fee
 * is due at 1, review at 2). Paying only answers the pay parameters: no state changes until the payment host
 * confirms, and no payment host answers here.
 */
final class Ruzhu {

    private static final String[] ROLES = {"", "设计师", "施工方", "监理", "商家"};
    private static final String[] STEP1 = {"realname", "exp", "city", "phone", "wechat"};
    private static final String[] STEP2 = {"otherUrl", "work1", "work2"};
    private static final String[] STEP3 = {"edu", "s_id", "be_id", "yester_price", "project", "channel", "source",
            "hand_idcard", "idcard", "unidcard", "missive", "year"};
    /** WeChat's app id of the app (Config.WX_ID) and the merchant's ids that the pay parameters name. */
    static final String WX_APPID = "wx_app_id";
    static final String WX_PARTNER = "1900000001";
    static final String ALIPAY_APPID = "2021000000000001";

    private Ruzhu() {
    }

    static Object designSet1(Request r) {
        return step(r, 1, 0, STEP1);
    }

    static Object designSet2(Request r) {
        return step(r, 1, 1, STEP2);
    }

    static Object designSet3(Request r) {
        return step(r, 1, 2, STEP3, "banbao_price", "quanbao_price", "quanan_price");
    }

    static Object shigongSet1(Request r) {
        return step(r, 2, 0, STEP1);
    }

    static Object shigongSet2(Request r) {
        return step(r, 2, 1, STEP2);
    }

    static Object shigongSet3(Request r) {
        return step(r, 2, 2, STEP3, "chaichu_price", "wa_price", "mu_price", "you_price", "shuidian_price",
                "anzhuang_price", "manager_price");
    }

    static Object jianliSet1(Request r) {
        return step(r, 3, 0, STEP1);
    }

    static Object jianliSet2(Request r) {
        return step(r, 3, 1, STEP2);
    }

    static Object jianliSet3(Request r) {
        return step(r, 3, 2, STEP3, "jianli_price", "peiqian_price", "yanfang_price");
    }

    /** api/api/shopSet1 {yingye (the licence picture's URL), shopname, phone, address, zzjgcode}: the fee is due next. */
    static Object shopSet1(Request r) {
        return step(r, 4, 0, new String[]{"yingye", "shopname", "phone", "address", "zzjgcode"});
    }

    /**
     * One step of a role's form: refused while another role's application runs, before the earlier steps, and once
     * the form is done; else keeps the fields and moves the state past this step → {other_id}.
     */
    private static Object step(Request r, int role, int step, String[] fields, String... more) {
        JsonObject entry = Common.entry(r);
        int had = entry.get("role").getAsInt();
        int state = entry.get("state").getAsInt();
        int last = role == 4 ? 0 : 2;
        if (had != 0 && had != role) {
            return Reply.fail("当前正在申请" + ROLES[had] + "入驻");
        }
        if (had == role && state > last) {
            return Reply.fail("入驻资料已提交");
        }
        if (had != role && step > 0 || had == role && step > state) {
            return Reply.fail("请先完成上一步");
        }
        for (String[] names : new String[][]{fields, more}) {
            for (String name : names) {
                entry.addProperty(name, r.str(name));
            }
        }
        entry.addProperty("role", role);
        entry.addProperty("state", Math.max(state, step + 1));
        return Db.json("other_id", entry.get("id").getAsString());
    }

    /** api/api/ruzhufei: the entry fee, {money}. */
    static Object ruzhufei(Request r) {
        return Db.one("entry_fee");
    }

    /**
     * api/api/create_ruzhu (ruzhuzf) {other_id, type (the role), pay_method 1 WeChat / 2 Alipay, money}: the pay
     * parameters of the application's fee. 205 (the pay screen closes) when its fee is not due.
     */
    static Object ruzhuzf(Request r) {
        JsonObject entry = Common.entry(r);
        int role = entry.get("role").getAsInt();
        if (!entry.get("id").getAsString().equals(r.str("other_id")) || !r.str("type").equals(String.valueOf(role))) {
            return Reply.fail("入驻申请不存在");
        }
        if (entry.get("state").getAsInt() != (role == 4 ? 1 : 3)) {
            return Reply.fail(205, "当前无需支付入驻费");
        }
        String money = Db.one("entry_fee").get("money").getAsString();
        if (!money.equals(r.str("money"))) {
            return Reply.fail("入驻费用有误，请刷新");
        }
        return pay("RZ" + entry.get("id").getAsString(), money, "入驻费");
    }

    /** The WeChat (appid … sign) and Alipay (pay_data) parameters of an order, signed by MD5 over its fields. */
    static JsonObject pay(String orderNo, String money, String subject) {
        String nonce = md5(orderNo + money).substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + md5(orderNo).substring(0, 28);
        String wx = "appid=" + WX_APPID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + WX_PARTNER
                + "&prepayid=" + prepay + "&timestamp=" + timestamp;
        String ali = "app_id=" + ALIPAY_APPID + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\""
                + money + "\",\"subject\":\"" + subject + "\"}&method=alipay.trade.app.pay&timestamp=" + timestamp;
        return Db.json("appid", WX_APPID, "partnerid", WX_PARTNER, "prepayid", prepay, "package", "Sign=WXPay",
                "noncestr", nonce, "timestamp", timestamp, "sign", md5(wx).toUpperCase(),
                "pay_data", ali + "&sign=" + md5(ali));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** api/api/shouchi, zheng, fan: the sample pictures of the hand-held ID, its front and back, {url}. */
    static Object shouchi(Request r) {
        return Db.json("url", StubServer.base() + "img/idcard_hand.png");
    }

    static Object zheng(Request r) {
        return Db.json("url", StubServer.base() + "img/idcard_front.png");
    }

    static Object fan(Request r) {
        return Db.json("url", StubServer.base() + "img/idcard_back.png");
    }

    /** api/api/gonghan: the letter to fill in, a PDF for each role: {url (designer), sggh (builder), jlgh (supervisor)}. */
    static Object gonghan(Request r) {
        String files = StubServer.base() + "files/";
        return Db.json("url", files + "gonghan_sheji.pdf", "sggh", files + "gonghan_shigong.pdf", "jlgh", files + "gonghan_jianli.pdf");
    }
}
