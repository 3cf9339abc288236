/*
 * Request to "Index/index" that sends the lat and lng given to its constructor. The reply has two
 * groups: MemberBean with dingdan, shouru, dangq and state, and NumberBean with three integer
 * counters. The sample reply quotes every value, yet the fields are typed differently: shouru is a
 * double, the counters are ints and the other member values stay strings.
 */
package com.obrorex.qingshe.hao.http.api;

import com.hjq.http.config.IRequestApi;

//首页====================================================================
public final class index implements IRequestApi {

    @Override
    public String getApi() {
        return "Index/index";
    }

    public static final class Bean {

        /**
         * member : {"dingdan":"6","shouru":"425","dangq":"4","state":"0"}
         * number : {"daiqiang":"0","weipay":"0","dangq":"0"}
         */

        private MemberBean member;
        private NumberBean number;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public NumberBean getNumber() {
            return number;
        }

        public void setNumber(NumberBean number) {
            this.number = number;
        }

        public static class MemberBean {
            /**
             * dingdan : 6
             * shouru : 425
             * dangq : 4
             * state : 0
             */

            private String dingdan;
            /**
             * Declared double while dingdan and state stay String, so getShouru returns a number,
             * 425.0 for the sample value "425", and 0.0 when the reply never sets it.
             */
            private double shouru;

            public double getShouru() {
                return shouru;
            }

            public void setShouru(double shouru) {
                this.shouru = shouru;
            }

            private String state;
            /**
             * dangq appears in both groups: here it is a String, while in NumberBean it is an int.
             */
            private String dangq;

            public String getDingdan() {
                return dingdan;
            }

            public void setDingdan(String dingdan) {
                this.dingdan = dingdan;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getDangq() {
                return dangq;
            }

            public void setDangq(String dangq) {
                this.dangq = dangq;
            }
        }

        public static class NumberBean {
            /**
             * daiqiang : 0
             * weipay : 0
             * dangq : 0
             */

            private int daiqiang;
            private int weipay;
            private int dangq;

            public int getDaiqiang() {
                return daiqiang;
            }

            public void setDaiqiang(int daiqiang) {
                this.daiqiang = daiqiang;
            }

            public int getWeipay() {
                return weipay;
            }

            public void setWeipay(int weipay) {
                this.weipay = weipay;
            }

            public int getDangq() {
                return dangq;
            }

            public void setDangq(int dangq) {
                this.dangq = dangq;
            }
        }
    }

    /**
     * Both are sent as request parameters; they are strings, so the caller decides how the
     * coordinates are formatted.
     */
    private String lat;
    private String lng;

    public index(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }
}
