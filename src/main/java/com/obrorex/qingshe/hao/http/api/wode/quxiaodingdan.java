package com.obrorex.qingshe.hao.http.api.wode;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.config.IRequestApi;

/**
 * Cancels the unpaid order order_id. MyOrderActivity also reads fukuan's reply with this Bean.
 */
public final class quxiaodingdan implements IRequestApi {
    private String order_id;

    public quxiaodingdan(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String getApi() {
        return "api/order/cancel";
    }

    /**
     * The pay parameters of the order: the WeChat fields, or pay_data for Alipay.
     */
    public static final class Bean {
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
