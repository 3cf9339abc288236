/*
 * Builds a request to api/api/openmsg that carries one value, uid, fixed when the object is
 * constructed, and defines Bean for the reply. Bean gathers a numeric id, several profile and
 * location strings, and a set of message texts. Each of these is reached through a plain getter
 * and setter, with no checks or conversions between the stored and returned values.
 */
package com.obrorex.qingshe.hao.http.api.shouye;

import com.hjq.http.config.IRequestApi;

public final class faqihuihua implements IRequestApi {
    /**
     * Package-private and assigned only in the constructor. The class offers no accessor for it.
     */
    String uid;

    public faqihuihua(String uid) {
        this.uid = uid;
    }

    @Override
    public String getApi() {
        return "api/api/openmsg";
    }

    public static final class Bean {

        /**
         * An int, so an absent or unset value reads as 0, while the String fields read as null.
         */
        private int msg_id;
        private String name;
        private String nickName;
        private String avatarUrl;
        private String area;
        private String city;
        private String phone;

        public String getWelcome() {
            return welcome;
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }

        /**
         * The only field given an initial value, so getWelcome returns an empty string rather than
         * null until setWelcome replaces it. Calling setWelcome(null) still stores null.
         */
        private String welcome = "";

        public String getMsg1() {
            return msg1;
        }

        public void setMsg1(String msg1) {
            this.msg1 = msg1;
        }

        private String msg1;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getMsg2() {
            return msg2;
        }

        public void setMsg2(String msg2) {
            this.msg2 = msg2;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        private String msg2;

        public String getMsg3() {
            return msg3;
        }

        public void setMsg3(String msg3) {
            this.msg3 = msg3;
        }

        private String msg3;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMsg4() {
            return msg4;
        }

        public void setMsg4(String msg4) {
            this.msg4 = msg4;
        }

        private String msg4;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(int msg_id) {
            this.msg_id = msg_id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        /**
         * Declared apart from the other fields but handled the same way: it stays null until
         * setEnding is called.
         */
        private String ending;

        public String getEnding() {
            return ending;
        }

        public void setEnding(String ending) {
            this.ending = ending;
        }
    }
}
