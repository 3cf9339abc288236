package com.obrorex.qingshe.hao.view.Bean;

/**
 * One goods row of the linked-goods dialog: name, price text and picture. A tap reports the row's
 * index, so the id and the icon (always null) are not kept.
 */
public class ShopResult {
    private String name;
    private String text;
    private String img;

    public ShopResult(String id, String name, String text, String img, Integer icon) {
        this.name = name;
        this.text = text;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImg() {
        return img;
    }
}
