package com.obrorex.qingshe.hao.http.api.fabu;

import com.hjq.http.config.IRequestApi;

/**
 * Topics of a category, one page at a time. cate_id -1 means the topics the user joined, 0 all
 * topics; keyword filters them by name.
 */
public final class huatifenleidetail implements IRequestApi {
    private String cate_id;
    private String page;
    private String keyword;

    public huatifenleidetail(String cate_id, String page, String keyword) {
        this.cate_id = cate_id;
        this.page = page;
        this.keyword = keyword;
    }

    @Override
    public String getApi() {
        return "api/api/huatifenleidetail";
    }

    public static final class Bean {
        private int id;
        private String tag;
        private String content;
        private String icon;
        /** "1" once the user joined the topic, else "0". */
        private String jiaru;

        public int getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getJiaru() {
            return jiaru;
        }

        public void setJiaru(String jiaru) {
            this.jiaru = jiaru;
        }
    }
}
