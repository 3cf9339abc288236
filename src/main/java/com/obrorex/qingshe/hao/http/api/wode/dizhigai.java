/*
 * Builds a request to api/Address/EditAddress from the same seven strings as dizhiadd plus
 * address_id, all set by the constructor, with an empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

public final class dizhigai implements IRequestApi {

    String address;
    String name;
    String mobile;

    /**
     * Takes the seven shared values in the same order as dizhiadd, then address_id last. Fields
     * declared below the constructor are still assigned here.
     */
    public dizhigai(String address, String name, String mobile, String isdefault, String province, String city, String area, String address_id) {
        this.address = address;
        this.name = name;
        this.mobile = mobile;
        this.isdefault = isdefault;
        this.province = province;
        this.city = city;
        this.area = area;
        this.address_id = address_id;
    }

    String isdefault;
    String province;
    String city;
    String area;
    String address_id;

    @Override
    public String getApi() {
        return "api/Address/EditAddress";
    }


    public static final class Bean {

    }
}
