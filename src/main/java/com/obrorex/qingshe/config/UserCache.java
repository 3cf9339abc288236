/*
 * A stateless singleton reads and writes the signed-in user and location in the private
 * preferences file "user_cache". Every call fetches the preferences again through CoreApp's static
 * context, so it only works after CoreApp.onCreate has run. Missing strings read as "", numbers as
 * 0 and booleans as false. Writes use apply, so a read in the same process sees a value at once
 * while the disk write finishes in the background.
 */
package com.obrorex.qingshe.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrorex.qingshe.CoreApp;

/**
 * The signed-in user and the last location, kept in SharedPreferences so that they outlive the
 * process: a signed-in user stays signed in.
 */
public final class UserCache {

    private static final UserCache INSTANCE = new UserCache();

    public static UserCache getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        // getCoreApp is null until CoreApp.onCreate stores the application, and calling this
        // earlier throws a NullPointerException.
        return CoreApp.getCoreApp().getSharedPreferences("user_cache", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A missing key reads as "", so a signed-out user sends an empty token wherever
        // CoreApp.BaseUrl uses this.
        return sp().getString(key, "");
    }

    private void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void clear() {
        // This removes every key, the location and city list included, not only the sign-in.
        sp().edit().clear().apply();
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getPhone() {
        return get("phone");
    }

    public void setPhone(String phone) {
        put("phone", phone);
    }

    public String getName() {
        return get("name");
    }

    public void setName(String name) {
        put("name", name);
    }

    public String getTouxiang() {
        return get("touxiang");
    }

    public void setTouxiang(String touxiang) {
        put("touxiang", touxiang);
    }

    /** The city picked on the home tab. */
    public String getCity() {
        return get("city");
    }

    public void setCity(String city) {
        put("city", city);
    }

    /** The city of the last location. */
    public String getCity1() {
        return get("city1");
    }

    public void setCity1(String city1) {
        put("city1", city1);
    }

    public void setCityId(String cityId) {
        put("cityId", cityId);
    }

    public String getSheng() {
        return get("sheng");
    }

    public void setSheng(String sheng) {
        put("sheng", sheng);
    }

    /** The server's city list, as JSON. */
    public String getAllcity() {
        return get("allcity");
    }

    public void setAllcity(String allcity) {
        put("allcity", allcity);
    }

    public void setAddress(String address) {
        put("address", address);
    }

    public void setAddress1(String address1) {
        put("address1", address1);
    }

    public double getLat() {
        // SharedPreferences has no double type, so the raw bits are stored as a long; an unset key
        // gives 0L, which decodes to 0.0.
        return Double.longBitsToDouble(sp().getLong("lat", 0));
    }

    public void setLat(double lat) {
        // doubleToRawLongBits and longBitsToDouble round-trip exactly, so getLat returns the same
        // double.
        sp().edit().putLong("lat", Double.doubleToRawLongBits(lat)).apply();
    }

    public double getLng() {
        return Double.longBitsToDouble(sp().getLong("lng", 0));
    }

    public void setLng(double lng) {
        sp().edit().putLong("lng", Double.doubleToRawLongBits(lng)).apply();
    }

    /** Speed of the last location. */
    public void setSD(float sd) {
        sp().edit().putFloat("sd", sd).apply();
    }

    /** Accuracy of the last location. */
    public void setJD(float jd) {
        sp().edit().putFloat("jd", jd).apply();
    }

    public boolean getLog() {
        return sp().getBoolean("log", false);
    }

    public void setLog(boolean log) {
        sp().edit().putBoolean("log", log).apply();
    }

    public boolean getXiangLing() {
        return sp().getBoolean("xiangLing", false);
    }

    public void setXiangLing(boolean xiangLing) {
        sp().edit().putBoolean("xiangLing", xiangLing).apply();
    }

    public Integer getUid() {
        // The value comes back boxed, and a missing uid reads as 0, which CoreApp.BaseUrl sends as
        // "0".
        return sp().getInt("uid", 0);
    }

    public void setUid(int uid) {
        sp().edit().putInt("uid", uid).apply();
    }

    public void setWorkState(int workState) {
        sp().edit().putInt("workState", workState).apply();
    }
}
