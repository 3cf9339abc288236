/*
 * Builds a request to api/api/getmobile that sends no fields of its own and reads one string,
 * mobile, from the reply into Bean, where it stays null until set.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

public final class kefu implements IRequestApi {


    @Override
    public String getApi() {
        return "api/api/getmobile";
    }


    public static final class Bean {

        String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
