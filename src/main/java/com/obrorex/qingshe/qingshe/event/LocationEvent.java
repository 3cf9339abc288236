package com.obrorex.qingshe.qingshe.event;

import com.amap.api.location.AMapLocation;

/**
 * Posted by LocationService for each fix; null when the fix failed.
 */
public class LocationEvent {

    private final AMapLocation location;

    public LocationEvent(AMapLocation location) {
        this.location = location;
    }
}
