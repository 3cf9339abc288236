/*
 * Fetches one order by order_id. The reply is one Bean with the same order and goods fields as a
 * dingdan row. It adds the time, payment method, note, delivery address and courier number. An
 * ExpressInfoBean holds the carrier, its latest state and a list of trace steps.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * One order with its address and its courier trace.
 */
public final class dingdandetail implements IRequestApi {
    /**
     * order_id is a string here while dingdan.Bean gives it as an int, so a caller converts it,
     * for example 42 to "42".
     */
    private String order_id;

    public dingdandetail(String order_id) {
        this.order_id = order_id;
    }

    @Override
    public String getApi() {
        return "api/order/detail";
    }

    /**
     * This Bean has getters only, so a detail stays as it was parsed. A changed status needs a new
     * request, unlike dingdan.Bean, which has setStatus.
     */
    public static final class Bean {
        private String order;
        /** As in dingdan. */
        private String status;
        private String create_time;
        private String pay_method;
        private String goods_image;
        private String goods_name;
        private String goods_spec;
        private int num;
        private String goods_price;
        private String goods_postage;
        private String price;
        private String notice;
        private String address_name;
        private String address_mobile;
        private String address_info;
        private String express_num;
        /**
         * express_info is a single object, not a list. If the reply leaves it out, it stays null,
         * so reading its fields needs a null check.
         */
        private ExpressInfoBean express_info;

        public String getOrder() {
            return order;
        }

        public String getStatus() {
            return status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPay_method() {
            return pay_method;
        }

        public String getGoods_image() {
            return goods_image;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public int getNum() {
            return num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_postage() {
            return goods_postage;
        }

        public String getPrice() {
            return price;
        }

        public String getNotice() {
            return notice;
        }

        public String getAddress_name() {
            return address_name;
        }

        public String getAddress_mobile() {
            return address_mobile;
        }

        public String getAddress_info() {
            return address_info;
        }

        public String getExpress_num() {
            return express_num;
        }

        public ExpressInfoBean getExpress_info() {
            return express_info;
        }

        public static class ExpressInfoBean {
            private String expressCompanyName;
            private String number;
            private String logisticsStatusDesc;
            private String theLastMessage;
            /**
             * The trace steps keep the order in which the reply sends them, so a screen that wants
             * a different order must sort them by time.
             */
            private List<LogisticsTraceDetailsBean> logisticsTraceDetails;

            public String getExpressCompanyName() {
                return expressCompanyName;
            }

            public String getNumber() {
                return number;
            }

            public String getLogisticsStatusDesc() {
                return logisticsStatusDesc;
            }

            public String getTheLastMessage() {
                return theLastMessage;
            }

            public List<LogisticsTraceDetailsBean> getLogisticsTraceDetails() {
                return logisticsTraceDetails;
            }

            public static class LogisticsTraceDetailsBean {
                /** Epoch milliseconds. */
                private long time;
                /** WAIT_ACCEPT, ACCEPT, TRANSPORT, DELIVERING, AGENT_SIGN, SIGN or FAILED. */
                private String logisticsStatus;
                private String desc;

                /**
                 * Returns epoch milliseconds as a long, which can go straight to java.util.Date or
                 * a formatter, unlike the seconds in dianzan's create_time.
                 */
                public long getTime() {
                    return time;
                }

                /**
                 * logisticsStatus is one of the fixed codes listed on the field, while desc holds
                 * the text for that step.
                 */
                public String getLogisticsStatus() {
                    return logisticsStatus;
                }

                public String getDesc() {
                    return desc;
                }
            }
        }
    }
}
