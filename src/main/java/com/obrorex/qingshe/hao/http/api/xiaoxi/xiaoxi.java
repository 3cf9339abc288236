/*
 * Declares the request for the api/api/message path and the Bean shape that its response items are
 * read into. When a response is parsed with Gson, JSON keys fill the Bean fields of the same name.
 * The field names must therefore match the server's keys exactly, including underscores such as
 * con_uid and create_time, or those values stay at their defaults.
 */
package com.obrorex.qingshe.hao.http.api.xiaoxi;

import com.hjq.http.config.IRequestApi;

public final class xiaoxi implements IRequestApi {


    /**
     * This is a path only: unlike wxuse, the class does not implement IRequestHost, so the host
     * comes from whichever server the HTTP configuration supplies.
     */
    @Override
    public String getApi() {
        return "api/api/message";
    }




    /**
     * Plain holder with no logic, and each getter returns the field as stored. Absent JSON keys
     * leave the int fields at 0 and the uninitialised Strings at null.
     */
    public final static class Bean {
        /**
         * The numeric keys are ints, so a JSON value above 2147483647 or a fractional one makes
         * Gson fail; RequestHandler reports that as a DataException.
         */
        private int id;
        private int uid;
        private int con_uid;
        private String welcome;
        private String msg1;
        private String city;
        private String msg2;
        private String area;
        private String msg3;
        private String phone;
        private String msg4;
        private String name;
        /**
         * Timestamps stay as the raw strings the server sends, and nothing here parses them.
         */
        private String create_time;
        private String update_time;
        private String avatarUrl;
        private String shenfen;

        public String getShenfen() {
            return shenfen;
        }

        public void setShenfen(String shenfen) {
            this.shenfen = shenfen;
        }

        /**
         * This field is declared after the shenfen accessors but is mapped like the others,
         * because field order has no effect on Gson.
         */
        private String nickName;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getCon_uid() {
            return con_uid;
        }

        public void setCon_uid(int con_uid) {
            this.con_uid = con_uid;
        }

        public String getWelcome() {
            return welcome;
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }

        public String getMsg1() {
            return msg1;
        }

        public void setMsg1(String msg1) {
            this.msg1 = msg1;
        }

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

        public String getMsg3() {
            return msg3;
        }

        public void setMsg3(String msg3) {
            this.msg3 = msg3;
        }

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }


        /**
         * These three fields are package-private and, unlike the rest, start with values. Gson
         * builds this class through its no-argument constructor, so xxtype and xxtmsg read as
         * empty strings rather than null when the JSON omits them.
         */
        int xxnum;
        String xxtype="";
        String xxtmsg="";

        /**
         * Returns 0 when no count was ever set.
         */
        public int getXxnum() {
            return xxnum;
        }

        public void setXxnum(int xxnum) {
            this.xxnum = xxnum;
        }

        public String getXxtype() {
            return xxtype;
        }

        public void setXxtype(String xxtype) {
            this.xxtype = xxtype;
        }

        public String getXxtmsg() {
            return xxtmsg;
        }

        public void setXxtmsg(String xxtmsg) {
            this.xxtmsg = xxtmsg;
        }
    }


}
