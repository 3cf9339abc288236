package com.obrorex.qingshe.hao.view.Bean;

/**
 * One choice of the share and pay dialogs: its id ("1", "2") and its name ("微信", "朋友圈"). The
 * callers pass the name again as text and no icon; neither is shown.
 */
public class ShareResult {
    private String id;
    private String name;

    public ShareResult(String id, String name, String text, Integer icon) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
