package com.obrorex.qingshe.hao.http.api.ruzhi;

import com.hjq.http.config.IRequestApi;
import com.obrorex.qingshe.hao.http.api.haowu.mai;

/**
 * Pays the entry fee (money) of the application other_id of type 1 设计师, 2 施工方, 3 监理, 4 商家
 * with pay_method 1 WeChat or 2 Alipay; the reply carries the pay parameters. The path ends in
 * api/create_ruzhu, the one where RequestHandler hands code 205 (the pay screen closes) to the caller.
 */
public final class ruzhuzf implements IRequestApi {
    private String other_id;
    private String type;
    private String pay_method;
    private String money;

    public ruzhuzf(String other_id, String type, String pay_method, String money) {
        this.other_id = other_id;
        this.type = type;
        this.pay_method = pay_method;
        this.money = money;
    }

    @Override
    public String getApi() {
        return "api/api/create_ruzhu";
    }

    /**
     * The pay parameters of the order, as mai's reply carries them.
     */
    public static final class Bean extends mai.Bean {
    }
}
