/*
 * Describes the request to api/api/shopSet1 that sends the five strings yingye, shopname, phone,
 * address and zzjgcode given to the constructor. Bean keeps one other_id string from the reply.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi.shangjia;

import com.hjq.http.config.IRequestApi;

public  final  class buzhou1shop implements IRequestApi {
// s_name 门店名称
//yingye 营业执照姓名
//zzjgcode 营业执照号
    String yingye;//            "营业执照姓名",
    String shopname;//s_name         门店名称
    String phone;//  电话
    String address;//    address        地址
    String zzjgcode;//    营业执照号

    /**
     * The constructor takes yingye, shopname, phone, address, zzjgcode, which is not the order of
     * the notes above. All five are Strings, so callers must follow this signature exactly.
     */
    public buzhou1shop(String yingye, String shopname, String phone, String address, String zzjgcode) {
        this.yingye = yingye;
        this.shopname = shopname;
        this.phone = phone;
        this.address = address;
        this.zzjgcode = zzjgcode;
    }

    @Override
    public String getApi() {
        return "api/api/shopSet1";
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
}
