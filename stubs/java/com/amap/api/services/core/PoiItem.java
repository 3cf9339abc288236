/* Stand-in for AMap's search SDK (com.amap.api.services), whose service can't be reached here: searches the POI file stubs/resources/amap/poi.json. */
package com.amap.api.services.core;

/** A place of the POI file (read by Gson: the fields carry the file's keys). */
public class PoiItem {
    private String title;
    private String snippet;
    private String provinceName;
    private String cityName;
    private String adName;
    private LatLonPoint latLonPoint;

    public String getTitle() {
        return title;
    }

    /** the address */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** the district */
    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
