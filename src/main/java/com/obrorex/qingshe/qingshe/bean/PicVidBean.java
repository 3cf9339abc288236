package com.obrorex.qingshe.qingshe.bean;

import java.io.Serializable;

/**
 * A picture or video (type 2) by its path; handed to the preview in a Serializable list.
 */
public class PicVidBean implements Serializable {
    private String path;
    private int type;
    private int bd;

    public PicVidBean(String path, int type) {
        this.path = path;
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public void setBd(int bd) {
        this.bd = bd;
    }
}
