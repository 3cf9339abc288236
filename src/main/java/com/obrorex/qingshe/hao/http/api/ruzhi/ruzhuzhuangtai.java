/*
 * Describes a request to api/api/setStep that sends no fields of its own. It reads back an
 * other_id string and two ints, state and set_state, into Bean.
 */
package com.obrorex.qingshe.hao.http.api.ruzhi;

import com.hjq.http.config.IRequestApi;

//入驻状态
public  final  class ruzhuzhuangtai implements IRequestApi {
    @Override
    public String getApi() {
        return "api/api/setStep";
    }

    public final static class Bean {
        String other_id;
        int state;//状态
        /**
         * Like state, this is an int, so it reads 0 when the reply leaves it out. A 0 therefore
         * cannot be told apart from a missing value.
         */
        int set_state;

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSet_state() {
            return set_state;
        }

        public void setSet_state(int set_state) {
            this.set_state = set_state;
        }
    }
}
