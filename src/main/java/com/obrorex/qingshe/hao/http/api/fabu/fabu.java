package com.obrorex.qingshe.hao.http.api.fabu;

import com.hjq.http.config.IRequestApi;

public  final class fabu implements IRequestApi {

    @Override
    public String getApi() {
        return "api/api/open";
    }

    /**
     * Bean declares no fields, so it holds no response data.
     */
    public static final class Bean {

    }

    /**
     * 发布分享必传参数
     *
     * @param type         文字1文章2视频3
     * @param title        内容标题
     * @param img_video    封面
     * @param content      描述
     * @param tag_id       标签id 文章4起步 1文字,2图片 ,3视屏（5tag_id=1时必传）
     * @param relation_ids 置换数据/动态必传
     * @param relation_num 置换数量
     * @param address      定位地址
     * @param lat          纬度
     * @param lng          经度
     */
    public fabu(String type, String title, String img_video, String content, String tag_id, String relation_ids, String relation_num, String address, String lat, String lng) {
        this.type = type;
        this.title = title;
        this.img_video = img_video;
        this.content = content;
        this.tag_id = tag_id;

        this.relation_ids = relation_ids;
        this.relation_num = relation_num;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
    }

    String type, title, img_video, content, tag_id, relation_ids, relation_num, address, lat, lng;
}
