/*
 * Holds a purchase choice in fields set once in the constructor and read through getters. Being
 * Serializable lets the whole object go into an Intent extra or a Bundle.
 */
package com.obrorex.qingshe.qingshe.bean;

import java.io.Serializable;

/**
 * The goods, spec and quantity chosen on the goods page, handed to the order screen.
 */
public class GoumaiBean implements Serializable {
    private String img;
    private String goodid;
    /**
     * Kept as an int, unlike goodid, which is text.
     */
    private int id;
    private String title;
    private String type;
    /**
     * Price, postage and quantity are all kept as text as given; nothing here does arithmetic on
     * them.
     */
    private String money;
    private String yunfei;
    private String num;

    public GoumaiBean(String img, String goodid, int id, String title, String type, String money, String yunfei, String num) {
        this.img = img;
        this.goodid = goodid;
        this.id = id;
        this.title = title;
        this.type = type;
        this.money = money;
        this.yunfei = yunfei;
        this.num = num;
    }

    public String getImg() {
        return img;
    }

    public String getGoodid() {
        return goodid;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getYunfei() {
        return yunfei;
    }

    public String getNum() {
        return num;
    }
}
