/* Stand-in for AMap's search SDK (com.amap.api.services), whose service can't be reached here: searches the POI file stubs/resources/amap/poi.json. */
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
