package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;
import com.obrorex.qingshe.hao.http.api.haowu.mai;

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
     * The pay parameters of the order, as mai's reply carries them.
     */
    public static final class Bean extends mai.Bean {
    }
}
