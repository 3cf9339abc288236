package com.obrorex.qingshe.hao.http.api.haowu;

import com.hjq.http.config.IRequestApi;

/**
 * Goods of every category, one page at a time, filtered by price range and keyword; type as in
 * fenleishoplist. The reply is read as a list of fenleishoplist.Bean.
 */
public final class searchshoplist implements IRequestApi {
    private String page;
    private String max_price;
    private String min_price;
    private String keyword;
    private String type;

    public searchshoplist(String page, String max_price, String min_price, String keyword, String type) {
        this.page = page;
        this.max_price = max_price;
        this.min_price = min_price;
        this.keyword = keyword;
        this.type = type;
    }

    @Override
    public String getApi() {
        return "api/Shop/SearchGoods";
    }
}
