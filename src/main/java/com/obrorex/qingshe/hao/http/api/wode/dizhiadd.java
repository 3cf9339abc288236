/*
 * Builds a request to api/Address/AddAddress from seven address strings set by the constructor.
 * Its Bean declares no reply fields.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

public final class dizhiadd implements IRequestApi {

    String address;
    String name;
    String province;
    String city;
    String area;
    String isdefault;
    String mobile;

    /**
     * The parameter order (address, name, mobile, isdefault, province, city, area) differs from
     * the field order above, so callers must follow this signature, not the declarations.
     */
    public dizhiadd(String address, String name, String mobile, String isdefault, String province, String city, String area) {
        this.address = address;
        this.name = name;
        this.mobile = mobile;
        this.isdefault = isdefault;
        this.province = province;
        this.city = city;
        this.area = area;
    }

    @Override
    public String getApi() {
        return "api/Address/AddAddress";
    }


    public static final class Bean {


    }
}
