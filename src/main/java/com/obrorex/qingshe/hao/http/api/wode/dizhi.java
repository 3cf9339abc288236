/*
 * Loads the user's saved addresses with no parameters. Each Bean has the one-line address for
 * display and the separate province, city, area and address parts for editing.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

/**
 * The user's addresses.
 */
public final class dizhi implements IRequestApi {
    @Override
    public String getApi() {
        return "api/Address/GetAddressList";
    }

    public static final class Bean {
        /**
         * address_id is a string, so it can be passed as a request parameter as it is.
         */
        private String address_id;
        private String name;
        private String mobile;
        /** Province, city, district and address in one line. */
        private String address_info;
        /** "2" for the default address. */
        private String isdefault;
        /** The parts that AddDizhiActivity edits. */
        private String province;
        private String city;
        private String area;
        private String address;

        public String getAddress_id() {
            return address_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress_info() {
            return address_info;
        }

        /**
         * Comparing with "2" finds the default address; any other value, null included, means it
         * is not the default.
         */
        public String getIsdefault() {
            return isdefault;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
