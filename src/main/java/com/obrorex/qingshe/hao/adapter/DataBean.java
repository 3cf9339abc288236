package com.obrorex.qingshe.hao.adapter;

/**
 * One banner page: the picture's URL and its title (the home and goods banners keep the ad's link
 * here). Every banner has a single view type, so viewType is not kept.
 */
public class DataBean {
    public String imageUrl;
    public String title;

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
    }
}
