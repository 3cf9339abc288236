package com.obrorex.qingshe.qingshe.bean;

/**
 * One speciality or style tab on a professional's page, with its count of works.
 */
public class ShanchangBean {
    private boolean xz;
    private int num;
    private String name;
    private String id;

    public ShanchangBean(boolean xz, int num, String name, String id) {
        this.xz = xz;
        this.num = num;
        this.name = name;
        this.id = id;
    }

    public boolean isXz() {
        return xz;
    }

    public void setXz(boolean xz) {
        this.xz = xz;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
