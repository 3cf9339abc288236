/*
 * Describes the request to api/api/designSet3 that carries fifteen strings set by a single
 * constructor. The reply is read into Bean, which keeps one other_id string.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi.shejishi;

import com.hjq.http.config.IRequestApi;

public  final  class buzhou3 implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/designSet3";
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
    String edu;
    String s_id;
    String be_id;
    String yester_price;
    /**
     * The three prices here are Strings like the rest, so no numeric range or format is checked.
     */
    String banbao_price;
    String quanbao_price;
    String quanan_price;
    String project;
    String channel;
    String source;
    String hand_idcard;
    String idcard;
    String unidcard;
    String missive;
    String year;

    /**
     * Every argument is a String assigned by position. Swapping two of them, for example
     * banbao_price and quanbao_price, still compiles and sends each value under the other's field.
     */
    public buzhou3(String edu, String s_id, String be_id, String yester_price, String banbao_price, String quanbao_price, String quanan_price, String project, String channel, String source, String hand_idcard, String idcard, String unidcard, String missive, String year) {
        this.edu = edu;
        this.s_id = s_id;
        this.be_id = be_id;
        this.yester_price = yester_price;
        this.banbao_price = banbao_price;
        this.quanbao_price = quanbao_price;
        this.quanan_price = quanan_price;
        this.project = project;
        this.channel = channel;
        this.source = source;
        this.hand_idcard = hand_idcard;
        this.idcard = idcard;
        this.unidcard = unidcard;
        this.missive = missive;
        this.year = year;
    }
}
