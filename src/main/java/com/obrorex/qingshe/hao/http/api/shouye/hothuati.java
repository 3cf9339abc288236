package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * Topics: list holds the user's topics, or those whose name holds keyword when one is sent; hot
 * holds the hot topics. One page at a time.
 */
public final class hothuati implements IRequestApi {
    private String keyword;
    private String page;

    public hothuati(String keyword, String page) {
        this.keyword = keyword;
        this.page = page;
    }

    @Override
    public String getApi() {
        return "api/api/hothuati";
    }

    public static final class Bean {
        private List<ListBean> list;
        private List<HotBean> hot;

        public List<ListBean> getList() {
            return list;
        }

        public List<HotBean> getHot() {
            return hot;
        }

        public static class ListBean {
            private int id;
            private String icon;
            private String tag;
            private String content;

            public int getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public String getTag() {
                return tag;
            }

            public String getContent() {
                return content;
            }
        }

        public static class HotBean extends ListBean {
        }
    }
}
