/*
 * Builds a request to api/order/receiving carrying the order_id given to its constructor, with an
 * empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

public final class querenshouhuo implements IRequestApi {
   String order_id;

    public querenshouhuo(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String getApi() {
        return "api/order/receiving";
    }


    public static final class Bean {

    }
}
