/*
 * Asks for what the user liked, with type as the only parameter. The reply is one Bean giving the
 * number of days kept and a list of DateBean rows, shaped like liulan's rows plus create_time.
 */
package com.obrorex.qingshe.hao.http.api.wode;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * What the user liked, type "1" diary posts or "2" works, kept for day days.
 */
public final class dianzan implements IRequestApi {
    private String type;

    public dianzan(String type) {
        this.type = type;
    }

    @Override
    public String getApi() {
        return "api/api/dianzan";
    }

    public static final class Bean {
        private int day;
        private List<DateBean> list;

        public int getDay() {
            return day;
        }

        public List<DateBean> getList() {
            return list;
        }

        public static class DateBean {
            /** 1 a diary post (img_video), else a work (img). */
            private int type;
            private List<String> img_video;
            private String img;
            /** 1 pictures, else video. */
            private int state;
            /**
             * other_id is the liked item's id. Read it together with type to know whether it names
             * a diary post or a work.
             */
            private int other_id;
            /** Epoch seconds. */
            private String create_time;

            public int getType() {
                return type;
            }

            public List<String> getImg_video() {
                return img_video;
            }

            public String getImg() {
                return img;
            }

            public int getState() {
                return state;
            }

            public int getOther_id() {
                return other_id;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
