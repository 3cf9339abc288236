package com.obrorex.qingshe.hao.view.Bean;

/**
 * One spec option of a goods item (name is the spec's title, type its value) with the price and
 * picture of that option, and the item's subtitle, postage and goods id.
 */
public class GuigeResult {
    private boolean xz;
    private String id;
    private String name;
    private String type;
    private String money;
    private String img;
    private String subtitle;
    private String yunfei;
    private String good_id;

    public GuigeResult(boolean xz, String id, String name, String type, String money, String img, String subtitle, String yunfei, String good_id) {
        this.xz = xz;
        this.id = id;
        this.name = name;
        this.type = type;
        this.money = money;
        this.img = img;
        this.subtitle = subtitle;
        this.yunfei = yunfei;
        this.good_id = good_id;
    }

    public boolean isXz() {
        return xz;
    }

    public void setXz(boolean xz) {
        this.xz = xz;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getImg() {
        return img;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getYunfei() {
        return yunfei;
    }

    public String getGood_id() {
        return good_id;
    }
}
