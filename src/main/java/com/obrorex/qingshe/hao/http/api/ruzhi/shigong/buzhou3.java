/*
 * Describes the request to api/api/ShigongSet3 that carries nineteen strings set by one
 * constructor, seven of them prices, and reads back one other_id into Bean. The request fields are
 * split: fifteen come before the constructor and four, idcard through year, come after it.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi.shigong;

import com.hjq.http.config.IRequestApi;

public  final  class buzhou3 implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/ShigongSet3";
    }

    public final static class Bean {
        String other_id;

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }
    }
    /**
     * These fields come after the nested Bean in the source, but they belong to the outer request
     * object, not to Bean.
     */
    String edu;//学历
    String s_id;
    String be_id;
    String yester_price;
    /**
     * All seven prices are Strings, so no numeric range or format is checked here.
     */
    String chaichu_price;
    String wa_price;
    String mu_price;
    String you_price;
    String shuidian_price;
    String anzhuang_price;
    String manager_price;
    String project;
    String channel;
    String source;
    String hand_idcard;

    /**
     * All nineteen arguments are Strings assigned by position. Swapping two of them, for example
     * wa_price and mu_price, still compiles and sends each value under the other's field.
     */
    public buzhou3(String edu, String s_id, String be_id, String yester_price, String chaichu_price, String wa_price, String mu_price, String you_price, String shuidian_price, String anzhuang_price, String manager_price, String project, String channel, String source, String hand_idcard, String idcard, String unidcard, String missive, String year) {
        this.edu = edu;
        this.s_id = s_id;
        this.be_id = be_id;
        this.yester_price = yester_price;
        this.chaichu_price = chaichu_price;
        this.wa_price = wa_price;
        this.mu_price = mu_price;
        this.you_price = you_price;
        this.shuidian_price = shuidian_price;
        this.anzhuang_price = anzhuang_price;
        this.manager_price = manager_price;
        this.project = project;
        this.channel = channel;
        this.source = source;
        this.hand_idcard = hand_idcard;
        this.idcard = idcard;
        this.unidcard = unidcard;
        this.missive = missive;
        this.year = year;
    }

    /**
     * Declared after the constructor, but these four are ordinary instance fields, so the
     * assignments made in the constructor stay in place.
     */
    String idcard;//身份证正面
    String unidcard;//身份证反面
    String missive;
    String year;//入行年份
}
