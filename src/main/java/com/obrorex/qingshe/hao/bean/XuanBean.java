package com.obrorex.qingshe.hao.bean;

/**
 * One tickable answer of the entry forms (project count, channel, how the user heard of the app).
 */
public class XuanBean {
    private String name;
    private boolean xz;

    public XuanBean(String name, boolean xz) {
        this.name = name;
        this.xz = xz;
    }

    public String getName() {
        return name;
    }

    public boolean isXz() {
        return xz;
    }

    public void setXz(boolean xz) {
        this.xz = xz;
    }
}
