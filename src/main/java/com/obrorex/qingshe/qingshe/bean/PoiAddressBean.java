/*
 * Carries one location search hit: its title, its snippet, and the province, city and adName, with
 * longitude and latitude. All fields are set in the constructor and only read afterwards.
 */
package com.obrorex.qingshe.qingshe.bean;

/**
 * One place found by the location search, with its coordinates kept as text.
 */
public class PoiAddressBean {
    /**
     * Longitude and latitude are Strings, so a caller that needs numbers must parse them and
     * handle text that is not a number.
     */
    private String lon;
    private String lat;
    private String title;
    private String snippet;
    private String provinceName;
    private String cityName;
    private String adName;

    public PoiAddressBean(String lon, String lat, String title, String snippet, String provinceName, String cityName, String adName) {
        this.lon = lon;
        this.lat = lat;
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
