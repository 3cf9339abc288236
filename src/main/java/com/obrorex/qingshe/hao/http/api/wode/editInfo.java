/*
 * Builds a request to api/api/editInfo carrying nickName, avatarUrl, sex, city_id and backimg, all
 * set by the constructor, with an empty Bean for the reply.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

public final class editInfo implements IRequestApi {
    String nickName;
    String avatarUrl;
    String sex;
    String city_id;

    public editInfo(String nickName, String avatarUrl, String sex, String city_id, String backimg) {
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.sex = sex;
        this.city_id = city_id;
        this.backimg = backimg;
    }

    /**
     * Declared after the constructor but assigned by it like the other fields.
     */
    String backimg;

    @Override
    public String getApi() {
        return "api/api/editInfo";
    }


    public static final class Bean {

    }
}
