/*
 * Describes a request to the relative path index/guiji that carries an order id and a content
 * string set by the constructor. Bean declares no fields.
 */
package com.obrorex.qingshe.hao.http.api.other;

import com.hjq.http.config.IRequestApi;

public class upHuiji implements IRequestApi {
    private String order_id;
    private String  content;

    public upHuiji(String order_id,String content) {
        this.order_id =order_id;
        this.content=content;
    }

    @Override
    public String getApi() {
        return "index/guiji";
    }


    public static final class Bean {
    }
}
