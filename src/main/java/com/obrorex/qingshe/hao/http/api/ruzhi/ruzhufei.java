/*
 * Describes a request to api/api/ruzhufei that sends no fields of its own. Bean keeps the returned
 * money value as a String, not a number.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi;

import com.hjq.http.config.IRequestApi;

//入驻费用
public  final  class ruzhufei implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/ruzhufei";
    }

    public final static class Bean {
        String money;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
