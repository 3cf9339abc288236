/*
 * Requests a page of one provider's works, with uid, style_id, keyword and page as the parameters.
 * Each row of the reply becomes a small Bean with an int id, a picture, a title and a brief.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

/**
 * A page of the works of provider uid, of style style_id (all when empty) and matching keyword.
 */
public final class zuopinlist implements IRequestApi {
    private String uid;
    /**
     * style_id is a string, the same form as detail.Bean.StyleBean's id, and an empty value lists
     * every style.
     */
    private String style_id;
    private String keyword;
    private String page;

    public zuopinlist(String uid, String style_id, String keyword, String page) {
        this.uid = uid;
        this.style_id = style_id;
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/zuopinlist";
    }

    public static final class Bean {
        private int id;
        private String img;
        private String title;
        private String brief;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }
    }
}
