package com.obrorex.qingshe.hao.http.api.shouye.zhao;

import com.hjq.http.config.IRequestApi;

/**
 * A page of builders, filtered as in zhaosheji. The reply is read as a list of zhaosheji.Bean.
 */
public final class zhaoshigong implements IRequestApi {
    private String min_price;
    private String max_price;
    private String fuwu_id;
    private String shanchang_id;
    private String keyword;
    private String page;

    public zhaoshigong(String min_price, String max_price, String fuwu_id, String shanchang_id, String keyword, String page) {
        this.min_price = min_price;
        this.max_price = max_price;
        this.fuwu_id = fuwu_id;
        this.shanchang_id = shanchang_id;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/zhaoshigong";
    }
}
