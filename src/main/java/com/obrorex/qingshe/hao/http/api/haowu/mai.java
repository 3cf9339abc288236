package com.obrorex.qingshe.hao.http.api.haowu;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

/**
 * Orders num of a goods item with the spec option spec_id, to be sent to address_id. The order is
 * created unpaid; the reply carries what the pay method (1 WeChat, 2 Alipay) needs.
 */
public final class mai implements IRequestApi {
    private String goods_id;
    private String num;
    private String address_id;
    private String spec_id;
    private String notice;
    private String pay_method;

    public mai(String goods_id, String num, String address_id, String spec_id, String notice, String pay_method) {
        this.goods_id = goods_id;
        this.num = num;
        this.address_id = address_id;
        this.spec_id = spec_id;
        this.notice = notice;
        this.pay_method = pay_method;
    }

    @Override
    public String getApi() {
        return "api/Shop/Buy";
    }

    /**
     * The pay parameters of the order: the WeChat fields, or pay_data for Alipay.
     */
    public static class Bean {
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String pay_data;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPay_data() {
            return pay_data;
        }
    }
}
