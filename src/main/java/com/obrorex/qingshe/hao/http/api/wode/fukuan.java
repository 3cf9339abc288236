/*
 * Builds a request to api/order/Pay carrying order_id and pay_method, set once by the constructor,
 * with an empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

public final class fukuan implements IRequestApi {
    String order_id;
    String pay_method;

    public fukuan(String order_id, String pay_method) {
        this.order_id = order_id;
        this.pay_method = pay_method;
    }

    @Override
    public String getApi() {
        return "api/order/Pay";
    }


    public static final class Bean {

    }
}
